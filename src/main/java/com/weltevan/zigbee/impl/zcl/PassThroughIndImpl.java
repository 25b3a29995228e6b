/*
 * Turns a pass-through indication held behind a native handle into a PassThroughInd and hands it
 * to the listener. notify reads, in order, the payload size and bytes, the source address mode and
 * address, the destination address mode and address, the header and then the cluster id. Any -1
 * from a native call ends it silently, and obj must be a ZclListener or the final cast throws.
 */
package com.weltevan.zigbee.impl.zcl;

import com.weltevan.zigbee.ZclListener;
import com.weltevan.zigbee.utils.TAddress;
import com.weltevan.zigbee.utils.TAddress16;
import com.weltevan.zigbee.utils.TAddress64;
import com.weltevan.zigbee.utils.TAddressGroup;
import com.weltevan.zigbee.utils.TEndpoint;
import com.weltevan.zigbee.zcl.weltevan.PassThroughHeader;
import com.weltevan.zigbee.zcl.weltevan.PassThroughInd;

import java.io.ByteArrayInputStream;

public class PassThroughIndImpl implements ParseCluster{
	
	/**
	 * Every native here takes the handle hData, and notify treats a return of -1 as failure.
	 */
	native private int passThroughSize0(int hData);
	native private int passThrough0(int hData, byte[] data);
	native private int passThroughAddMode0(int hData);
	native private int passThroughAdd0(int hData, int[] add);
	native private int passThroughGetCluster0(int hData);
	native private int passThroughDstAddMode0(int hData);
	native private int passThroughDstAdd0(int hData, int[] dstAdd);
	native private int passThroughHeader0(int hData, int[] header, boolean[] flags);
	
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
		// The size comes first so the buffer matches the payload exactly; a size of 0 yields an
		// empty stream.
		int res = passThroughSize0(hData);
		if (res == -1)
			return;
		byte[] data = new byte[res];
				
		res = passThrough0(hData, data);
		if (res == -1)
			return;
		
		notif = new ByteArrayInputStream(data);
		
		res = passThroughAddMode0(hData);
		if (res == -1)
			return;
		
		// address modes: 1 = group, 2 = 16 bits network, 3 = 64 bits IEEE
		switch (res)
		{
			// Mode 3 needs four ints, which TAddress64 takes most significant part first.
			case 3 : 
				value = new int[4];
				// The return value is used as the source endpoint, and -1 aborts.
				ep = passThroughAdd0(hData, value);
				if (ep == -1) return;
				add = new TAddress64(value);
				break;
			
			case 1:
				value = new int[1];
				ep = passThroughAdd0(hData, value);
				if (ep == -1) return;
				add = new TAddressGroup(value[0]);
				break;
			case 2 : 
				value = new int[1];
				ep = passThroughAdd0(hData, value);
				if (ep == -1) return;
				add = new TAddress16(value[0]);
				break;
			default :
				System.out.println("Source Address mode unknown");
				return;
	
		}
		
		int dstEp = 0;
		TAddress dstAdd;
		int[] dstValue;
		// The destination is read the same way as the source, through its own natives.
		res = passThroughDstAddMode0(hData);
		if (res == -1)
			return;
		
		switch (res)
		{
			case 3 : 
				dstValue = new int[4];
				dstEp = passThroughDstAdd0(hData, dstValue);
				if (dstEp == -1) return;
				dstAdd = new TAddress64(dstValue);
				break;
			
			case 1:
				dstValue = new int[1];
				dstEp = passThroughDstAdd0(hData, dstValue);
				if (dstEp == -1) return;
				dstAdd = new TAddressGroup(dstValue[0]);
				break;
			case 2 : 
				dstValue = new int[1];
				dstEp = passThroughDstAdd0(hData, dstValue);
				if (dstEp == -1) return;
				dstAdd = new TAddress16(dstValue[0]);				
				break;
			default :
				System.out.println("Destination Address mode unknown");
				return;
		}
		// Five ints and two flags fill the PassThroughHeader constructor in the order b[0],
		// h[0..2], b[1], h[3..4].
		int[] h = new int[5];
		boolean[] b = new boolean[2];
		res = passThroughHeader0(hData, h, b);
		if (res == -1)
			return;
		PassThroughHeader ph = new PassThroughHeader(b[0], h[0], h[1], h[2], b[1], h[3], h[4]);
		// Read last, so a failure here discards everything already gathered.
		int clusterId = passThroughGetCluster0(hData);
		if (clusterId == -1)
			return;
		
		((ZclListener)obj).onCommand(new PassThroughInd(add, new TEndpoint(ep), dstAdd, new TEndpoint(dstEp), ph, notif), clusterId, cmdId);
		
	}
}
