package com.weltevan.zigbee.utils;

/**
 * UShort
 * 16 bits Implementation.
 *
 */
public class UShort {
   private static final int MIN_VALUE = 0;
   private static final int MAX_VALUE = 0xFFFF; //65535
   private int value = 0;
   /**
    * Constructor
    * @param int value
    * @exception NumberFormatException
    */
   public UShort (int value) throws NumberFormatException {
      // Only 0 to 65535 is accepted.
      if ((value < MIN_VALUE) || (value > MAX_VALUE))
         throw new NumberFormatException("out of range");
      this.value = value;
   }
   
   /**
    * Method parseUShort 
    * @param String s
    * @param int radix
    * @return UShort
    * throw NumberFormatException
    */
   public static UShort parseUShort(String s, int radix) throws NumberFormatException {
      if (s == null)
        throw new NumberFormatException("null String");
      // Text beyond the int range is rejected here by parseInt. Values that fit in an int but fall
      // outside 0 to 65535 are rejected by the range check below.
      int i = Integer.parseInt(s, radix);
      if ((i < MIN_VALUE) || (i > MAX_VALUE))
         throw new NumberFormatException("out of range");
      return new UShort(i);
   }
   
   /**
    * Method parseUShort
    * @param String s
    * @return UShort
    * throw NumberFormatException
    */
   public static UShort parseUShort(String s) throws NumberFormatException {
      // Radix 10, so the text is read as decimal.
      return parseUShort (s, 10);
   }
   
   /**
    * Method parseHexUShort
    * @param String s
    * @return UShort
    * throw NumberFormatException
    */
   public static UShort parseHexUShort(String s) throws NumberFormatException {
      return parseUShort(s, 16);
   }
   
   /**
    * Method toString
    * @param radix
    * @return String
    */
   public String toString(int radix) {
      // No padding and no prefix is added. For example, toString(16) on a value of 10 gives "a".
      return Integer.toString(this.value, radix);
   }
   
   /**
    * Method intValue
    * @return int
    */
   public int intValue() {
      return this.value;
   }
   
   /**
    * Method longValue
    * @return long
    */
   public long longValue() {
      return this.value;
   }
}
