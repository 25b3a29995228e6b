package com.weltevan.zigbee.utils;

/**
 * An 64 bits IEEE address.
 * Can also be instanciated from a hex string with parseHex()<br>
 * @see com.weltevan.zigbee.utils.ULong
 */
public final class TAddress64 extends TAddress{

	
	/**
	 * getAddress and toHexString both delegate to this ULong.
	 */
	private ULong address;
	
	/**
	 * Constructs a TAddress64 object with 4 int values, most significant part first.
	 * @param msb0 : first (most significant) part of the long address
	 * @param msb1 : second part of the long address
	 * @param lsb2 : third part of the long address
	 * @param lsb3 : last (least significant) part of the long address
	 * @see ULong
	 */
	public TAddress64(int msb0, int msb1, int lsb2, int lsb3) throws NumberFormatException{
		// IEEE address mode
		super.type = 3;
		address = new ULong(msb0,msb1,lsb2,lsb3);
	}
	
	/**
	 * Constructs a TAddress64 object with 4 int values.
	 * @param value : array of 4 integers: MSB-MSB-LSB-LSB<br>
	 * @see ULong
	 */
	public TAddress64(int[] value) throws NumberFormatException{
		// IEEE address mode
		super.type = 3;
		// Checks on the length and content of value are left to ULong.
		address = new ULong(value);
	}
 
	/**
	 * Constructs a TAddress64 object by parsing a string in hex format.
	 * @param s : String to parse in hex format.
	 * @return new instance of TAddress64 
	 * @throws NumberFormatException : if a problem occurs while parsing, string is null or is of length 0.
	 */
	public static TAddress64 parseHex(String s) throws NumberFormatException{
		// The parsed ULong is turned back into its four-int form, so parseHex goes through the
		// array constructor.
		ULong ul = ULong.parseHexULong(s);
		return new TAddress64(ul.long2Value());
	}
	

	/*
	 * (non-Javadoc)
	 * @see com.weltevan.zigbee.utils.TAddress#getAddress()
	 */
	public int[] getAddress() {
		// Same four-int order as the constructors: most significant part first.
		return address.long2Value();
	}

	
	/*
	 * (non-Javadoc)
	 * @see com.weltevan.zigbee.utils.TAddress#toHexString()
	 */
	public String toHexString() {	
		return address.toHexString();
	}

}
