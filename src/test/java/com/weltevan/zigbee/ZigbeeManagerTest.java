/*
 * Covers ZigbeeManager's life cycle, configuration and listeners. amplify acts as a probe of the
 * stack's state, returning -1 before init and after close. The listener tests give endpoints a
 * raw-data client and server, then call startAndSend, which yields one ZDO confirmation, one
 * network event and one ZCL command, and count what each Recorder heard. Listeners can only be
 * added or removed after init, and close drops all of them.
 */
package com.weltevan.zigbee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.weltevan.zigbee.utils.ClustersId;
import com.weltevan.zigbee.utils.TAddress16;
import com.weltevan.zigbee.utils.TEndpoint;
import com.weltevan.zigbee.utils.ZChannel;
import com.weltevan.zigbee.utils.ZConf;
import com.weltevan.zigbee.utils.ZDeviceType;
import com.weltevan.zigbee.zcl.weltevan.RawDataClient;

import org.junit.Test;

public class ZigbeeManagerTest extends StackTestCase {

    @Test
    public void initAndCloseStartAndStopTheStack() {
        assertEquals(-1, zb.amplify(5));
        assertEquals(0, zb.init());
        assertEquals(0, zb.amplify(5));
        assertEquals(0, zb.close());
        assertEquals(-1, zb.amplify(5));
    }

    @Test
    public void theNetworkStartsWithTheConfiguration() {
        zb.init();
        // Configuration is set after init and before startNetwork, which then starts the network
        // with these values.
        assertEquals(0, zb.setConfiguration(ZConf.DEVICE_TYPE_ID, ZDeviceType.sROUTER));
        assertEquals(0, zb.setConfiguration(ZConf.CHANNEL_MASK_ID, ZChannel.sC26));
        assertEquals(0, zb.setConfiguration(ZConf.NWK_ADDR_ID, "0456"));
        assertEquals(0, zb.setConfiguration(ZConf.NWK_PANID_ID, "beef"));
        Recorder r = new Recorder();
        zb.addNetworkListener(r);

        assertEquals(0, Zdo.startNetwork());
        NetworkUpdate nu = (NetworkUpdate) r.only("nwk", NetworkListener.NETWORK_STARTED);
        assertEquals(26, nu.getCurrentChannel());
        assertEquals("beef", nu.getPanId().toHexString());
        // toHexString drops leading zeros, so the configured "0456" prints as "456".
        assertEquals("456", nu.getShortAdd().toHexString());
        // The router reports 0 as its parent short address, where NetworkTest's coordinator
        // reports ffff.
        assertEquals("0", nu.getParentShortAdd().toHexString());
    }

    @Test
    public void setConfigurationRefusesWhatDoesNotFit() {
        // setConfiguration works without init. It returns 1 for ids 1 and 10, 2 for a value that
        // is not hex, and 3 for a value out of range for its setting.
        assertEquals(1, zb.setConfiguration(1, "0"));
        assertEquals(1, zb.setConfiguration(10, "0"));
        // "g" is not a hex digit, so this returns 2.
        assertEquals(2, zb.setConfiguration(ZConf.NWK_PANID_ID, "12g4"));
        // This value has 33 hex digits, and the 17-digit value below is refused with the same
        // code.
        assertEquals(3, zb.setConfiguration(ZConf.EXT_PANID_ID, "100000000000000000000000000000000"));
        assertEquals(3, zb.setConfiguration(ZConf.DEVICE_TYPE_ID, "100"));
        // Hex 10000 is one past the largest four-digit PAN id.
        assertEquals(3, zb.setConfiguration(ZConf.NWK_PANID_ID, "10000"));
        assertEquals(3, zb.setConfiguration(ZConf.CHANNEL_MASK_ID, "100000000"));
        assertEquals(3, zb.setConfiguration(ZConf.EXT_PANID_ID, "10000000000000000"));
        assertEquals(3, zb.setConfiguration(ZConf.RX_ON_WHEN_IDLE_ID, "100"));
        // Even "2" is out of range for RX_ON_WHEN_IDLE_ID.
        assertEquals(3, zb.setConfiguration(ZConf.RX_ON_WHEN_IDLE_ID, "2"));
        // A null value does not produce an error code; the call throws instead.
        assertThrows(NullPointerException.class, () -> zb.setConfiguration(ZConf.NWK_PANID_ID, null));
    }

    @Test
    public void listenersOfEachKindAreAddedAndRemoved() {
        zb.init();
        SimpleDesc sender = registered(30);
        SimpleDesc receiver = registered(31);
        RawDataClient client = (RawDataClient) sender.addCluster(ClustersId.WELTEVAN_RAW_DATA, Cluster.CLIENT);
        receiver.addCluster(ClustersId.WELTEVAN_RAW_DATA, Cluster.SERVER);
        Recorder removed = new Recorder();
        Recorder kept = new Recorder();
        // Both recorders listen in all three ways, and only removed is taken off again below.
        for (Recorder r : new Recorder[] {removed, kept}) {
            zb.addConfListener(r, sender);
            zb.addNetworkListener(r);
            zb.addZclListener(r, receiver);
        }
        zb.removeConfListener(removed);
        zb.removeNetworkListener(removed);
        zb.removeZclListener(removed);

        startAndSend(client, 31);
        // Each remove call took removed off its own kind of listener, while kept still got one
        // event of each kind.
        assertTrue(removed.heardNothing());
        assertHeardOneOfEach(kept);

        zb.removeAllConfListener();
        zb.removeAllNetworkListener();
        zb.removeAllZclListener();
        // After the remove-all calls, a second start and send adds nothing to kept, so its counts
        // stay at one.
        startAndSend(client, 31);
        assertHeardOneOfEach(kept);
    }

    /** Starts the network and sends raw data to ep: one event for each kind of listener. */
    private static void startAndSend(RawDataClient client, int ep) {
        // The return values are ignored here, so a failure shows up in the recorder counts
        // instead.
        Zdo.startNetwork();
        client.rawData(new TAddress16(0), new TEndpoint(ep), new byte[] {9});
    }

    private static void assertHeardOneOfEach(Recorder r) {
        assertEquals(1, r.count("zdo", ConfListener.ZDO_STARTNETWORK_CNF));
        assertEquals(1, r.count("nwk", NetworkListener.NETWORK_STARTED));
        assertEquals(1, r.count("zcl", ClustersId.WELTEVAN_RAW_DATA_ID));
    }

    @Test
    public void aListenerMayRemoveItselfWhenCalled() {
        zb.init();
        SimpleDesc sd = registered(33);
        RawDataClient client = (RawDataClient) sd.addCluster(ClustersId.WELTEVAN_RAW_DATA, Cluster.CLIENT);
        sd.addCluster(ClustersId.WELTEVAN_RAW_DATA, Cluster.SERVER);
        // Each override removes this listener from inside its own callback and records nothing.
        Recorder leaving = new Recorder() {
            public void zdoConfirmation(int code, int tag, Object value) {
                zb.removeConfListener(this);
            }

            public void networkInd(int code, Object data) {
                zb.removeNetworkListener(this);
            }

            public void onCommand(Object param, int clusterId, int cmdId) {
                zb.removeZclListener(this);
            }
        };
        Recorder kept = new Recorder();
        for (Recorder r : new Recorder[] {leaving, kept}) {
            zb.addConfListener(r, sd);
            zb.addNetworkListener(r);
            zb.addZclListener(r, sd);
        }

        startAndSend(client, 33);
        // Removing a listener during dispatch neither skips kept nor gives it any event twice.
        assertHeardOneOfEach(kept);
    }

    @Test
    public void listenerRules() {
        SimpleDesc sd = endpoint(32);
        Recorder r = new Recorder();
        // Before init every add and remove call throws.
        assertThrows(RuntimeException.class, () -> zb.addConfListener(r, sd));
        assertThrows(RuntimeException.class, () -> zb.addNetworkListener(r));
        assertThrows(RuntimeException.class, () -> zb.addZclListener(r, sd));
        assertThrows(RuntimeException.class, () -> zb.removeNetworkListener(r));
        assertThrows(RuntimeException.class, () -> zb.removeAllConfListener());

        zb.init();
        // After init, a null listener or a null endpoint throws NullPointerException.
        assertThrows(NullPointerException.class, () -> zb.addConfListener(null, sd));
        assertThrows(NullPointerException.class, () -> zb.addConfListener(r, null));
        assertThrows(NullPointerException.class, () -> zb.addNetworkListener(null));
        assertThrows(NullPointerException.class, () -> zb.addZclListener(null, sd));
        assertThrows(NullPointerException.class, () -> zb.removeZclListener(null));
        // Adding the same listener twice keeps one registration, so each event below is counted
        // once.
        zb.addConfListener(r, sd);
        zb.addConfListener(r, sd);
        zb.addNetworkListener(r);
        zb.addNetworkListener(r);
        Zdo.startNetwork();
        assertEquals(1, r.count("zdo", ConfListener.ZDO_STARTNETWORK_CNF));
        assertEquals(1, r.count("nwk", NetworkListener.NETWORK_STARTED));

        // close drops the listeners, so after a new init and start r's counts stay at one.
        zb.close();
        zb.init();
        Zdo.startNetwork();
        assertEquals(1, r.count("zdo", ConfListener.ZDO_STARTNETWORK_CNF));
        assertEquals(1, r.count("nwk", NetworkListener.NETWORK_STARTED));
    }
}
