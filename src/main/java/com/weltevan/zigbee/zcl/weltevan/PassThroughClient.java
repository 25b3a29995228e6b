package com.weltevan.zigbee.zcl.weltevan;

import com.weltevan.zigbee.Cluster;
import com.weltevan.zigbee.impl.HashCluDesc;
import com.weltevan.zigbee.utils.ClustersId;
import com.weltevan.zigbee.utils.TAddress;
import com.weltevan.zigbee.utils.TCluster;
import com.weltevan.zigbee.utils.TEndpoint;

/**
 * Pass through Client: send data without Zigbee compliancy.
 * It is not a Zigbee library code.
 * 
 *
 */
public class PassThroughClient extends Cluster {
   /**
    * Command zero
    * @param int dstAddrMode
    * @param int[] dstAddr
    * @param int dstEpId
    * @param byte[] data
    * @param int srcEpId
    * @param int frameType
    * @param boolean manufacturerSpecific
    * @param int manufacturerCode
    * @param boolean disableDefaultResp
    * @param int seqNum
    * @param int cmdId
    * @param int clusterid
    * @return int
    */
   private native int command0 (int dstAddrMode, int [] dstAddr, int dstEpId, byte[] data, int srcEpId, int frameType, boolean manufacturerSpecific,
         int manufacturerCode, boolean disableDefaultResp, int seqNum, int cmdId, int clusterid);
   /**
    * Constructor
    */
   public PassThroughClient () {
      // The cluster actually sent is taken from getCluster() in command. setCluster stores its
      // TCluster in clusterId.
      super (65535);
      this.direction = CLIENT;
   }
   /**
    * Set Cluster
    * @param TCluster cl
    * Virtual Accessor
    */
   public void setCluster (TCluster cl) {
      // This is only a warning. The id is stored anyway, so an id the framework already implements
      // can still be used here.
      if (ClustersId.isImplemented (cl.getId() ))
         System.out.println ("[JZ]<WARNING> This cluster id(" + cl.getId()+ ") is implemented in the framework");
      this.clusterId = cl;
   }
   /**
    * Command
    * @param TAddress dstAdd
    * @param TEndpoint dstEp
    * @param int frameType
    * @param boolean manufacturerSpecific
    * @param int manufacturerCode
    * @param int seqNum
    * @param int cmdId
    * @param byte[] data
    * @return int
    */
   public int command (TAddress dstAdd, TEndpoint dstEp, int frameType, boolean manufacturerSpecific,
         int manufacturerCode, int seqNum, int cmdId, byte[] data) {
      // This cluster must be registered with an endpoint, and every object argument must be
      // non-null. Otherwise the dereferences below throw NullPointerException. The source endpoint
      // comes from that registration.
      TEndpoint ep = (TEndpoint)HashCluDesc.getInstance().get(this);
      // Disable-default-response comes from the cluster's own setting, not from a parameter.
      return this.command0(dstAdd.getAddressMode(), dstAdd.getAddress(), dstEp.getId(), data, ep.getId(),
            frameType, manufacturerSpecific, manufacturerCode, this.getDisableDefResponse(), seqNum, cmdId, this.getCluster().getId());
   }
}
