/*
 * Defines sixteen int constants, C11 to C26, in which constant Cn has only bit n set, plus the
 * hexadecimal string form of each. No two constants share a bit, so any set of them can be OR'd
 * into one mask. For example, C11 | C26 is 0x4000800. The string fields are computed once, when
 * the class is initialised.
 */
package com.weltevan.zigbee.utils;

/**
 * Parameter Definition for channel mask
 *
 */
//static constant int32
public class ZChannel {
  
   /**
    * Bit 11 alone: 1 << 11 is 0x800, or 2048.
    */
   public static final  int      C11         = (0x01 << 11);
   public static final  int      C12         = (0x01 << 12);
   public static final  int      C13         = (0x01 << 13);
   public static final  int      C14         = (0x01 << 14);
   public static final  int      C15         = (0x01 << 15);
   public static final  int      C16         = (0x01 << 16);
   public static final  int      C17         = (0x01 << 17);
   public static final  int      C18         = (0x01 << 18);
   public static final  int      C19         = (0x01 << 19);
   public static final  int      C20         = (0x01 << 20);
   public static final  int      C21         = (0x01 << 21);
   public static final  int      C22         = (0x01 << 22);
   public static final  int      C23         = (0x01 << 23);
   public static final  int      C24         = (0x01 << 24);
   public static final  int      C25         = (0x01 << 25);
   /**
    * The highest bit used is 26, whose value is 0x4000000, so every constant stays positive in a
    * signed 32-bit int.
    */
   public static final  int      C26         = (0x01 << 26);
   
   /**
    * Integer.toHexString gives lowercase digits with no leading zeros and no 0x prefix, so sC11 is
    * "800" and the string lengths run from 3 to 7 digits.
    */
   public static final  String         sC11         = Integer.toHexString(C11);
   public static final  String         sC12         = Integer.toHexString(C12);
   public static final  String         sC13         = Integer.toHexString(C13);
   public static final  String         sC14         = Integer.toHexString(C14);
   public static final  String         sC15         = Integer.toHexString(C15);
   public static final  String         sC16         = Integer.toHexString(C16);
   public static final  String         sC17         = Integer.toHexString(C17);
   public static final  String         sC18         = Integer.toHexString(C18);
   public static final  String         sC19         = Integer.toHexString(C19);
   
   /**
    * The upper constants follow the same pattern: sC20 is "100000".
    */
   public static final  String         sC20         = Integer.toHexString(C20);
   public static final  String         sC21         = Integer.toHexString(C21);
   public static final  String         sC22         = Integer.toHexString(C22);
   public static final  String         sC23         = Integer.toHexString(C23);
   public static final  String         sC24         = Integer.toHexString(C24);
   public static final  String         sC25         = Integer.toHexString(C25);
   public static final  String         sC26         = Integer.toHexString(C26);
}
