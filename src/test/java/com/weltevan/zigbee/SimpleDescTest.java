/*
 * Checks SimpleDesc endpoints and their clusters against the manager's list of descriptors. It
 * covers creating, listing, registering and removing endpoints, and adding or removing clusters on
 * either side. Each test uses endpoint ids of its own, because a created endpoint stays taken
 * until it is removed. Refusals show up as null or a non-zero result and must leave the list and
 * the clusters unchanged.
 */
package com.weltevan.zigbee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.weltevan.zigbee.utils.ClustersId;
import com.weltevan.zigbee.utils.TCluster;
import com.weltevan.zigbee.utils.TDevice;
import com.weltevan.zigbee.utils.TEndpoint;
import com.weltevan.zigbee.utils.TProfile;
import com.weltevan.zigbee.zcl.weltevan.PassThroughClient;
import com.weltevan.zigbee.zcl.weltevan.PassThroughServer;
import com.weltevan.zigbee.zcl.weltevan.RawDataClient;
import com.weltevan.zigbee.zcl.weltevan.RawDataServer;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class SimpleDescTest extends StackTestCase {

    @Test
    public void endpointsAreListedRegisteredAndRemoved() {
        zb.init();
        int before = zb.simpleDescriptorCount();
        // This descriptor is created directly with the home-automation profile, while endpoint(21)
        // uses the helper's WELTEVAN profile.
        SimpleDesc a = SimpleDesc.create(new TProfile(TProfile.HOME_AUTOMATION), new TEndpoint(20), new TDevice(2), (byte) 1);
        SimpleDesc b = endpoint(21);
        assertEquals(before + 2, zb.simpleDescriptorCount());
        // New descriptors are appended to the list, so b sits at index before + 1 and a at index
        // before.
        assertSame(b, zb.getSimpleDescriptor(before + 1));
        List<?> listed = Collections.list(zb.simpleDescriptorEnum());
        assertTrue(listed.contains(a) && listed.contains(b));

        Recorder ra = new Recorder();
        Recorder rb = new Recorder();
        zb.addConfListener(ra, a);
        zb.addConfListener(rb, b);
        assertEquals(0, a.registerEndpoint());
        assertEquals(0, a.unregisterEndpoint());
        assertEquals(0, ra.only("aps", ConfListener.APS_REGISTER_EP_CNF));
        assertEquals(0, ra.only("aps", ConfListener.APS_UNREGISTER_EP_CNF));
        // Confirmations reach only the listener tied to the endpoint that asked for them, so b's
        // recorder hears nothing.
        assertTrue(rb.heardNothing());

        assertSame(a, zb.removeSimpleDescriptor(before));
        assertEquals(before + 1, zb.simpleDescriptorCount());
        // Removing the descriptor frees id 20, so the endpoint can be created again.
        assertNotNull("the stack let endpoint 20 go", create(20));
    }

    @Test
    public void clustersAreAddedAndRemoved() {
        SimpleDesc sd = endpoint(23);
        // The class returned follows the cluster id and side: RawDataServer, RawDataClient and
        // PassThroughClient.
        assertTrue(sd.addCluster(ClustersId.WELTEVAN_RAW_DATA, Cluster.SERVER) instanceof RawDataServer);
        assertTrue(sd.addCluster(ClustersId.WELTEVAN_RAW_DATA, Cluster.CLIENT) instanceof RawDataClient);
        assertTrue(sd.addCluster(ClustersId.PASSTHROUGH, Cluster.CLIENT) instanceof PassThroughClient);
        Cluster pt = sd.addPassThroughCluster(new TCluster(0xfc01), Cluster.SERVER);
        assertTrue(pt instanceof PassThroughServer);
        assertEquals(0xfc01, pt.getCluster().getId());
        // Adding the same pass-through id on the same side a second time returns null.
        assertNull(sd.addPassThroughCluster(new TCluster(0xfc01), Cluster.SERVER));

        assertEquals(0, sd.removeCluster(pt));
        // Removing a cluster that is already gone returns a non-zero code.
        assertNotEquals(0, sd.removeCluster(pt));
        assertEquals(0, sd.removeAllClusters());
    }

    @Test
    public void refusedEndpointsAndClustersAreNotRecorded() {
        SimpleDesc sd = endpoint(22);
        int count = zb.simpleDescriptorCount();
        assertNull(create(22));
        assertEquals(count, zb.simpleDescriptorCount());

        // With side 2 both adds return null, and the successful adds below show that nothing was
        // recorded for these ids.
        assertNull(sd.addCluster(ClustersId.WELTEVAN_RAW_DATA, 2));
        assertNull(sd.addPassThroughCluster(new TCluster(0xfc02), 2));
        assertNotNull(sd.addCluster(ClustersId.WELTEVAN_RAW_DATA, Cluster.SERVER));
        assertNull(sd.addCluster(ClustersId.WELTEVAN_RAW_DATA, Cluster.SERVER));
        assertNotNull(sd.addPassThroughCluster(new TCluster(0xfc02), Cluster.CLIENT));

        // removeAllClusters returns 0 even when no clusters are left, and afterwards the same
        // clusters can be added again.
        assertEquals(0, sd.removeAllClusters());
        assertEquals(0, sd.removeAllClusters());
        assertNotNull(sd.addCluster(ClustersId.WELTEVAN_RAW_DATA, Cluster.SERVER));
        assertNotNull(sd.addPassThroughCluster(new TCluster(0xfc02), Cluster.CLIENT));
    }

    @Test
    public void clustersWhoseClassesDoNotLoadAreRefused() {
        SimpleDesc sd = endpoint(25);
        // A class name that cannot be loaded gives null.
        assertNull(sd.addCluster("com.weltevan.zigbee.zcl.weltevan.Missing", Cluster.SERVER));
        // The name built from this test class is refused as well, which leaves 0xfc10 free for the
        // pass-through add below.
        assertNull(sd.addCluster(SimpleDescTest.class.getName() + "$Own", Cluster.SERVER));
        assertNotNull(sd.addPassThroughCluster(new TCluster(0xfc10), Cluster.SERVER));
    }

    /** A cluster of the application's own, with no parser beside the library's. */
    public static class OwnServer extends Cluster {
        public OwnServer() {
            // This passes 0xfc10 to Cluster, the same number the test above then adds as a
            // pass-through server.
            super(0xfc10);
        }
    }

    @Test
    public void removeAllClustersGoesPastARefusedRemoval() {
        SimpleDesc sd = endpoint(26);
        sd.addCluster(ClustersId.WELTEVAN_RAW_DATA, Cluster.SERVER);
        sd.addCluster(ClustersId.WELTEVAN_RAW_DATA, Cluster.CLIENT);
        // The stack lets the server go, while the endpoint still lists its own object.
        assertEquals(0, sd.removeCluster(new RawDataServer()));

        // removeAllClusters fails on the server the endpoint still lists but carries on, so the
        // client is also gone, since adding it again succeeds.
        assertNotEquals(0, sd.removeAllClusters());
        assertNotNull(sd.addCluster(ClustersId.WELTEVAN_RAW_DATA, Cluster.CLIENT));
    }

    @Test
    public void transmissionSettingsAreKept() {
        Cluster cl = endpoint(24).addCluster(ClustersId.PASSTHROUGH, Cluster.CLIENT);
        // 0x05 lies within 0 to 0x0F, so it is kept exactly as given.
        cl.setTxoption(0x05);
        cl.setRadius(9);
        assertEquals(0x05, cl.getTxoption());
        assertEquals(9, cl.getRadius());
    }

    @Test
    public void txoptionIsClampedTo0x0F() {
        // A cluster on no endpoint still clamps its txoption: 0x23, which is 35, becomes 0x0F,
        // which is 15.
        Cluster cl = new RawDataServer();
        cl.setTxoption(0x23);
        assertEquals(0x0F, cl.getTxoption());
    }
}
