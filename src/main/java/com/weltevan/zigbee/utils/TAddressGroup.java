package com.weltevan.zigbee.utils;

/**
 * An group address.
 * Can also be instanciated from a string with parse() or parseHex()<br>
 * @see com.weltevan.zigbee.utils.UShort
 */
public class TAddressGroup extends TAddress{

	/**
	 * Range checking of the 16-bit group value is left to UShort.
	 */
	private UShort address;
	
	/**
	 * Construct a 16 bits group address with an int.
	 * @param v : value of the address
	 */
	public TAddressGroup(int v) throws NumberFormatException{
		// group address mode
		super.type = 1;
		// Mode 1 marks a group address, distinct from TAddress16 even for the same number.
		address = new UShort(v);
	}
	
	
	/**
	 * Parse an address from a given string.
	 * @param s : string to parse
	 * @param radix : radix to respect.
	 * @return TAddressGroup instanciated with the given string and radix.
	 * @throws NumberFormatException if s is null, or if s length is 0, or if a problem occurs while parsing.
	 */
	public static TAddressGroup parse(String s, int radix) throws NumberFormatException{
		// The string is parsed into a UShort first and its int value is then wrapped in a new
		// TAddressGroup.
		UShort us = UShort.parseUShort(s,radix);
		return new TAddressGroup(us.intValue());
	}
	
	/**
	 * Parse an address from a given string given in decimal format.
	 * @param s : String to parse in decimal format.
	 * @return TAddressGroup instanciated with the given string in decimal format.
	 * @throws NumberFormatException if s is null, or if s length is 0, or if a problem occurs while parsing.
	 */
	public static TAddressGroup parse(String s) throws NumberFormatException{
		return parse(s, 10);
	}
	
	/**
	 * Parse an address from a given string given in hex format.
	 * @param s : String to parse in hex format.
	 * @return TAddressGroup instanciated with the given string in hex format.
	 * @throws NumberFormatException if s is null, or if s length is 0, or if a problem occurs while parsing.
	 */
	public static TAddressGroup parseHex(String s) throws NumberFormatException{
		return parse(s, 16);
	}


	/*
	 * (non-Javadoc)
	 * @see com.weltevan.zigbee.utils.TAddress#getAddress()
	 */
	public int[] getAddress() {
		// A new one-element array on every call, so changing it does not alter this group address.
		int[] add = new int[1];
		add[0] =  address.intValue();
		return add;
	}

	/*
	 * (non-Javadoc)
	 * @see com.weltevan.zigbee.utils.TAddress#toHexString()
	 */
	public String toHexString() {
		// No "0x" prefix or zero padding is added here.
		return address.toString(16);
	}

}
