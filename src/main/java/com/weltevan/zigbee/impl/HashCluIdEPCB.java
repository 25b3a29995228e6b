/*
 * Holds one shared Hashtable that callers reach through getInstance, since the constructor is
 * private.
 */
package com.weltevan.zigbee.impl;

import java.util.Hashtable;

public class HashCluIdEPCB extends Hashtable {
    
    private static HashCluIdEPCB instance = null;

    private HashCluIdEPCB() {
    }

    /**
     * Synchronized so two concurrent first calls cannot create two instances.
     */
    public static synchronized HashCluIdEPCB getInstance() {
        if (instance == null) {
            instance = new HashCluIdEPCB();
        }

        return instance;
    }
}
