package com.weltevan.zigbee;

/**
 * This interface allow to be notified of network status.
 */
public interface NetworkListener {
    /**
     * Code which identifies a network start indication, indicates if the start
     * network is done successfully or not
     */
    public static final int NETWORK_STARTED = 0x8f;
    /**
     * Code which identifies a network lost indication, that means the coordinator
     * cannot connect to any parent
     */
    public static final int NETWORK_LOST = 0x90;
    /**
     * Code which identifies a network left indication, it happens when child or
     * router node receives as management leave indication
     */
    public static final int NETWORK_LEFT = 0x91;
    /**
     * Code which identifies a child joined indication, it happens when a child
     * associates to the coordinator
     */
    public static final int CHILD_JOINED = 0x92;
    /**
     * Code which identifies a child removed indication, it happens when a child
     * sends a leave message to the coordinator
     */
    public static final int CHILD_REMOVED = 0x93;

    /**
     * Enables to be notified when a network indication is received from the ZDO
     *
     * @param networkIndCode corresponds to the ZDO network indication
     * @param dataInd        object which could be a NetworkUpdate or JoinedIndication
     */
    void networkInd(int networkIndCode, Object dataInd);
}
