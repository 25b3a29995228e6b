/*
 * Shows the order an app follows with the library: init, configure the network, create two
 * endpoints with raw-data client and server clusters, and attach listeners that print what
 * arrives. It then registers the endpoints, starts the network, sends and closes. Data goes from
 * the client on endpoint 1 to the coordinator's own address 0x0000 at endpoint 2. The ZclListener
 * on the receiver prints the payload and the ConfListener on the sender prints the confirmations.
 * Only init and close print their own return codes; the other results are left unchecked.
 */
package com.weltevan.zigbee.example;

import com.weltevan.zigbee.ConfListener;
import com.weltevan.zigbee.DataConf;
import com.weltevan.zigbee.NetworkListener;
import com.weltevan.zigbee.NetworkUpdate;
import com.weltevan.zigbee.SimpleDesc;
import com.weltevan.zigbee.ZclListener;
import com.weltevan.zigbee.Zdo;
import com.weltevan.zigbee.ZigbeeManager;
import com.weltevan.zigbee.Cluster;
import com.weltevan.zigbee.utils.ClustersId;
import com.weltevan.zigbee.utils.TAddress16;
import com.weltevan.zigbee.utils.TDevice;
import com.weltevan.zigbee.utils.TEndpoint;
import com.weltevan.zigbee.utils.TProfile;
import com.weltevan.zigbee.utils.ZChannel;
import com.weltevan.zigbee.utils.ZConf;
import com.weltevan.zigbee.utils.ZDeviceType;
import com.weltevan.zigbee.zcl.weltevan.RawDataClient;
import com.weltevan.zigbee.zcl.weltevan.RawDataInd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The library's example, playing an app: a coordinator on channel 15, PAN id 0x1a62, sends raw
 * data from its endpoint 1 to its own endpoint 2 and prints what comes back.
 * Run it with: mvn -B test -Dtest=CoordinatorExample
 */
@RunWith(RobolectricTestRunner.class)
public class CoordinatorExample {

    @Test
    public void run() {
        ZigbeeManager zb = ZigbeeManager.getInstance();
        System.out.println("init: " + zb.init());
        // Configuration is set after init and before startNetwork, the same order the tests use.
        zb.setConfiguration(ZConf.DEVICE_TYPE_ID, ZDeviceType.sCOORDINATOR);
        zb.setConfiguration(ZConf.CHANNEL_MASK_ID, ZChannel.sC15);
        zb.setConfiguration(ZConf.NWK_PANID_ID, "1a62");

        TProfile profile = new TProfile(TProfile.WELTEVAN);
        // create returns null when the endpoint id is taken, and the example does not check for
        // that.
        SimpleDesc sender = SimpleDesc.create(profile, new TEndpoint(1), new TDevice(1), (byte) 1);
        SimpleDesc receiver = SimpleDesc.create(profile, new TEndpoint(2), new TDevice(1), (byte) 1);
        // The CLIENT side of WELTEVAN_RAW_DATA is a RawDataClient, which this cast needs.
        RawDataClient client = (RawDataClient) sender.addCluster(ClustersId.WELTEVAN_RAW_DATA, Cluster.CLIENT);
        receiver.addCluster(ClustersId.WELTEVAN_RAW_DATA, Cluster.SERVER);

        zb.addConfListener(new ConfListener() {
            public void apsConfirmation(int code, int tag, Object value) {
                // Data confirmations arrive as DataConf. Other APS confirmations, such as those
                // from registerEndpoint below, print their code and value instead.
                if (value instanceof DataConf) {
                    DataConf conf = (DataConf) value;
                    // The transmit time is printed in microseconds.
                    System.out.println("data confirmation: status " + conf.getStatus() + ", " + conf.getTxTime() + " us");
                } else {
                    System.out.println("aps confirmation " + code + ": " + value);
                }
            }

            public void zdoConfirmation(int code, int tag, Object value) {
                System.out.println("zdo confirmation " + code + ": " + value);
            }

            public void zdoResponse(int code, int tag, Object value) {
                System.out.println("zdo response " + code + ": " + value);
            }
        }, sender);
        zb.addNetworkListener(new NetworkListener() {
            public void networkInd(int code, Object data) {
                // Only NETWORK_STARTED is printed, and every other network event is ignored.
                if (code == NetworkListener.NETWORK_STARTED) {
                    NetworkUpdate nu = (NetworkUpdate) data;
                    System.out.println("network started on channel " + nu.getCurrentChannel()
                            + ", PAN id " + nu.getPanId().toHexString() + ", short address " + nu.getShortAdd().toHexString());
                }
            }
        });
        zb.addZclListener(new ZclListener() {
            public void onCommand(Object param, int clusterId, int cmdId) {
                RawDataInd ind = (RawDataInd) param;
                // available() sizes the buffer to the whole remaining payload, 4 bytes here, so a
                // single read takes all of it.
                byte[] data = new byte[ind.getData().available()];
                ind.getData().read(data, 0, data.length);
                System.out.println("endpoint 2 got " + Arrays.toString(data) + " from "
                        + ind.getSrcAddress().toHexString() + ", endpoint " + ind.getEndpoint().getId());
            }
        }, receiver);

        // The endpoints are registered after the listeners are attached, so the register
        // confirmations reach the sender's ConfListener.
        sender.registerEndpoint();
        receiver.registerEndpoint();
        Zdo.startNetwork();
        client.rawData(new TAddress16(0x0000), new TEndpoint(2), new byte[] {1, 2, 3, 4});
        // close returns 0 on success, as ZigbeeManagerTest checks.
        System.out.println("close: " + zb.close());
    }
}
