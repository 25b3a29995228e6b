package com.weltevan.zigbee.utils;

/**
 * A Zigbee cluster id.<br>
 * Represents a unsigned short int (16 bits).<br>
 * @see com.weltevan.zigbee.utils.UShort
 */
public final class TCluster extends UShort {
		
	/**
	 * constructs a new TCluster
	 * @param v : id of cluster
	 */
	public TCluster(int v) throws NumberFormatException{
		// UShort does the range check. TCluster adds only the parse helpers and getId.
		super(v);
	}

	/**
	 * Parse an id from a given string.
	 * @param s : string to parse
	 * @param radix : radix to respect.
	 * @return TCluster instanciated with the given string and radix.
	 * @throws NumberFormatException if s is null, or if s length is 0, or if a problem occurs while parsing.
	 */
	public static TCluster parse(String s, int radix) throws NumberFormatException{
		UShort us = UShort.parseUShort(s,radix);
		// Parsed as a plain UShort and then rebuilt, so the result has type TCluster.
		return new TCluster(us.intValue());
	}
	
	/**
	 * Parse an id from a given string given in decimal format.
	 * @param s : String to parse in decimal format.
	 * @return TCluster instanciated with the given string in decimal format.
	 * @throws NumberFormatException if s is null, or if s length is 0, or if a problem occurs while parsing.
	 */
	public static TCluster parse(String s) throws NumberFormatException{
		return parse(s, 10);
	}
	
	/**
	 * Parse id from a given string given in hex format.
	 * @param s : String to parse in hex format.
	 * @return TCluster instanciated with the given string in hex format.
	 * @throws NumberFormatException if s is null, or if s length is 0, or if a problem occurs while parsing.
	 */
	public static TCluster parseHex(String s) throws NumberFormatException{
		return parse(s, 16);
	}
	
	/**
	 * @return the cluster id.
	 */
	public int getId() {
		// Same value as intValue. For example, new TCluster(ClustersId.GENERAL_ONOFF).getId() is
		// 6.
		return super.intValue();
	}	
}
