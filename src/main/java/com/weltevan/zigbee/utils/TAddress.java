package com.weltevan.zigbee.utils;

/**
 * Generic class to deal with Zigbee addresses (IEEE Address, Network Address, Group Address).<br>
 * The address mode is 1 for a group address, 2 for a 16 bits network address and 3 for a 64 bits IEEE address.<br>
 * The concrete subclass must define its own address representation.<br>
 * Use the <code>getAddress()</code> method to obtain the raw format.
 * @see com.weltevan.zigbee.utils.TAddress64
 * @see com.weltevan.zigbee.utils.TAddress16
 * @see com.weltevan.zigbee.utils.TAddressGroup
 */
public abstract class TAddress {

	
	
	/**
	 * Address mode (1 group, 2 network, 3 IEEE)
	 */
	protected int type;


	/**
	 * Get the type of address this object is (IEEE, Network or Group)
	 * @return 3 for IEEE, 2 for network or 1 for group.
	 */
	public int getAddressMode(){
		// Each subclass constructor sets type before building its value. The shown ones use 1
		// (group), 2 (network) and 3 (IEEE), the same numbers the native address modes return.
		return type;
	}

	
	/**
	 * Get the raw format for this address
	 */
	public abstract int[] getAddress();

	/**
	 * Gets the address in hex format.
	 * @return the address as a hex string
	 */
	public abstract String toHexString();
	
	

	
	
}
