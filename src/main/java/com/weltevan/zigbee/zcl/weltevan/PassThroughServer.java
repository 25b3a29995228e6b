package com.weltevan.zigbee.zcl.weltevan;

import com.weltevan.zigbee.Cluster;
import com.weltevan.zigbee.utils.ClustersId;
import com.weltevan.zigbee.utils.TCluster;

/**
 * 
 * PassThrough
 * Server side of the pass through cluster.
 *
 */
public class PassThroughServer extends Cluster{
   
   /**
    * Constructor
    */
   public PassThroughServer () {
      // Same constructor argument as PassThroughClient; SERVER marks the server side.
      super (65535);
      this.direction = SERVER;
   }
   
   /**
    * Set Cluster
    * @param cl
    */
   public void setCluster (TCluster cl) {
      // This is only a warning, and the id is stored anyway.
      if (ClustersId.isImplemented (cl.getId() ))
         System.out.println ("[JZ]<WARNING> This cluster id(" + cl.getId()+ ") is implemented in the framework");
      this.clusterId = cl;
   }
   
}
