/*
 * Sends frames between endpoints of a single coordinator and checks what each listener receives.
 * Each test registers endpoints through StackTestCase, puts a client cluster on the sending
 * endpoint and a server cluster on the receiving one, and attaches Recorders. Every frame goes to
 * the coordinator's own short address, so the confirmation reaches the sender's ConfListener and
 * the indication reaches the receiver's ZclListener. The @Before method runs first and leaves an
 * initialised stack with a network started on the defaults. The last test calls
 * ZigbeeManagerImpl.dispatchEvent directly to check that events it cannot route reach no listener.
 */
package com.weltevan.zigbee;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weltevan.zigbee.impl.ZigbeeManagerImpl;
import com.weltevan.zigbee.utils.ClustersId;
import com.weltevan.zigbee.utils.TAddress16;
import com.weltevan.zigbee.utils.TAddressGroup;
import com.weltevan.zigbee.utils.TCluster;
import com.weltevan.zigbee.utils.TEndpoint;
import com.weltevan.zigbee.zcl.weltevan.PassThroughClient;
import com.weltevan.zigbee.zcl.weltevan.PassThroughHeader;
import com.weltevan.zigbee.zcl.weltevan.PassThroughInd;
import com.weltevan.zigbee.zcl.weltevan.RawDataClient;
import com.weltevan.zigbee.zcl.weltevan.RawDataInd;

import org.junit.Before;
import org.junit.Test;

/**
 * Data between the endpoints of one coordinator, on the network it starts with the defaults.
 */
public class DataTest extends StackTestCase {
    /**
     * The indications below report 0x0000 as the source, so sending to this address loops each
     * frame back to another endpoint of the same coordinator.
     */
    private static final TAddress16 SELF = new TAddress16(0x0000);
    private static final int TUNNEL = 0xfc00;

    @Before
    public void startNetwork() {
        zb.init();
        // startNetwork returns 0 on success, so a failed start stops every test here before
        // anything is sent.
        assertEquals(0, Zdo.startNetwork());
    }

    @Test
    public void rawDataReachesTheServerEndpoint() {
        SimpleDesc from = registered(40);
        SimpleDesc to = registered(41);
        SimpleDesc other = registered(42);
        // addCluster returns the Cluster subclass for the cluster and side, and the CLIENT side of
        // WELTEVAN_RAW_DATA is the RawDataClient this cast needs.
        RawDataClient client = (RawDataClient) from.addCluster(ClustersId.WELTEVAN_RAW_DATA, Cluster.CLIENT);
        to.addCluster(ClustersId.WELTEVAN_RAW_DATA, Cluster.SERVER);
        // Endpoint 42 gets a second server of the same cluster with its own recorder, so the test
        // can check that only the endpoint named in the send receives the frame.
        other.addCluster(ClustersId.WELTEVAN_RAW_DATA, Cluster.SERVER);
        Recorder sender = new Recorder();
        Recorder receiver = new Recorder();
        Recorder bystander = new Recorder();
        zb.addConfListener(sender, from);
        zb.addZclListener(receiver, to);
        zb.addZclListener(bystander, other);

        // rawData returns 0 when it accepts the frame. The recorders are read straight after the
        // call, so delivery has already happened by then.
        assertEquals(0, client.rawData(SELF, new TEndpoint(41), new byte[] {1, 2, 3}));
        DataConf conf = (DataConf) sender.only("aps", ConfListener.APS_DATA_CNF);
        assertEquals(0, conf.getStatus());
        // The expected transmit time is 96, written as 3 * 32 against the three payload bytes.
        assertEquals(3 * 32, conf.getTxTime());
        RawDataInd ind = (RawDataInd) receiver.only("zcl", ClustersId.WELTEVAN_RAW_DATA_ID);
        // Mode 2 is the mode ValuesTest shows for a TAddress16, so the source is reported as a
        // short address with the value 0x0000.
        assertEquals(2, ind.getSrcAddress().getAddressMode());
        assertEquals(0x0000, ind.getSrcAddress().getAddress()[0]);
        assertEquals(40, ind.getEndpoint().getId());
        assertArrayEquals(new byte[] {1, 2, 3}, ind.getData().readAllBytes());
        // Endpoint 42's recorder stays empty, which shows the frame did not go to every server of
        // the cluster.
        assertTrue(bystander.heardNothing());
    }

    @Test
    public void passThroughCommandCarriesItsHeader() {
        SimpleDesc from = registered(50);
        SimpleDesc to = registered(51);
        // addPassThroughCluster takes the cluster id as a TCluster rather than a ClustersId name.
        // The CLIENT side gives a PassThroughClient.
        PassThroughClient client = (PassThroughClient) from.addPassThroughCluster(new TCluster(TUNNEL), Cluster.CLIENT);
        to.addPassThroughCluster(new TCluster(TUNNEL), Cluster.SERVER);
        Recorder receiver = new Recorder();
        zb.addZclListener(receiver, to);
        // This sets the header's disable-default-response flag, which the received header reports
        // back below.
        client.setDisableDefResponse(true);

        // The arguments after the endpoint fill the header in order: frame type 1,
        // manufacturer-specific true, manufacturer code 0x1234, sequence number 7 and command id
        // 3. The payload {4, 5} comes last.
        assertEquals(0, client.command(SELF, new TEndpoint(51), 1, true, 0x1234, 7, 3, new byte[] {4, 5}));
        PassThroughInd ind = (PassThroughInd) receiver.only("zcl", TUNNEL);
        // onCommand passes the command id separately as cmdId, and it must equal the header's
        // command id 3.
        assertEquals(3, receiver.commandId);
        assertEquals(0x0000, ind.getSrcAddress().getAddress()[0]);
        assertEquals(50, ind.getSrcEndpoint().getId());
        assertEquals(2, ind.getDstAddress().getAddressMode());
        assertEquals(0x0000, ind.getDstAddress().getAddress()[0]);
        assertEquals(51, ind.getDstEndpoint().getId());
        PassThroughHeader h = ind.getHeader();
        assertEquals(1, h.getFrameType());
        assertTrue(h.isManufacturerSpecific());
        assertEquals(0x1234, h.getManufacturerCode());
        // Direction is not an argument of command, and a frame sent from the client side arrives
        // with direction 0.
        assertEquals(0, h.getDirection());
        assertTrue(h.isDisableDefaultResp());
        assertEquals(7, h.getSequenceNumber());
        assertEquals(3, h.getCmdId());
        assertArrayEquals(new byte[] {4, 5}, ind.getData().readAllBytes());
    }

    @Test
    public void passThroughToAGroupOrABroadcastKeepsTheAddressType() {
        SimpleDesc from = registered(52);
        SimpleDesc to = registered(53);
        PassThroughClient client = (PassThroughClient) from.addPassThroughCluster(new TCluster(TUNNEL + 1), Cluster.CLIENT);
        to.addPassThroughCluster(new TCluster(TUNNEL + 1), Cluster.SERVER);
        Recorder receiver = new Recorder();
        zb.addZclListener(receiver, to);

        // The frame is sent to group 0x0007, and the indication must keep the TAddressGroup type
        // and value rather than a short address.
        client.command(new TAddressGroup(0x0007), new TEndpoint(53), 1, false, 0, 1, 0, new byte[] {1});
        PassThroughInd group = (PassThroughInd) receiver.only("zcl", TUNNEL + 1);
        assertTrue(group.getDstAddress() instanceof TAddressGroup);
        assertEquals(0x0007, group.getDstAddress().getAddress()[0]);

        // A fresh Recorder is swapped in so that only() below counts just the broadcast and not
        // the group frame already recorded.
        zb.removeAllZclListener();
        receiver = new Recorder();
        zb.addZclListener(receiver, to);
        // The frame is broadcast to endpoint 0xFF, yet the indication reports the endpoint that
        // actually received it, 53.
        client.command(TAddress16.BROADCAST_ALL, new TEndpoint(0xFF), 1, false, 0, 2, 0, new byte[] {2});
        PassThroughInd broadcast = (PassThroughInd) receiver.only("zcl", TUNNEL + 1);
        assertTrue(broadcast.getDstAddress() instanceof TAddress16);
        assertEquals(0xffff, broadcast.getDstAddress().getAddress()[0]);
        assertEquals(53, broadcast.getDstEndpoint().getId());
    }

    @Test
    public void rawDataRefusesNullsAndAClusterOnNoEndpoint() {
        RawDataClient client = (RawDataClient) registered(60).addCluster(ClustersId.WELTEVAN_RAW_DATA, Cluster.CLIENT);
        TEndpoint ep = new TEndpoint(61);
        byte[] data = {1};
        // Each null argument makes rawData return -1.
        assertEquals(-1, client.rawData(null, ep, data));
        assertEquals(-1, client.rawData(SELF, null, data));
        assertEquals(-1, client.rawData(SELF, ep, null));
        // A RawDataClient built directly and never added to a SimpleDesc also returns -1.
        assertEquals(-1, new RawDataClient().rawData(SELF, ep, data));
    }

    @Test
    public void dispatchEventDropsWhatItCannotRoute() {
        SimpleDesc from = registered(62);
        SimpleDesc to = registered(63);
        RawDataClient client = (RawDataClient) from.addCluster(ClustersId.WELTEVAN_RAW_DATA, Cluster.CLIENT);
        to.addCluster(ClustersId.WELTEVAN_RAW_DATA, Cluster.SERVER);
        Recorder r = new Recorder();
        // r listens for both confirmations and commands on endpoint 63, so a misrouted event of
        // either kind would be counted.
        zb.addConfListener(r, to);
        zb.addZclListener(r, to);
        client.rawData(SELF, new TEndpoint(63), new byte[] {1});
        // There is exactly one indication before the forged events, so any extra delivery would
        // raise this count to 2.
        assertEquals(1, r.count("zcl", ClustersId.WELTEVAN_RAW_DATA_ID));

        // Every handle, so that the frame just delivered is among them.
        for (int handle = 0; handle < 256; handle++) {
            // The handle goes into bits 16 to 23 and 63, the receiving endpoint's id, into bits 24
            // to 31. For handle 5 this gives 0x3F050000. Shift binds tighter than |, so no
            // parentheses are needed.
            int ids = handle << 16 | 63 << 24;
            // Only the low two bytes change between the four calls. Here 9 | 1 << 8 is 0x109, so
            // handle 5 gives 0x3F050109. The next calls use 0x901, then 0x902 with the raw-data
            // cluster, then 0x102 with cluster 0xfc99, which endpoint 63 does not have.
            ZigbeeManagerImpl.dispatchEvent(9 | 1 << 8 | ids, 0, 0, 0, 0);
            ZigbeeManagerImpl.dispatchEvent(1 | 9 << 8 | ids, 0, 0, 0, 0);
            ZigbeeManagerImpl.dispatchEvent(2 | 9 << 8 | ids, ClustersId.WELTEVAN_RAW_DATA_ID, 0, Cluster.SERVER, 1);
            ZigbeeManagerImpl.dispatchEvent(2 | 1 << 8 | ids, 0xfc99, 0, Cluster.SERVER, 1);
        }
        // None of the 1024 forged events reached r: there is still one raw-data indication, no
        // register-endpoint confirmation and nothing for 0xfc99.
        assertEquals(1, r.count("zcl", ClustersId.WELTEVAN_RAW_DATA_ID));
        assertEquals(0, r.count("aps", ConfListener.APS_REGISTER_EP_CNF));
        assertEquals(0, r.count("zcl", 0xfc99));
    }
}
