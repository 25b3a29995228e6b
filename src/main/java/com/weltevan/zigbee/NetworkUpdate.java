/*
 * Bundles the parent short address, PAN id, channel and own short address of a network update into
 * one value that the constructor sets once. The fields are package-private and have no setters, so
 * only code in this package can change them afterwards.
 */
package com.weltevan.zigbee;

import com.weltevan.zigbee.utils.TAddress16;

/**
 * NetworkUpdate is a class which contains network parameters Indication of ZDO
 * concerning a network update message
 */

public class NetworkUpdate {

    TAddress16 parentShortAdd;
    TAddress16 panId;
    int currentChannel;
    TAddress16 shortAdd;

    public NetworkUpdate(TAddress16 parentShortAdd, TAddress16 panId, int currentChannel, TAddress16 shortAdd) {
        this.parentShortAdd = parentShortAdd;
        this.panId = panId;
        this.currentChannel = currentChannel;
        this.shortAdd = shortAdd;
    }

    public int getCurrentChannel() {
        return currentChannel;
    }

    public TAddress16 getPanId() {
        return panId;
    }

    public TAddress16 getParentShortAdd() {
        return parentShortAdd;
    }

    public TAddress16 getShortAdd() {
        return shortAdd;
    }

}
