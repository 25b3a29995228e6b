package com.weltevan.zigbee.utils;

/**
 * Class to represent an Unsigned Byte. ( from 0 to 255 ) <br>
 * Use a short to store the value.
 */
public class UByte {

	
	private static final short MIN_VALUE = 0;
	/**
	 * 0x00ff is 255. A short is used because Java byte stops at 127.
	 */
	private static final short MAX_VALUE = 0x00ff;
	
	private short value;

	
	/**
	 * Instantiate a new unsigned byte of the specified value.
	 * Value must be between 0 and 255, otherwise a NumberFormatException is thrown<br>
	 * @see #MIN_VALUE
	 * @see #MAX_VALUE
	 * @param v : the value
	 */
	public UByte(short v) throws NumberFormatException {
		// Checked here as well as in parseUByte, so a direct construction cannot store a negative
		// value or one above 255.
		if (v < MIN_VALUE || v > MAX_VALUE)
			throw new NumberFormatException("out of range");
		value = v;
	}

	

	/**
	 * Parse a given string to have a given radix (base).
	 * Defaut radix is base 10 (decimal), we can have value at base 2 (binary) or base 16 (hex).
	 * @param s : string to parse
	 * @param radix : radix to respect.
	 * @return corresponding UByte
	 * @throws NumberFormatException if s is null, or if s length is 0, or if a problem occurs while parsing.
	 */
	public static UByte parseUByte(String s, int radix) throws NumberFormatException {
		// Null and empty strings get their own messages before any parsing.
		if (s == null)
			throw new NumberFormatException("null String");
		if (s.length() == 0)
			throw new NumberFormatException("String length is 0");
		short v;
		try{
			// Short.parseShort accepts a leading sign and values from -32768 to 32767. Anything
			// wider fails here, not at the range check.
			v = Short.parseShort(s,radix);
		}catch(NumberFormatException e){
			// The library message is replaced, so every syntax error reads the same.
			throw new NumberFormatException("A problem occured while parsing.");
		}
		// For example, "256" parses but is rejected here, while "ff" in radix 16 gives 255 and
		// passes.
		if (v < MIN_VALUE || v > MAX_VALUE)
			throw new NumberFormatException("value out of range");
		return new UByte(v);

	}

	/**
	 * Parse a string in decimal format and returns the corresponding UByte.
	 * @param s : String to parse in decimal format.
	 * @return UByte instanciated with the given string in decimal format.
	 * @throws NumberFormatException if s is null, or if s length is 0, or if a problem occurs while parsing.
	 */
	public static UByte parseUByte(String s) throws NumberFormatException  {
		return  parseUByte(s, 10);
	}
	
	
	/**
	 * Parse a string in binary format and returns the corresponding UByte.
	 * @param s : String to parse in binary format.
	 * @return UByte instanciated with the given string in binary format.
	 * @throws NumberFormatException if s is null, or if s length is 0, or if a problem occurs while parsing.
	 */
	private static UByte parseBinaryUByte(String s) throws NumberFormatException  {
		return  parseUByte(s, 2);
	}
	
	/**
	 * Parse a string in hex format and returns the corresponding UByte.
	 * @param s : String to parse in hex format.
	 * @return UByte instanciated with the given string in hex format.
	 * @throws NumberFormatException if s is null, or if s length is 0, or if a problem occurs while parsing.
	 */
	public static UByte parseHexUByte(String s) throws NumberFormatException {
		return  parseUByte(s, 16);
	}
	

	
	/**
	 * Get the value as a string in the given radix.
	 * @param radix : radix to use
	 * @return string representation of the value
	 */
	public String toString(int radix) {
		// No padding, so 10 in radix 16 gives "a".
		return Integer.toString(value,radix);
	}
	
	/**
	 * Get the value as a short.
	 * @return value
	 */
	public short shortValue(){
		// Always 0 to 255, because both the constructor and the parser check the range.
		return value;
	}
	
	/**
	 * Get the value as an int.
	 * @return value
	 */
	public int intValue() {
		return value;
	
	}

	/**
	 * Get the value as a long.
	 * @return value
	 */
	public long longValue() {
		return value;
	}
}
