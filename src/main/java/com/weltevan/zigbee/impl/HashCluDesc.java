/*
 * Holds one shared Hashtable that callers reach through getInstance, since the constructor is
 * private.
 */
package com.weltevan.zigbee.impl;

import java.util.Hashtable;

public final class HashCluDesc extends Hashtable {
    
    private static HashCluDesc instance = null;

    private HashCluDesc() {
    }

    /**
     * Synchronized so two concurrent first calls cannot create two instances.
     */
    public static synchronized HashCluDesc getInstance() {
        if (instance == null) {
            instance = new HashCluDesc();
        }

        return instance;
    }
}
