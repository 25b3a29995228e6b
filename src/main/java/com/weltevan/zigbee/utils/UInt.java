package com.weltevan.zigbee.utils;

/**
 * Class to represent an Unsigned Int. ( from 0 to 4294967295 ) <br>
 * Use a long to store the value.
 */
public class UInt {

	
	private static final long MIN_VALUE = 0;
	/**
	 * 0xffffffffL is 4294967295. A long is used because int tops out at 2147483647.
	 */
	private static final long MAX_VALUE = 0xffffffffL;
	
	private long value;

	
	/**
	 * Instantiate a new unsigned int of the specified value.
	 * Value must be between 0 and 4294967295, otherwise a NumberFormatException is thrown<br>
	 * @see #MIN_VALUE
	 * @see #MAX_VALUE
	 * @param v : the value
	 */
	public UInt(long v) throws NumberFormatException {
		// A direct construction outside 0 to 4294967295 throws here.
		if (v < MIN_VALUE || v > MAX_VALUE)
			throw new NumberFormatException("out of range");
		value = v;
	}

	

	/**
	 * Parse a given string to have a given radix (base).
	 * Defaut radix is base 10 (decimal), we can have value at base 2 (binary) or base 16 (hex).
	 * @param s : string to parse
	 * @param radix : radix to respect.
	 * @return corresponding UInt
	 * @throws NumberFormatException if s is null, or if s length is 0, or if a problem occurs while parsing.
	 */
	public static UInt parseUInt(String s, int radix) throws NumberFormatException {
		if (s == null)
			throw new NumberFormatException("null String");
		// Long.parseLong throws its own NumberFormatException for an empty string or bad digits.
		// The message is not rewritten as in UByte.
		long v = Long.parseLong(s,radix);
		// For example, "-1" and "4294967296" both parse as longs but are rejected here.
		if (v < MIN_VALUE || v > MAX_VALUE)
			throw new NumberFormatException("out of range");
		return new UInt(v);

	}

	/**
	 * Parse a string in decimal format and returns the corresponding UInt.
	 * @param s : String to parse in decimal format.
	 * @return UInt instanciated with the given string in decimal format.
	 * @throws NumberFormatException if s is null, or if s length is 0, or if a problem occurs while parsing.
	 */
	public static UInt parseUInt(String s) throws NumberFormatException  {
		return  parseUInt(s, 10);
	}
	
	
	/**
	 * Parse a string in hex format and returns the corresponding UInt.
	 * @param s : String to parse in hex format.
	 * @return UInt instanciated with the given string in hex format.
	 * @throws NumberFormatException if s is null, or if s length is 0, or if a problem occurs while parsing.
	 */
	public static UInt parseHexUInt(String s) throws NumberFormatException {
		return  parseUInt(s, 16);
	}
	

	
	/**
	 * Get the value as a string in the given radix.
	 * @param radix : radix to use
	 * @return string representation of the value
	 */
	public String toString(int radix) {
		// No padding, so 4294967295 in radix 16 gives "ffffffff".
		return Long.toString(value,radix);
	}
	

	/**
	 * Get the value as a long.
	 * @return value
	 */
	public long longValue() {
		return value;
	}
}
