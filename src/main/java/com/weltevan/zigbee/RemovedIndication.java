package com.weltevan.zigbee;

import com.weltevan.zigbee.utils.TAddress16;
import com.weltevan.zigbee.utils.TAddress64;

/**
 * This class holds information about a device which has left the network
 * See the API user guide for better information
 */

public class RemovedIndication {

    TAddress16 shortAdd;
    TAddress64 extAdd;

    /**
     * Same as JoinedIndication but without capability. Both addresses are kept as the references
     * given.
     */
    public RemovedIndication(TAddress16 shortadd, TAddress64 addext) {
        this.shortAdd = shortadd;
        this.extAdd = addext;
    }

    public TAddress64 getExtAdd() {
        return extAdd;
    }

    public TAddress16 getShortAdd() {
        return shortAdd;
    }

}
