/*
 * Defines three device type codes, 0 to 2, as ints, plus their hex strings.
 */
package com.weltevan.zigbee.utils;

/**
 * Parameters Device Type
 *
 */
//static constant int8
public class ZDeviceType {
   //NWK DEV TYPE
   public static final  int COORDINATOR = 0;
   public static final  int ROUTER      = 1;
   public static final  int END_DEVICE  = 2;
   
   /**
    * Integer.toHexString yields the single digits "0", "1" and "2", the same as the decimal form.
    */
   public static final  String sCOORDINATOR    = Integer.toHexString(COORDINATOR);
   public static final  String sROUTER         = Integer.toHexString(ROUTER);
   public static final  String sEND_DEVICE     = Integer.toHexString(END_DEVICE);
}
