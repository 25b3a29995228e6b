package com.weltevan.zigbee;

/**
 * Interface which must be implemented to receive confirmation. Only the
 * common confirmation dispatcher is enumerated here. There are three kinds
 * of 'common' confirmation:
 * <li>ZDO</li>
 * <li>APSDE</li>
 * <li>ZDO response</li>
 */
public interface ConfListener {

    /**
     * Code which identifies a register endpoint request confirmation
     */
    public static final int APS_REGISTER_EP_CNF = 0x01;
    /**
     * Code which identifies an unregister endpoint request confirmation
     */
    public static final int APS_UNREGISTER_EP_CNF = 0x02;
    /**
     * Code which identifies a apsde-data.request confirmation from the APS
     * sublayer
     */
    public static final int APS_DATA_CNF = 0x07;
    /**
     * Code which identifies a start network request confirmation, indicates if
     * the coordinator setup is done successfully or not
     */
    public static final int ZDO_STARTNETWORK_CNF = 0x03;
    /**
     * Code which identifies a node removal confirmation, indicates if the leave
     * command broadcast is finished with success or not
     */
    public static final int ZDO_MGMTLEAVE_CNF = 0x04;
    /**
     * Code which identifies a confirmation about stack factory state, indicates
     * if the stack is back to factory default parameter
     */
    public static final int ZDO_RESET_CNF = 0x05;
    /**
     * Code which designates a ZDO network address response
     */
    public static final int ZDO_NWKADDR_RSP = 0x06;

    /**
     * Enables to receive confirmation from the APS sublayer
     *
     * @param apsCnfCode indicates the code related to the APS confirmation
     * @param tag        the integer tag associated to the APS request
     * @param returnCode type depends of the context
     */
    void apsConfirmation(int apsCnfCode, int tag, Object returnCode);

    /**
     * Enables to be notified of ZDO request termination
     *
     * @param zdCnfCode  code related to the ZDO confirmation
     * @param tag        ZDO tag
     * @param returnCode type depends of the context, either RSI returning code
     *                   or NwkAddrRsp object
     */
    void zdoConfirmation(int zdCnfCode, int tag, Object returnCode);

    /**
     * Enables to be notified of ZDO request termination
     *
     * @param zdCnfCode  code related to the ZDO response
     * @param return1    either list of clusters on the server side or device
     *                   network address
     * @param return2    either the list of clusters on the client side or the
     *                   tag which generated the request
     */
    void zdoResponse(int zdCnfCode, int return1, Object return2);
}
