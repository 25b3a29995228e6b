package com.weltevan.zigbee.utils;

/**
 * A cluster attribute.<br>
 */

public final class TAttribut {

	private short id;

	/**
	 * constructs a new TAttribut 
	 * @param id : attribut id
	 */
	public TAttribut(short id) {
		this.id = id;
	}
	
	/**
	 * Leaves id at 0 until setId is called.
	 */
	public TAttribut() {
	}


	/**
	 * @return attribut id
	 */
	public short getId() {
		return id;
	}

	/**
	 * sets attribut id
	 * @param id : attribut id
	 */
	public void setId(short id) {
		this.id = id;
	}
	
}
