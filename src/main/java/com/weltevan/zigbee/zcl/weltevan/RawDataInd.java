package com.weltevan.zigbee.zcl.weltevan;

import com.weltevan.zigbee.utils.TAddress;
import com.weltevan.zigbee.utils.TEndpoint;

import java.io.ByteArrayInputStream;

/**
 * Raw Data Indication
 *
 */
public class RawDataInd {
   /*
    * Source Address
    */
   private TAddress srcAdd;
   /*
    * Endpoint
    */
   private TEndpoint srcEp;
   /*
    * Data
    */
   private ByteArrayInputStream ba;
   /**
    * Constructor
    * @param add
    * @param ep
    * @param bi
    */
   public RawDataInd(TAddress add, TEndpoint ep, ByteArrayInputStream bi) {
      // The references are stored without copying or null checks.
      srcAdd = add;
      srcEp = ep;
      ba = bi;
   }
   /**
    * Method getSrcAddress
    * @return TAddress
    */
   public TAddress getSrcAddress(){
      return this.srcAdd;
   }
   /**
    * Method getEndpoint
    * @return TEndpoint
    */
   public TEndpoint getEndpoint(){
      // Despite the name, this returns the source endpoint.
      return this.srcEp;
   }
   /**
    * Method getData
    * @return ByteArrayInputStream
    */
   public ByteArrayInputStream getData() {
      // The stream is shared, so each read advances it for every holder.
      return this.ba;
   }
}
