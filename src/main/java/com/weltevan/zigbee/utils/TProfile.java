package com.weltevan.zigbee.utils;

/**
 * A Zigbee profile id.<br>
 * Represents a unsigned short int (16 bits).<br>
 * @see com.weltevan.zigbee.utils.UShort
 */
public final class TProfile extends UShort {
		
	/**
	 * HOME AUTOMATION profile id
	 */
	public static final int HOME_AUTOMATION 	= 0x0104; 

	
	/**
	 * WELTEVAN profile id
	 */
	public static final int WELTEVAN 	= 0xc435;

	/**
	 * constructs a new TProfile
	 * @param v : id of profile
	 */
	public TProfile(int v) throws NumberFormatException{
		// HOME_AUTOMATION and WELTEVAN are plain ints. Passing one here, as in new
		// TProfile(TProfile.WELTEVAN), gives the typed id.
		super(v);
	}

	/**
	 * Parse an id from a given string.
	 * @param s : string to parse
	 * @param radix : radix to respect.
	 * @return TProfile instanciated with the given string and radix.
	 * @throws NumberFormatException if s is null, or if s length is 0, or if a problem occurs while parsing.
	 */
	public static TProfile parse(String s, int radix) throws NumberFormatException{
		UShort us = UShort.parseUShort(s,radix);
		// Parsed as a plain UShort and then rebuilt, so the result has type TProfile.
		return new TProfile(us.intValue());
	}
	
	/**
	 * Parse an id from a given string given in decimal format.
	 * @param s : String to parse in decimal format.
	 * @return TProfile instanciated with the given string in decimal format.
	 * @throws NumberFormatException if s is null, or if s length is 0, or if a problem occurs while parsing.
	 */
	public static TProfile parse(String s) throws NumberFormatException{
		return parse(s, 10);
	}
	
	/**
	 * Parse id from a given string given in hex format.
	 * @param s : String to parse in hex format.
	 * @return TProfile instanciated with the given string in hex format.
	 * @throws NumberFormatException if s is null, or if s length is 0, or if a problem occurs while parsing.
	 */
	public static TProfile parseHex(String s) throws NumberFormatException{
		return parse(s, 16);
	}
	
	/**
	 * @return the profile id.
	 */
	public int getId() {
		// Same value as intValue, under a profile-specific name.
		return super.intValue();
	}	
	
}
