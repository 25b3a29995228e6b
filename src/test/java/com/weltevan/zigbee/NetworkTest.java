/*
 * Takes one coordinator through start, a child joining, an address lookup, removal of the child,
 * leaving the network and a reset, with one Recorder as both ConfListener and NetworkListener. The
 * zigbee.peers property is set before init, and the child the test expects to join is the one it
 * names: extended address 0011223344556677 with capability 0x8e.
 */
package com.weltevan.zigbee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.weltevan.zigbee.utils.TAddress64;
import com.weltevan.zigbee.utils.ZChannel;
import com.weltevan.zigbee.utils.ZConf;
import com.weltevan.zigbee.utils.ZDeviceType;

import org.junit.Test;

public class NetworkTest extends StackTestCase {

    @Test
    public void aCoordinatorStartsTakesAChildAndLeaves() {
        System.setProperty("zigbee.peers", "0011223344556677:8e");
        zb.init();
        zb.setConfiguration(ZConf.DEVICE_TYPE_ID, ZDeviceType.sCOORDINATOR);
        zb.setConfiguration(ZConf.CHANNEL_MASK_ID, ZChannel.sC12);
        zb.setConfiguration(ZConf.NWK_PANID_ID, "abcd");
        Recorder r = new Recorder();
        // Confirmations are tied to an endpoint, so endpoint 70 exists only to carry the
        // ConfListener.
        zb.addConfListener(r, endpoint(70));
        zb.addNetworkListener(r);

        assertEquals(0, Zdo.startNetwork());
        assertEquals(0, r.only("zdo", ConfListener.ZDO_STARTNETWORK_CNF));
        NetworkUpdate nu = (NetworkUpdate) r.only("nwk", NetworkListener.NETWORK_STARTED);
        assertEquals(12, nu.getCurrentChannel());
        assertEquals("abcd", nu.getPanId().toHexString());
        // The coordinator reports ffff as its parent short address, whereas ZigbeeManagerTest's
        // router reports 0.
        assertEquals("ffff", nu.getParentShortAdd().toHexString());
        JoinedIndication joined = (JoinedIndication) r.only("nwk", NetworkListener.CHILD_JOINED);
        assertEquals("0011223344556677", joined.getExtAdd().toHexString());
        // The child gets short address 0x0001, which is the same value the lookup and the removal
        // indication must report below.
        assertEquals(0x0001, joined.getShortAdd().getAddress()[0]);
        assertEquals(0x8e, joined.getCapability());

        TAddress64 child = TAddress64.parseHex("0011223344556677");
        Zdo.nwkAddr(child);
        NwkAddrRsp rsp = (NwkAddrRsp) r.only("rsp", ConfListener.ZDO_NWKADDR_RSP);
        assertEquals(0, rsp.getStatus());
        assertEquals(0x0001, rsp.getNwkAddrRemoteDev().getAddress()[0]);

        // mgmtLeave confirms with 0 and then raises CHILD_REMOVED for the same extended and short
        // address.
        Zdo.mgmtLeave(new LeaveNetworkReq(child, false, false));
        assertEquals(0, r.only("zdo", ConfListener.ZDO_MGMTLEAVE_CNF));
        RemovedIndication removed = (RemovedIndication) r.only("nwk", NetworkListener.CHILD_REMOVED);
        assertEquals("0011223344556677", removed.getExtAdd().toHexString());
        assertEquals(0x0001, removed.getShortAdd().getAddress()[0]);

        Zdo.leaveNetwork();
        assertNotNull(r.only("nwk", NetworkListener.NETWORK_LEFT));
        Zdo.resetNetwork();
        assertEquals(0, r.only("zdo", ConfListener.ZDO_RESET_CNF));
    }
}
