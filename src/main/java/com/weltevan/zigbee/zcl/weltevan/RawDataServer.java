package com.weltevan.zigbee.zcl.weltevan;

import com.weltevan.zigbee.Cluster;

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
      // Same cluster id as RawDataClient; direction 0 marks the server side.
      super (51110);
      this.direction = 0; //server
   }
   
}
