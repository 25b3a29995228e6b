package com.weltevan.zigbee.impl.zcl;

import com.weltevan.zigbee.ZclListener;
import com.weltevan.zigbee.utils.ClustersId;
import com.weltevan.zigbee.utils.TAddress;
import com.weltevan.zigbee.utils.TAddress16;
import com.weltevan.zigbee.utils.TAddress64;
import com.weltevan.zigbee.utils.TAddressGroup;
import com.weltevan.zigbee.utils.TEndpoint;
import com.weltevan.zigbee.zcl.weltevan.RawDataInd;

import java.io.ByteArrayInputStream;

/**
 * Like PassThroughIndImpl, but it carries only the source address. The cluster id it reports is
 * always WELTEVAN_RAW_DATA_ID.
 */
public class RawDataIndImpl implements ParseCluster{
	
	native private int weltevanRawDataSize0(int hData);
	native private int weltevanRawData0(int hData, byte[] data);
	native private int weltevanRawDataAddMode0(int hData);
	native private int weltevanRawDataAdd0(int hData, int[] add);
	
	/**
	 * notify the listeners of new command ( cmd )
	 * @param hData : the handle of the cmd data
	 * @param obj : listener
	 * @param cmdId : id of the command
	 */
	public void notify( int hData, Object obj, int cmdId)
	{
		
		ByteArrayInputStream notif;
		int ep = 0;
		TAddress add;
		int[] value;
		// A -1 from any native stops here and the listener is never called. A size of 0 still
		// delivers an empty stream.
		int res = weltevanRawDataSize0(hData);
		if (res == -1)
			return;
		byte[] data = new byte[res];
		res = weltevanRawData0(hData, data);
		if (res == -1)
			return;
		
		notif = new ByteArrayInputStream(data);
		
		res = weltevanRawDataAddMode0(hData);
		if (res == -1)
			return;
		
		// address modes: 1 = group, 2 = 16 bits network, 3 = 64 bits IEEE
		switch (res)
		{
			// The return value is the endpoint. Mode 3 fills four ints and modes 1 and 2 fill one,
			// so the array size must follow the mode.
			case 3 : 
				value = new int[4];
				ep = weltevanRawDataAdd0(hData, value);
				if (ep == -1) return;
				add = new TAddress64(value);
				break;
			
			case 1:
				value = new int[1];
				ep = weltevanRawDataAdd0(hData, value);
				if (ep == -1) return;
				add = new TAddressGroup(value[0]);
				break;
			case 2 : 
				value = new int[1];
				ep = weltevanRawDataAdd0(hData, value);
				if (ep == -1) return;
				add = new TAddress16(value[0]);
				break;
			// An unknown mode only prints a message and returns.
			default :
				System.out.println("Address mode unknown");
				return;
	
		}
		((ZclListener)obj).onCommand(new RawDataInd(add, new TEndpoint(ep), notif), ClustersId.WELTEVAN_RAW_DATA_ID,cmdId);
		
	}
}
