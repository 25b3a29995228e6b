package com.weltevan.zigbee.zcl.weltevan;

import com.weltevan.zigbee.Cluster;
import com.weltevan.zigbee.impl.HashCluDesc;
import com.weltevan.zigbee.utils.ClustersId;
import com.weltevan.zigbee.utils.TAddress;
import com.weltevan.zigbee.utils.TEndpoint;

/**
 * 
 * RawData
 * Client side of the raw data cluster.
 *
 */
public class RawDataClient extends Cluster {
   
   /**
    * Raw data zero
    * @param int dstAddrMode
    * @param int[] dstAddr
    * @param int dstEpId
    * @param byte[] data
    * @param int srcEpId
    * @param boolean disableDefaultResp
    * @return int
    */
   private native int rawData0 (int dstAddrMode, int [] dstAddr, int dstEpId, byte[] data, int srcEpId, boolean disableDefaultResp);
   /**
    * Constructor
    */
   public RawDataClient () {
      // Same cluster id as RawDataServer; CLIENT marks the client side.
      super (ClustersId.WELTEVAN_RAW_DATA_ID);
      this.direction = CLIENT;
   }
   
   /**
    * Send raw data
    * @param dstAdd
    * @param dstEp
    * @param data
    * @return -1 on a missing argument or source endpoint
    */
   public int rawData (TAddress dstAdd, TEndpoint dstEp, byte[] data){
       // When the endpoint or any argument is null, -1 is returned and the native call is skipped.
       // Every other return value comes from rawData0.
       TEndpoint ep = (TEndpoint)HashCluDesc.getInstance().get(this);
       if (ep == null)
          return -1;
       if (dstAdd == null)
          return -1;
       if (dstEp == null)
          return -1;
       if (data == null)
          return -1;
       return this.rawData0(dstAdd.getAddressMode(), dstAdd.getAddress(), dstEp.getId(), data, ep.getId(), this.getDisableDefResponse());
   }
}
