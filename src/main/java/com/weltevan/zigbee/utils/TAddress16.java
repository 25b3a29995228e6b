package com.weltevan.zigbee.utils;

/**
 * An 16 bits network address.
 * Can also be instanciated from a string with parse() or parseHex()<br>
 * @see com.weltevan.zigbee.utils.UShort
 */
public final class TAddress16 extends TAddress{
	
	/**
	 * Represents address of value 0xffff (all RX on and sleepy devices)
	 */
	public static final TAddress16 BROADCAST_ALL = new TAddress16(0xffff);
	
	/**
	 * Represents address of value 0xfffd (rx on when idle)
	 */
	public static final TAddress16 BROADCAST_RXON_WHEN_IDLE = new TAddress16(0xfffd);
	
	/**
	 * Represents address of value 0xfffc (routers and coordinator)
	 */
	public static final TAddress16 BROADCAST_ROUTERS_COOR = new TAddress16(0xfffc);
	
	/**
	 * Represents address of value 0xfffb (low power routers)
	 */
	public static final TAddress16 BROADCAST_LOW_POWER_ROUTER = new TAddress16(0xfffb);
	
	/**
	 * Range checking of the 16-bit value is left to UShort.
	 */
	private UShort address;

	/**
	 * Construct a 16 bits network address with an int.
	 * @param v : value of the address
	 */
	public TAddress16(int v) throws NumberFormatException{
		// network address mode
		super.type = 2;
		// type is assigned before UShort is built, so a rejected v throws NumberFormatException
		// from this constructor.
		address = new UShort(v);
	}


	/**
	 * Parse an address from a given string.
	 * @param s : string to parse
	 * @param radix : radix to respect.
	 * @return TAddress16 instanciated with the given string and radix.
	 * @throws NumberFormatException if s is null, or if s length is 0, or if a problem occurs while parsing.
	 */
	public static TAddress16 parse(String s, int radix) throws NumberFormatException{
		// The string is parsed into a UShort first and its int value is then wrapped in a new
		// TAddress16.
		UShort us = UShort.parseUShort(s,radix);
		return new TAddress16(us.intValue());
	}
	
	/**
	 * Parse an address from a given string given in decimal format.
	 * @param s : String to parse in decimal format.
	 * @return TAddress16 instanciated with the given string in decimal format.
	 * @throws NumberFormatException if s is null, or if s length is 0, or if a problem occurs while parsing.
	 */
	public static TAddress16 parse(String s) throws NumberFormatException{
		// Radix 10, so "65533" here and "fffd" through parseHex name the same address as
		// BROADCAST_RXON_WHEN_IDLE.
		return parse(s, 10);
	}
	
	/**
	 * Parse an address from a given string given in hex format.
	 * @param s : String to parse in hex format.
	 * @return TAddress16 instanciated with the given string in hex format.
	 * @throws NumberFormatException if s is null, or if s length is 0, or if a problem occurs while parsing.
	 */
	public static TAddress16 parseHex(String s) throws NumberFormatException{
		return parse(s, 16);
	}

	
	/*
	 * (non-Javadoc)
	 * @see com.weltevan.zigbee.utils.TAddress#getAddress()
	 */
	public int[] getAddress() {
		// A new one-element array on every call, so changing it does not alter this address.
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
