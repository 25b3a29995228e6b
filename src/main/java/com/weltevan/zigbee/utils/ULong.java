package com.weltevan.zigbee.utils;

/**
 * ULong
 * 64 bits value stored as four 16 bits fields.
 *
 */
public class ULong {
   /**
    * Each field holds one 16-bit group in the range 0 to 0xFFFF, so the four together carry 64
    * bits. msb0 is the highest group and lsb3 the lowest.
    */
   private static final int MIN_VALUE = 0;
   private static final int MAX_VALUE = 0xFFFF; //65535
   private int msb0; //most significant field
   private int msb1; //most significant field
   private int lsb2; //least significant field
   private int lsb3; //least significant field
   /**
    * Constructor
    * @param int msb0 most significant field
    * @param int msb1 most significant field
    * @param int lsb2 least significant field
    * @param int lsb3 least significant field
    * @exception NumberFormatException
    */
   public ULong (int msb0, int msb1, int lsb2, int lsb3) throws NumberFormatException {
      // Fields are checked in order, msb0 first. An out-of-range value throws before any object is
      // returned.
      if ((msb0 < MIN_VALUE) || (msb0 > MAX_VALUE))
         throw new NumberFormatException("msb0 out of range");
      this.msb0 = msb0;
      if ((msb1 < MIN_VALUE) || (msb1 > MAX_VALUE))
         throw new NumberFormatException("msb1 out of range");
      this.msb1 = msb1;
      if ((lsb2 < MIN_VALUE) || (lsb2 > MAX_VALUE))
         throw new NumberFormatException("lsb2 out of range");
      this.lsb2 = lsb2;
      if ((lsb3 < MIN_VALUE) || (lsb3 > MAX_VALUE))
         throw new NumberFormatException("lsb3 out of range");
      this.lsb3 = lsb3;
   }
   
   /**
    * Constructor
    * @param int[] an array with 4 fields value
    * @exception NumberFormatException
    */
   public ULong (int[] value) throws NumberFormatException {
      // Only the first four entries are read, and any extra entries are ignored. The order is
      // [msb0, msb1, lsb2, lsb3], the same order long2Value returns.
      if (value.length < 4)
       throw new NumberFormatException("To few fields in array value");
      if ((value [0] < MIN_VALUE) || (value [0] > MAX_VALUE))
         throw new NumberFormatException("value[0] out of range");
      this.msb0 = value [0];
      if ((value [1] < MIN_VALUE) || (value [1] > MAX_VALUE))
         throw new NumberFormatException("value[1] out of range");
      this.msb1 = value [1];
      if ((value [2] < MIN_VALUE) || (value [2] > MAX_VALUE))
         throw new NumberFormatException("value[2] out of range");
      this.lsb2 = value [2];
      if ((value [3] < MIN_VALUE) || (value [3] > MAX_VALUE))
         throw new NumberFormatException("value[3] out of range");
      this.lsb3 = value [3];
   }
   /**
    * Method parseULong 
    * @param String s
    * @param int radix
    * @return ULong
    * throw NumberFormatException
    */
   private static ULong parseULong(String s, int radix) throws NumberFormatException {
      if (s == null)
        throw new NumberFormatException("null String");
      if (radix != 16)
         throw new NumberFormatException("Radix should 16");
      //Should only be used with radix 16
      if (s.length() > 16)
         throw new NumberFormatException("out of range");
      // Left-pad with zeros to exactly 16 hex digits so each 4-character slice is one field. For
      // example, "1A2B" becomes twelve zeros plus "1A2B", giving fields 0, 0, 0, 0x1A2B.
      StringBuffer sb = new StringBuffer();
      sb.append (s);
      int i; 
      int nb = 16 - s.length();
      for (i=0;i<nb;i++)
         sb.insert(0,"0");
      String sTmp = sb.toString().substring(0, 4);
      // A slice with a non-hex character throws NumberFormatException. A slice starting with '-'
      // parses as negative and is then rejected by the constructor's range check.
      int  i0 = Integer.parseInt(sTmp, radix);
      sTmp = sb.toString().substring(4, 8);
      int  i1 = Integer.parseInt(sTmp, radix);
      sTmp = sb.toString().substring(8, 12);
      int  i2 = Integer.parseInt(sTmp, radix);
      sTmp = sb.toString().substring(12, 16);
      int  i3 = Integer.parseInt(sTmp, radix);
      return new ULong(i0, i1, i2, i3);
   }
   /**
    * Method parseHexULong
    * @param String s
    * @return ULong
    * throw NumberFormatException
    */
   public static ULong parseHexULong(String s) throws NumberFormatException {
      return parseULong(s, 16);
   }
   
   /**
    * Method toHexString
    * @return String
    */
   public String toHexString() {
      String v;
      StringBuffer sb = new StringBuffer();
      StringBuffer sbRes = new StringBuffer();
      int radix = 16;
      
      // Long.toString gives lower-case hex without leading zeros. Padding every group to 4 digits
      // keeps the result at 16 characters, so parseHexULong can read it back.
      v = Long.toString (this.msb0, radix);
      sb.append(v);
      while (sb.length()<4) 
         sb.insert(0,"0");
      sbRes.append(sb.toString());
      
      //1
      sb = new StringBuffer();
      v = Long.toString (this.msb1, radix);
      sb.append(v);
      while (sb.length()<4) 
         sb.insert(0,"0");
      sbRes.append(sb.toString());
      
      //2
      sb = new StringBuffer();
      v = Long.toString (this.lsb2, radix);
      sb.append(v);
      while (sb.length()<4) 
         sb.insert(0,"0");
      sbRes.append(sb.toString());
      
      //3
      sb = new StringBuffer();
      v = Long.toString (this.lsb3, radix);
      sb.append(v);
      while (sb.length()<4) 
         sb.insert(0,"0");
      sbRes.append(sb.toString());
      
      return sbRes.toString();
      
   }
   /**
    * Method long2Value
    * @return array [msb0,msb1,lsb2,lsb3] of field values
    */
   public int[] long2Value () {
      // A new array is built on each call, so changing it does not change this object.
      int[] value = new int[4];
      value [3] = this.lsb3;
      value [2] = this.lsb2;
      value [1] = this.msb1;
      value [0] = this.msb0;
      return value;
   }
}
