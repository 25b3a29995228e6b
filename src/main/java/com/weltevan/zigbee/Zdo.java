package com.weltevan.zigbee;

import com.weltevan.zigbee.utils.TAddress64;

/**
 * This class gathers the ZDO commands.
 */

final public class Zdo {

    native private static int startNetwork0();

    native private static int leave0(LeaveNetworkReq ln);

    native private static int nwkAddr0(int[] extAddr);

    native private static int resetNetwork0();

    /**
     * Not instantiable; every ZDO command is a static call into the native stack.
     */
    private Zdo() {
    }

    /**
     * This method enables the Respack to start the network according to the
     * corresponding configuration.
     *
     * @return result of the request<br>
     */
    public static int startNetwork() {
        return startNetwork0();
    }

    /**
     * Allow a device to leave the network
     *
     * @param param see LeaveNetworkReq class
     * @return result of the stack
     */
    public static int mgmtLeave(LeaveNetworkReq param) {
        return leave0(param);
    }

    /**
     * Allow a coordinator to leave the network
     *
     * @return the result of the stack (see technical specification)
     */

    public static int leaveNetwork() {
        // Uses the LeaveNetworkReq defaults: remove children, no rejoin, and its initial address
        // array.
        return leave0(new LeaveNetworkReq());
    }

    /**
     * This method requests the 16 bits network address of the device it is
     * addressed with the long address
     * if the device address is on the network
     *
     * @param param : holds the device long address
     * @return : the result of the request
     * @see NwkAddrRsp
     */

    public static int nwkAddr(TAddress64 param) {
        // Sends the raw int array of the address. The returned value reports only the request; the
        // address itself comes back as an NwkAddrRsp through ConfListener.
        return nwkAddr0(param.getAddress());
    }

    /**
     * This method requests the Respack to reset its network and the stack RAM
     */
    public static int resetNetwork() {
        return resetNetwork0();
    }
}
