package com.weltevan.zigbee;

import com.weltevan.zigbee.utils.TAddress16;
import com.weltevan.zigbee.utils.TAddress64;

/**
 * This class holds information about a device which joined the network
 * See the API user guide for better information
 */

public class JoinedIndication {
    TAddress16 shortAdd;
    TAddress64 extAdd;
    int capability;

    /**
     * Keeps the given address objects as they are and returns them from the getters. capability
     * stays the raw integer passed in.
     */
    public JoinedIndication(TAddress16 shortadd, TAddress64 addext, int capability) {
        this.shortAdd = shortadd;
        this.extAdd = addext;
        this.capability = capability;
    }

    public int getCapability() {
        return capability;
    }

    public TAddress64 getExtAdd() {
        return extAdd;
    }

    public TAddress16 getShortAdd() {
        return shortAdd;
    }
}
