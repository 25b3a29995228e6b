/*
 * Carries the seven values of one pass-through frame header. They are set once through the
 * constructor and read back through getters, and no value is checked or converted on the way.
 */
package com.weltevan.zigbee.zcl.weltevan;

/**
 * Header
 * 
 *
 */
public class PassThroughHeader {
   
   /**
    * The fields are package-private and not final, so other classes in this package can change
    * them after construction.
    */
   int
      manufacturerCode;
   int
      sequenceNumber;
   int
      cmdId;
   int
      frameType;
   boolean
      manufacturerSpecific;
   int
      direction;
   boolean
      disableDefaultResp;
   
   /**
    * Constructor
    * @param manufacturerSpecific
    * @param manufacturerCode
    * @param frameType
    * @param direction
    * @param disableDefaultResp
    * @param sequenceNumber
    * @param cmdId
    */
   public PassThroughHeader (boolean manufacturerSpecific, int manufacturerCode, int frameType,
         int direction, boolean disableDefaultResp, int sequenceNumber, int cmdId) {
      
      // The constructor takes its parameters in a different order from these fields, so callers
      // must follow the signature, not the field list.
      this.manufacturerCode = manufacturerCode;
      this.sequenceNumber = sequenceNumber;
      this.cmdId = cmdId;
      this.frameType = frameType;
      this.manufacturerSpecific = manufacturerSpecific;
      this.direction = direction;
      this.disableDefaultResp = disableDefaultResp;
   }
         
   public int getCmdId() {
      return cmdId;
   }

   public int getDirection() {
      return direction;
   }

   public boolean isDisableDefaultResp() {
      return disableDefaultResp;
   }

   public int getFrameType() {
      return frameType;
   }

   public int getManufacturerCode() {
      return manufacturerCode;
   }

   public boolean isManufacturerSpecific() {
      return manufacturerSpecific;
   }

   public int getSequenceNumber() {
      return sequenceNumber;
   }

}
