/*
 * Gives eight configuration parameter identifiers the consecutive int values 2 to 9, as
 * compile-time constants.
 */
package com.weltevan.zigbee.utils;

/**
 * Configuration parameter identifiers
 * 
 *
 */
//static constant int
public class ZConf {
   /**
    * No identifier here takes 0 or 1; the lowest is 2.
    */
   public static final  int DEVICE_TYPE_ID            = 2;
   public static final  int CHANNEL_MASK_ID           = 3;
   public static final  int RX_ON_WHEN_IDLE_ID        = 4;
   public static final  int EXT_PANID_ID              = 5;
   public static final  int NWK_UNIQUE_ADDR_ID        = 6;
   public static final  int NWK_ADDR_ID               = 7;
   public static final  int NWK_PREDEFINED_PANID_ID   = 8;
   public static final  int NWK_PANID_ID              = 9;
}
