package com.weltevan.zigbee.zcl.weltevan;

import com.weltevan.zigbee.utils.TAddress;
import com.weltevan.zigbee.utils.TEndpoint;

import java.io.ByteArrayInputStream;

/**
 * Indication
 *
 */
public class PassThroughInd {
   /*
    * Source Address
    */
   private TAddress srcAdd;
   /*
    * Source Endpoint
    */
   private TEndpoint srcEp;
   /*
    * Destination Address
    */
   private TAddress dstAdd;
   /*
    * Destination Endpoint
    */
   private TEndpoint dstEp;
   /*
    * Pass Through Header
    */
   private PassThroughHeader ph;
   /*
    * Data
    */
   private ByteArrayInputStream ba;
   /**
    * Constructor
    * @param srcAdd
    * @param srcEp
    * @param dstAdd
    * @param dstEp
    * @param ph
    * @param bi
    */
   public PassThroughInd (TAddress srcAdd, TEndpoint srcEp, TAddress dstAdd, TEndpoint dstEp, PassThroughHeader ph, ByteArrayInputStream bi) {
      // All references are stored as given, with no copying and no null checks. Any getter may
      // therefore return null.
      this.srcAdd = srcAdd;
      this.srcEp = srcEp;
      this.dstAdd = dstAdd;
      this.dstEp = dstEp;
      this.ph = ph;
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
    * Method getSrcEndpoint
    * @return TEndpoint
    */
   public TEndpoint getSrcEndpoint(){
      return this.srcEp;
   }
   /**
    * Method getData
    * @return ByteArrayInputStream
    */
   public ByteArrayInputStream getData() {
      // The same stream is returned on every call. Bytes read by one caller are consumed, so a
      // later reader sees only what remains.
      return this.ba;
   }
   /**
    * Method getDstAddress
    * @return TAddress
    */
   public TAddress getDstAddress() {
      return dstAdd;
   }
   /**
    * Method getDstEndpoint
    * @return TEndpoint
    */
   public TEndpoint getDstEndpoint() {
      return dstEp;
   }
   /**
    * Method getHeader
    * @return PassThroughHeader
    */
   public PassThroughHeader getHeader() {
      // The header holds the frame fields received with the data, such as sequence number and
      // command id.
      return ph;
   }
   
   
}
