package com.weltevan.zigbee;

import com.weltevan.zigbee.impl.HashCluDesc;
import com.weltevan.zigbee.impl.HashCluIdEPCB;
import com.weltevan.zigbee.impl.ZigbeeManagerImpl;
import com.weltevan.zigbee.impl.zcl.ParseCluster;
import com.weltevan.zigbee.utils.ClustersId;
import com.weltevan.zigbee.utils.TCluster;
import com.weltevan.zigbee.utils.TDevice;
import com.weltevan.zigbee.utils.TEndpoint;
import com.weltevan.zigbee.utils.TProfile;

import java.util.Vector;

/**
 * This class is called when the application wants to create a new endpoint. It
 * allows to register or unregister an endpoint and to add or remove cluster to
 * an endpoint.
 */

public class SimpleDesc {
    private TProfile profile;
    private TEndpoint endpoint;
    private TDevice device;
    private byte deviceVersion;
    /**
     * Holds the Cluster objects the stack accepted through addCluster or addPassThroughCluster.
     * removeCluster and removeAllClusters take them out again.
     */
    private Vector clusters;

    native private int registerEndpoint0(int ep);

    native private int unregisterEndpoint0(int ep);

    native private static int createEndpoint0(int ep, int prof, int device,
                                              int devVersion);

    native private int addCluster0(int ep, int cluster, int direction);

    native private int addClusterPassThrough0(int ep, int cluster, int direction);

    native private int removeCluster0(int ep, int cluster, int direction);

    private SimpleDesc(TProfile profile, TEndpoint endpoint, TDevice device,
                       byte devVersion) {
        this.profile = profile;
        this.endpoint = endpoint;
        this.device = device;
        this.deviceVersion = devVersion;
        clusters = new Vector();
    }

    private SimpleDesc(short prof, byte ep, short device) {
        this.profile = new TProfile(prof);
        this.endpoint = new TEndpoint((short) ep);
        this.device = new TDevice(device);
        clusters = new Vector();
    }

    public static SimpleDesc create(TProfile prof, TEndpoint ep, TDevice device, byte devVersion) {

        SimpleDesc s = new SimpleDesc(prof, ep, device, devVersion);

        // The stack creates the endpoint before the object is tracked. On any non-zero result,
        // null is returned and nothing is added to ZigbeeManagerImpl. Creating does not register
        // the endpoint; registerEndpoint does that.
        if (createEndpoint0(ep.getId(), prof.getId(), device.getId(), devVersion) != 0)
            s = null;
        else
            ZigbeeManagerImpl.getInstance().addSDesc(s);
        return s;
    }

    /**
     * returns the endpoint id associated to the simple descriptor
     *
     * @return endpoint created in the creation of the SimpleDesc object
     */
    public TEndpoint getEndpoint() {
        return endpoint;
    }

    /**
     * returns the profile id associated to the simple descriptor
     *
     * @return profile created in the creation of the SimpleDesc object
     */
    public TProfile getProfile() {
        return profile;
    }

    /**
     * returns the device id associated to the simple descriptor
     *
     * @return device id created in the creation of the SimpleDesc object
     */
    public TDevice getDevice() {
        return device;
    }

    /**
     * returns the device version of the simple descriptor
     *
     * @return device version created in the creation of the SimpleDesc object
     */

    public byte getDeviceVersion() {
        return deviceVersion;
    }

    /**
     * This method is creating a cluster server or client which is matching the
     * desired parameters, but if one wanted to create its own cluster, it could
     * be of a great use. By looking at the method one could see that the class
     * is created need be an extension on Cluster class and the class parse
     * cluster is also created and the cluster name with server or client tag is
     * saved onto the Hashtables in the hashCluDesc. The ParseCluster class
     * enables to add a specific parsing method for each cluster id and
     * direction (server/client)
     *
     * @param cluster   : cluster id
     * @param direction Cluster.SERVER or Cluster.CLIENT
     * @return reference to the cluster object to which one could add
     *         attributes/commands
     */
    public Cluster addPassThroughCluster(TCluster cluster, int direction) {
        Cluster cl = null;
        ParseCluster pc = null;
        String clusterName;
        // Only SERVER or CLIENT select a class. Any other direction returns null before anything
        // is loaded or sent to the stack.
        switch (direction) {
            case Cluster.SERVER:
                clusterName = "com.weltevan.zigbee.zcl.weltevan.PassThroughServer";
                break;
            case Cluster.CLIENT:
                clusterName = "com.weltevan.zigbee.zcl.weltevan.PassThroughClient";
                break;
            default:
                return cl;
        }
        try {
            cl = (Cluster) Class.forName(clusterName).newInstance();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (InstantiationException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        }
        int index = clusterName.lastIndexOf('.');
        // Cuts off the package and the six-character "Server" or "Client" suffix. For example,
        // com.weltevan.zigbee.zcl.weltevan.PassThroughServer gives PassThrough, so the parser is
        // com.weltevan.zigbee.impl.zcl.PassThroughIndImpl.
        String baseName = clusterName.substring(index + 1, clusterName.length() - 6);
        try {
            pc = (ParseCluster) Class.forName("com.weltevan.zigbee.impl.zcl." + baseName + "IndImpl").newInstance();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (InstantiationException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        }
        // Only a warning. An id the framework already implements is still added as pass-through.
        if (ClustersId.isImplemented(cluster.getId()))
            System.out.println("[JZ]<WARNING> This cluster id(" + cluster.getId() + ") is implemented in the framework");

        // Replaces the loaded class's own id with the caller's, so the stack and both maps use the
        // caller's id.
        cl.clusterId = cluster;
        // The direction sent here is read from the loaded class, not taken from the direction
        // argument.
        int res = addClusterPassThrough0(endpoint.getId(), cl.getCluster().getId(), cl.getDirection());
        // The maps and the clusters list are updated only when the stack returns 0. Otherwise null
        // is returned and nothing is recorded.
        if (res == 0) {
            HashCluDesc hash = HashCluDesc.getInstance();
            hash.put(cl, endpoint);
            clusters.addElement(cl);
            HashCluIdEPCB hashcb = HashCluIdEPCB.getInstance();
            // The key has the form c<cluster>e<endpoint>d<direction>. For example, cluster 6 on
            // endpoint 1 as SERVER gives "c6e1d0". The remove methods rebuild the same string, so
            // the format must match everywhere.
            hashcb.put("c" + cl.getCluster().getId() + "e" + endpoint.getId() + "d" + cl.getDirection(), pc);
        } else
            cl = null;
        return cl;
    }

    /**
     * This method is creating a cluster server or client which is matching
     * baseClusterName and direction. It could be interesting to look at the
     * addPassThroughCluster method.
     *
     * @param baseClusterName Ex:com.weltevan.zigbee.zcl.weltevan.PassThrough
     * @return reference to the cluster object to which one could add
     *         attributes/commands
     * @see #addPassThroughCluster(TCluster, int)
     */
    public Cluster addCluster(String baseClusterName, int direction) {
        Cluster cl = null;
        ParseCluster pc = null;
        String fullClusterName;

        // A null base name returns null without loading anything or calling the stack.
        if (baseClusterName == null)
            return null;
        switch (direction) {
            case Cluster.SERVER:
                // The six-character suffix added here is what the fixed-length substring below
                // strips off again.
                fullClusterName = baseClusterName + "Server";
                break;
            case Cluster.CLIENT:
                fullClusterName = baseClusterName + "Client";
                break;
            default:
                return cl;
        }
        try {
            cl = (Cluster) Class.forName(fullClusterName).newInstance();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (InstantiationException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        }
        int index = fullClusterName.lastIndexOf('.');
        // Same derivation as in addPassThroughCluster. The parser is always looked up in
        // com.weltevan.zigbee.impl.zcl, whatever package baseClusterName names.
        String baseName = fullClusterName.substring(index + 1, fullClusterName.length() - 6);
        try {
            pc = (ParseCluster) Class.forName("com.weltevan.zigbee.impl.zcl." + baseName + "IndImpl").newInstance();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (InstantiationException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        }

        // A cluster or parser class that did not load refuses the add before the stack is called.
        if (cl == null || pc == null)
            return null;
        // Both the cluster id and the direction come from the loaded class itself, not from the
        // arguments.
        int res = addCluster0(endpoint.getId(), cl.getCluster().getId(), cl.getDirection());
        if (res == 0) {
            HashCluDesc hash = HashCluDesc.getInstance();
            hash.put(cl, endpoint);
            clusters.addElement(cl);
            HashCluIdEPCB hashcb = HashCluIdEPCB.getInstance();
            hashcb.put("c" + cl.getCluster().getId() + "e" + endpoint.getId()
                    + "d" + cl.getDirection(), pc);
        } else
            cl = null;
        return cl;
    }

    /**
     * This method is removing the desired cluster from the Hashtables and from
     * the stack
     *
     * @param cl cluster object to remove
     * @return status according to the ZigBee specification
     */
    public int removeCluster(Cluster cl) {
        // The maps and the list are cleared only when the stack accepts the removal. On a non-zero
        // result they stay as they were.
        int res = removeCluster0(endpoint.getId(), cl.getCluster().getId(), cl.getDirection());
        if (res == 0) {
            HashCluDesc hash = HashCluDesc.getInstance();
            hash.remove(cl);
            clusters.removeElement(cl);
            HashCluIdEPCB hashcb = HashCluIdEPCB.getInstance();
            hashcb.remove("c" + cl.getCluster().getId() + "e" + endpoint.getId() + "d" + cl.getDirection());
        }
        return res;
    }

    /**
     * This method is a simple method to remove all the associated elements from
     * the HashTables and the stack
     *
     * @return status according to the zigbee specification
     */
    public int removeAllClusters() {
        int res = 0;
        // The count is fixed before the loop, and the passes go from the last element to the
        // first, so a cluster that the stack refuses stays in the list and is not tried again.
        int nbClusters = clusters.size();
        for (int i = 0; i < nbClusters; i++) {
            Cluster cl = (Cluster) clusters.elementAt(nbClusters - 1 - i);
            res = removeCluster0(endpoint.getId(), cl.getCluster().getId(), cl.getDirection());
            if (res == 0) {
                HashCluDesc hash = HashCluDesc.getInstance();
                hash.remove(cl);
                clusters.removeElement(cl);
                HashCluIdEPCB hashcb = HashCluIdEPCB.getInstance();
                hashcb.remove("c" + cl.getCluster().getId() + "e" + endpoint.getId() + "d" + cl.getDirection());
            }
        }
        // Only the status of the last removal attempt is returned. An empty list returns 0.
        return res;
    }

    /**
     * To register the endpoint on the basis of the endpoint object which is
     * defined in the constructor.
     *
     * @return int code, if it is zero register was successful, otherwise see the
     *         ZigBee specification
     */
    public int registerEndpoint() {
        // Register the endpoint
        return registerEndpoint0(endpoint.getId());
    }

    /**
     * This method will unregister an endpoint. See the register endpoint method
     * for more information.
     *
     * @return code returned by the stack
     */
    public int unregisterEndpoint() {
        // Unregister the endpoint
        return unregisterEndpoint0(endpoint.getId());
    }
}
