/*
 * Carries the arguments of a ZDO leave command, which Zdo hands whole to its native leave call.
 * The device address is kept as the int array a TAddress64 returns and is wrapped in a new
 * TAddress64 on each read.
 */
package com.weltevan.zigbee;

import com.weltevan.zigbee.utils.TAddress64;

/**
 * This class is used to send a leave command on the ZigBee network
 */
public class LeaveNetworkReq {
    int[] extDeviceAddr = new int[4];
    /**
     * These defaults hold only for the no-argument instance, which Zdo.leaveNetwork sends; the
     * three-argument constructor sets both flags.
     */
    boolean removeChildren = true;
    boolean rejoin = false;

    public LeaveNetworkReq(TAddress64 addr, boolean removeChildren, boolean rejoin) {
        this.extDeviceAddr = addr.getAddress();
        this.removeChildren = removeChildren;
        this.rejoin = rejoin;
    }

    public LeaveNetworkReq() {
    }

    public TAddress64 getExtDeviceAddr() {
        return new TAddress64(this.extDeviceAddr);
    }

    public void setExtDeviceAddr(TAddress64 extDeviceAddr) {
        this.extDeviceAddr = extDeviceAddr.getAddress();
    }

    public boolean getRejoin() {
        return rejoin;
    }

    public void setRejoin(boolean rejoin) {
        this.rejoin = rejoin;
    }

    public boolean getRemoveChildren() {
        return removeChildren;
    }

    public void setRemoveChildren(boolean removeChildren) {
        this.removeChildren = removeChildren;
    }

}
