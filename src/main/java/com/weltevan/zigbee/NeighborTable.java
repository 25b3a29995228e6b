/*
 * Holds one neighbor entry's fields as primitives and raw int arrays, converting addresses to and
 * from TAddress16 and TAddress64 only at the accessors. The class is package-private, and each
 * field is set through its own setter with no constructor beyond the default. An entry therefore
 * starts with zero, false and the four-element arrays until it is filled.
 */
package com.weltevan.zigbee;

import com.weltevan.zigbee.utils.TAddress16;
import com.weltevan.zigbee.utils.TAddress64;

class NeighborTable {
    /**
     * Kept as a plain int: the setter stores only the first element of the TAddress16's address
     * array, and the getter wraps the int back into a new TAddress16.
     */
    private int shortAddr;
    /**
     * The setter replaces this array with the one from TAddress64.getAddress rather than filling
     * it, so the four-element initial array serves only until setExtAddr runs.
     */
    private int[] extAddr = new int[4];
    private byte deviceType;
    private long lqi;
    private int rssi;
    private boolean rxOnWhenIdle;
    private byte relationship;
    /**
     * Stored and converted the same way as extAddr, and handed out as a new TAddress64 on each
     * read.
     */
    private int[] extPanId = new int[4];
    private long logicalChannel;
    private long depth;
    private boolean permitJoining;
    private boolean potentialParent;

    public TAddress16 getShortAddr() {
        return new TAddress16(shortAddr);
    }

    public void setShortAddr(TAddress16 shortAddr) {
        this.shortAddr = shortAddr.getAddress()[0];
    }

    public TAddress64 getExtAddr() {
        return new TAddress64(extAddr);
    }

    public void setExtAddr(TAddress64 extAddr) {
        this.extAddr = extAddr.getAddress();
    }

    public long getDepth() {
        return depth;
    }

    public void setDepth(long depth) {
        this.depth = depth;
    }

    public byte getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public long getLogicalChannel() {
        return logicalChannel;
    }

    public void setLogicalChannel(long logicalChannel) {
        this.logicalChannel = logicalChannel;
    }

    public long getLqi() {
        return lqi;
    }

    public void setLqi(long lqi) {
        this.lqi = lqi;
    }

    public boolean isPermitJoining() {
        return permitJoining;
    }

    public void setPermitJoining(boolean permitJoining) {
        this.permitJoining = permitJoining;
    }

    public boolean isPotentialParent() {
        return potentialParent;
    }

    public void setPotentialParent(boolean potentialParent) {
        this.potentialParent = potentialParent;
    }

    public byte getRelationship() {
        return relationship;
    }

    public void setRelationship(byte relationship) {
        this.relationship = relationship;
    }

    public TAddress64 getExtPanId() {
        return new TAddress64(extPanId);
    }

    public void setExtPanId(TAddress64 extPanId) {
        this.extPanId = extPanId.getAddress();
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public boolean isRxOnWhenIdle() {
        return rxOnWhenIdle;
    }

    public void setRxOnWhenIdle(boolean rxOnWhenIdle) {
        this.rxOnWhenIdle = rxOnWhenIdle;
    }
}
