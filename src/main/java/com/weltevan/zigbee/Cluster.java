package com.weltevan.zigbee;

import com.weltevan.zigbee.utils.TCluster;

/**
 * Represents the base class of a cluster/library
 */
public abstract class Cluster {

    /**
     * static definition of the server cluster direction
     */
    public static final int SERVER = 0;
    /**
     * static definition of the client cluster direction
     */
    public static final int CLIENT = 1;
    /**
     * cluster id
     */
    protected TCluster clusterId;
    /**
     * direction of the cluster, SERVER or CLIENT
     */
    protected int direction;
    /**
     * flag controlling the default response of the stack. <b>false</b> by
     * default
     */
    private boolean disableDefResponse = false;

    /**
     * gives the default APS transmision option used at the application support
     * sublayer
     *
     * @return bitmap indicating the APS transmission option on the tx option field
     * @see #setTxoption(int)
     */
    native private int getTxoption0();

    /**
     * gives the default APS transmission radius used at the MAC sublayer
     *
     * @return radius used at the MAC sublayer
     * @see #setRadius(int)
     */
    native private int getRadius0();

    /**
     * sets the tx option used at the application sublayer
     * <p>
     * <b> NOTE:</b>This not as per the ZigBee specification
     *
     * @param opt tx option bitwise where <br> bit 1: ack flag activation <br> bit 2:
     *            security flag activation
     * @see #getTxoption()
     */
    native private void setTxoption0(int opt);

    /**
     * sets the default MAC sublayer retransmission radius
     *
     * @param radius retransmission radius used at the MAC sublayer
     * @see #getRadius()
     */
    native private void setRadius0(int radius);

    /**
     * gives the default response flag
     *
     * @return the current value of the default response flag
     * @see #setDisableDefResponse(boolean)
     */
    public boolean getDisableDefResponse() {
        return disableDefResponse;
    }

    /**
     * sets the default response flag
     *
     * @param bool new value of the default response flag
     * @see #getDisableDefResponse()
     */
    public void setDisableDefResponse(boolean bool) {
        // Only stored on this object; nothing in this class passes it to the native stack.
        this.disableDefResponse = bool;
    }

    /**
     * gives the default APS transmission option
     *
     * @return the tx option currently used
     * @see #setTxoption(int)
     */
    public int getTxoption() {
        // Read from the native stack on every call; this object keeps no copy of the value.
        return getTxoption0();
    }

    /**
     * Sets the default tx option used at the APS sublayer
     * <b> NOTE: </b> This not as per the ZigBee specification
     *
     * @param opt tx option bitwise where: <br> bit 1: ack flag activation
     *            <br> bit 2: security flag activation
     * @see #getTxoption()
     */
    public void setTxoption(int opt) {
        // Values above 0x0F are clamped to 0x0F before reaching the stack, e.g. 0x23 becomes 0x0F.
        // Values at or below 0x0F, negatives included, pass unchanged.
        if (opt > 0x0F)
            opt = 0x0F;
        setTxoption0(opt);
    }

    /**
     * gives the default retransmission radius used at the MAC sublayer
     *
     * @return the MAC sublayer retransmission radius parameter
     * @see #setRadius(int)
     */
    public int getRadius() {
        return getRadius0();
    }

    /**
     * sets the MAC retransmission radius
     *
     * @param radius the parameter used
     * @see #getRadius()
     */
    public void setRadius(int radius) {
        // Unlike setTxoption, there is no range check here, so the value goes to the stack exactly
        // as given.
        setRadius0(radius);
    }

    /**
     * Constructor for Cluster.
     */
    public Cluster(int cluid) {
        // Only the id is set here. direction keeps its default 0, which equals SERVER, unless a
        // subclass assigns it.
        clusterId = new TCluster(cluid);
    }

    /**
     * gives the cluster associated to a cluster library
     *
     * @return object type cluster
     */
    public TCluster getCluster() {
        // SimpleDesc.addPassThroughCluster overwrites this field with the caller's TCluster, so it
        // can differ from the id given to the constructor.
        return clusterId;
    }

    /**
     * gives the direction associated to a cluster library
     *
     * @return object direction
     */
    public int getDirection() {
        return direction;
    }


}
