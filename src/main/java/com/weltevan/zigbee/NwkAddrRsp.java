package com.weltevan.zigbee;

import com.weltevan.zigbee.utils.TAddress16;

/**
 * This class holds the status and the 16 bits network address of the remote
 * device whose address has been requested
 */

public class NwkAddrRsp {
    TAddress16 nwkAddrRemoteDev;
    int status;

    /**
     * The parameters put status first, the reverse of the field order. Both are stored unchecked.
     */
    public NwkAddrRsp(int status, TAddress16 nwkAddrRemoteDev) {
        super();
        this.nwkAddrRemoteDev = nwkAddrRemoteDev;
        this.status = status;
    }

    public TAddress16 getNwkAddrRemoteDev() {
        return nwkAddrRemoteDev;
    }

    public int getStatus() {
        return status;
    }

}
