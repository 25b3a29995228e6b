package com.weltevan.zigbee.zcl.weltevan;

import com.weltevan.zigbee.Cluster;
import com.weltevan.zigbee.utils.ClustersId;

/**
 * 
 * RawData
 * Server side of the raw data cluster.
 *
 */
public class RawDataServer extends Cluster{
   
   
   /**
    * Constructor
    */
   public RawDataServer () {
      // Same cluster id as RawDataClient; SERVER marks the server side.
      super (ClustersId.WELTEVAN_RAW_DATA_ID);
      this.direction = SERVER;
   }
   
}
