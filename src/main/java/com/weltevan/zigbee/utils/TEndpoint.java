package com.weltevan.zigbee.utils;

/**
 * A Zigbee endpoint.<br>
 * Represents an unsigned byte (8 bits).<br>
 * @see com.weltevan.zigbee.utils.UByte
 */
public final class TEndpoint extends UByte {
		
	/**
	 * constructs a new TEndpoint
	 * @param v : id of endpoint
	 */
	public TEndpoint(short v) throws NumberFormatException{
		// UByte accepts only 0 to 255. Anything else throws NumberFormatException.
		super(v);
	}

	/**
	 * constructs a new TEndpoint
	 * @param v : id of endpoint
	 */
	public TEndpoint(int v) throws NumberFormatException{
		// The cast keeps only the low 16 bits of v before UByte checks the range. Values 0 to 255
		// pass unchanged.
		super((short)v);
	}	
	/**
	 * Parse an id from a given string.
	 * @param s : string to parse
	 * @param radix : radix to respect.
	 * @return TEndpoint instanciated with the given string and radix.
	 * @throws NumberFormatException if s is null, or if s length is 0, or if a problem occurs while parsing.
	 */
	public static TEndpoint parse(String s, int radix) throws NumberFormatException{
		// parseUByte already enforces 0 to 255. The value is copied into a new object so callers
		// get a TEndpoint.
		UByte us = UByte.parseUByte(s,radix);
		return new TEndpoint(us.intValue());
	}
	
	/**
	 * Parse an id from a given string given in decimal format.
	 * @param s : String to parse in decimal format.
	 * @return TEndpoint instanciated with the given string in decimal format.
	 * @throws NumberFormatException if s is null, or if s length is 0, or if a problem occurs while parsing.
	 */
	public static TEndpoint parse(String s) throws NumberFormatException{
		return parse(s, 10);
	}
	
	/**
	 * Parse id from a given string given in hex format.
	 * @param s : String to parse in hex format.
	 * @return TEndpoint instanciated with the given string in hex format.
	 * @throws NumberFormatException if s is null, or if s length is 0, or if a problem occurs while parsing.
	 */
	public static TEndpoint parseHex(String s) throws NumberFormatException{
		return parse(s, 16);
	}
	
	/**
	 * @return the endpoint id.
	 */
	public int getId() {
		// Always 0 to 255, because construction rejects other values.
		return super.intValue();
	}	
	
}
