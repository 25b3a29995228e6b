package com.weltevan.zigbee.impl.zcl;

/**
 * Implementations read the native data behind hData and hand the result to obj.
 */
public interface ParseCluster {


	/**
	 * notify the listeners of new command ( cmd )
	 * 
	 * @param hData : the handle of the cmd data
	 * @param obj : object being notified
	 * @param cmdId : id of the command
	 */
	public void notify(int hData, Object obj, int cmdId);
}
