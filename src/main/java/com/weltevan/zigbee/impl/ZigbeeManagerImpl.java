package com.weltevan.zigbee.impl;

import android.util.Log;

import com.weltevan.zigbee.ConfListener;
import com.weltevan.zigbee.DataConf;
import com.weltevan.zigbee.JoinedIndication;
import com.weltevan.zigbee.NetworkListener;
import com.weltevan.zigbee.NetworkUpdate;
import com.weltevan.zigbee.NwkAddrRsp;
import com.weltevan.zigbee.RemovedIndication;
import com.weltevan.zigbee.SimpleDesc;
import com.weltevan.zigbee.ZclListener;
import com.weltevan.zigbee.impl.zcl.ParseCluster;
import com.weltevan.zigbee.utils.TAddress16;
import com.weltevan.zigbee.utils.TAddress64;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class ZigbeeManagerImpl 
{
	/**
	 * Used only as the starting capacity of the collections. Vectors and Hashtables grow past it,
	 * so it does not limit the endpoint count.
	 */
	public final static int MAX_EP = 4;

	/**
	 * Each listener list is also the lock that guards it and its matching Hashtable.
	 */
	private Vector confListenerList = new Vector(MAX_EP);
	private Vector nwkListenerList = new Vector(MAX_EP);
	private Vector sDescListenerList = new Vector(MAX_EP);
	private Hashtable confHash = new Hashtable(MAX_EP);
	private Hashtable sDescHash = new Hashtable(MAX_EP);
	private static ZigbeeManagerImpl instance = null;
	private Vector sDescList = new Vector(MAX_EP);
	
	private boolean isInitialized = false;

	/**
	 * The confirmation types that confInd dispatches on.
	 */
	private class CnfCallbackType
	{
  		/**
  		 * Callback status: Ep registration confirmation.
  		 */
		public final static int CB_REG_EP = 1;
		/**
  		 * Callback status: Ep unregister confirmation.
  		 */
		public final static int CB_UNREG_EP  = 2;
  		/**
  		 * Callback status: Zdo network confirmation.
  		 */
		public final static int CB_STARTNETWORK  = 3;
  		/**
  		 * Callback status: Zdo leave confirmation.
  		 */
		public final static int CB_LEAVE  = 4;
  		/**
  		 * Callback status: Zdo reset confirmation.
  		 */
		public final static int CB_RESET  = 5;
  		/**
  		 * Callback status: Zdo nwk address confirmation.
  		 */
		public final static int CB_NWKADDR  = 6;
  		/**
  		 * Callback status: data confirmation.
  		 */
		public final static int CB_DATA_CNF  = 7;

	}

	private native int init0();
	private native int close0();
	private native int reset0();
	private native int amplify0(int level);

	private native void confListenerMngr0(int mode);
	private native void nwkNotifListenerMngr0(int mode);
	private native void sDescListenerMngr0(int mode);
	
	private native int removeEndpoint0(int appId);
	
	/**
	 * Constructor
	 */
	private ZigbeeManagerImpl() 
	{   
		// Both libraries load once. getInstance is synchronized and caches the instance, so a load
		// failure surfaces from the first getInstance call.
		Log.d("ZigbeeManagerImpl", "+++ load jni_zigbee");
		System.loadLibrary("jni_zigbee");
		Log.d("ZigbeeManagerImpl", "--- load jni_zigbee");
		
		Log.d("ZigbeeManagerImpl", "+++ load bzz");
		System.loadLibrary("bzz");
		Log.d("ZigbeeManagerImpl", "--- load bzz");
		
	}

	/**
	 * 
	 * @return The unique instance
	 */
	synchronized public static ZigbeeManagerImpl getInstance()
	{
		if(instance == null)
		{
			instance= new ZigbeeManagerImpl();
		}
		return instance;
	}
	
	/**
	 * Unpacks one 32-bit code. The low byte selects the listener kind, byte 1 is the confirmation
	 * or indication type, byte 2 the handle and byte 3 the endpoint. For example, 0x03020101 gives
	 * listener type 1, cnftype 1, handle 2 and ep 3. Each field is masked to 0..255, so a negative
	 * hdcnf cannot sign-extend into ep.
	 */
	public static void dispatchEvent(int hdcnf, int value2, int value3, int value4, int value5)
	{
		ZigbeeManagerImpl localManager = ZigbeeManagerImpl.getInstance();
		int listenerType = hdcnf & 0xff;
		int handle = (hdcnf >> 16) & 0xff;
		int ep = (hdcnf >> 24) & 0xff;
		int cnftype = (hdcnf >> 8) & 0xff;
		
		switch (listenerType)
		{
			case 1 :
				localManager.confInd(handle, cnftype, ep, value2, value3, value4, value5);
				break;
			case 2 : 
				localManager.sDescInd(handle, cnftype, ep, value2, value3, value4, value5);
				break;
			case 3 : 
				localManager.nwkInd(handle, value2);
				break;
			default : 
				ZDebug.printerror("Event type received not in range");
		}
		
	}

	/**
	 * Only a result of 0 marks the manager initialized. Any other code is returned unchanged, and
	 * the listener methods keep throwing.
	 */
	public int init() {
		Log.d("ZigBeeManagerImpl","+++ init0");
		int res = init0();
		Log.d("ZigBeeManagerImpl","--- init0 res : "+res);
		if (res == 0) {
			isInitialized = true;
		}
		return res;
	}
	
	/**
	 * Listeners are removed while isInitialized is still true, because the removeAll methods throw
	 * once it is false. Calling close before a successful init throws RuntimeException, and close0
	 * is not reached.
	 */
	public int close() {
		//unregister all listeners
		removeAllNetworkListener();
		removeAllConfListener();
		removeAllSDescListener();
		isInitialized = false;
		return close0();
	}
	
	public int reset() {
		return reset0();
	}
	
	public int amplify(int level) {
		// Returns -1 without calling native code until init has succeeded, or after close.
		if(isInitialized) {
			return amplify0(level);
		}
		
		return -1;
	}
	
	/**
	 * ep comes from a masked byte (0..255), so the short cast never changes its value. s must not
	 * be null.
	 */
	private boolean checkEp(SimpleDesc s, short ep) {
		boolean res = false;
		if (s.getEndpoint().getId() == ep){
			res = true;
		}
		return res;
	}
	
	private void confInd(final int handle, int cnftype, int ep, int value2, int value3, int value4, int value5) {
		synchronized (confListenerList) {
			// A callback may remove listeners, so the loop runs over a copy and skips those gone.
			Object[] listeners = confListenerList.toArray();
			for (int j = 0; j < listeners.length; j++) {
				Object ob = listeners[j];
				if (!confListenerList.contains(ob)) continue;
				// Every listener in confListenerList has an entry here, because add and remove
				// change both collections under the same lock. checkEp dereferences s, so the two
				// must stay in step.
				SimpleDesc s = (SimpleDesc) confHash.get(ob);
				switch (cnftype) {
					// Endpoint registration and unregistration confirmations reach only listeners
					// whose SimpleDesc matches ep. Types 3 to 7 go to every listener. Unknown
					// types are dropped silently.
					case CnfCallbackType.CB_REG_EP :
						if ( checkEp(s, (short) ep) ) {
							((ConfListener)ob).apsConfirmation(ConfListener.APS_REGISTER_EP_CNF, handle, new Integer(value2));
						}
						break;
					case CnfCallbackType.CB_UNREG_EP :
						if (checkEp(s, (short) ep)) {
							((ConfListener)ob).apsConfirmation(ConfListener.APS_UNREGISTER_EP_CNF, handle, new Integer(value2));
						}
						break;
					case CnfCallbackType.CB_STARTNETWORK :
						((ConfListener)ob).zdoConfirmation(ConfListener.ZDO_STARTNETWORK_CNF, handle, new Integer(value2));
						break;
					case CnfCallbackType.CB_LEAVE :
						((ConfListener)ob).zdoConfirmation(ConfListener.ZDO_MGMTLEAVE_CNF, handle, new Integer(value2));
						break;
					case CnfCallbackType.CB_RESET :
						((ConfListener)ob).zdoConfirmation(ConfListener.ZDO_RESET_CNF, handle, new Integer(value2));
						break;
					case CnfCallbackType.CB_NWKADDR :
						((ConfListener)ob).zdoResponse(ConfListener.ZDO_NWKADDR_RSP, handle, new NwkAddrRsp(value2, new TAddress16(value3)));
						break;
					case CnfCallbackType.CB_DATA_CNF :
						((ConfListener)ob).apsConfirmation(ConfListener.APS_DATA_CNF, handle, new DataConf(value2, value3));
						break;
					default : 
						break;
				}
			}
		}
	}
	
	/**
	 * 
	 * @param listener The ConfListener requiring notification from this manager
	 * @throws RuntimeException if Zigbee is not initialized
	 */
	public void addConfListener(ConfListener listener, SimpleDesc sDesc) throws RuntimeException {
		//data check
		if(listener == null)
		{
			throw new NullPointerException();
		}

		if(sDesc == null)
		{
			throw new NullPointerException();
		}
		
		if(!isInitialized)
		{
			throw new RuntimeException("Zigbee not initialized");
		}

		//synch
		synchronized(confListenerList)
		{
			int i = confListenerList.size();
			for (int j = 0; j < i; j++) {
				ConfListener localListener = (ConfListener) confListenerList.elementAt(j);
				if (localListener == listener) {
					return;
				}
			}
			confListenerList.addElement(listener);
			confHash.put(listener, sDesc);
			// The native side gets mode 1 for each new listener, -1 for each removal and 0 when
			// the list is cleared. The duplicate check returns before this call, so adding the
			// same listener twice never sends a second 1.
			confListenerMngr0(1);
		}		
	}
    
	/**
	 * 
	 * @param listener The ConfListener not longer required to be notified by this manager
	 * @throws RuntimeException if Zigbee is not initialized
	 */
	public void removeConfListener(ConfListener listener) throws RuntimeException {
		//check data
		if(listener == null)
		{
			throw new NullPointerException();
		}
		
		if(!isInitialized)
		{
			throw new RuntimeException("Zigbee not initialized");
		}

		//synch
		synchronized(confListenerList)
		{
			int i = confListenerList.size();
			for (int j = 0; j < i; j++) {
				ConfListener localListener = (ConfListener) confListenerList.elementAt(j);
				if (localListener == listener) {
					// The loop breaks right after removal, so the index shift has no effect. The
					// add methods keep at most one copy of each listener.
					confListenerList.removeElementAt(j);
					confListenerMngr0(-1);
					confHash.remove(listener);
					break;
				}
			}	
		}
	}
	
	/**
	 * 
	 * remove all listeners and cache
	 * @throws RuntimeException if network is not initialized
	 */
	public void removeAllConfListener() throws RuntimeException {
		if(!isInitialized)
		{
			throw new RuntimeException("Zigbee not initialized");
		}
		//synch
		synchronized(confListenerList)
		{
			confListenerList.removeAllElements();
			confListenerMngr0(0);
			confHash.clear();
		}
	}
	
	/**
	 * Only ZclListeners whose SimpleDesc endpoint equals ep get the indication.
	 */
	private void sDescInd(final int handle, int cnftype, int ep, int value2, int value3, int value4, int value5) {
		synchronized (sDescListenerList) {
			Object[] listeners = sDescListenerList.toArray();
			for (int j = 0; j < listeners.length; j++) {
				Object obj = listeners[j];
				if (!sDescListenerList.contains(obj)) continue;
				SimpleDesc s = (SimpleDesc) sDescHash.get(obj);
				if ( checkEp(s, (short) ep) ) {
					getParamNotif(handle, obj, cnftype, ep, value2, value3, value4, value5);
				}
			}
		}
	}
	
	private class IndicationType {
		public static final int SDL_COMMAND = 1;
		public static final int SDL_ZCL_RESPONSE = 2;
		public static final int SDL_REPORT_ATTRIB = 3;
		public static final int SDL_ATTRIB_CHANGED = 4;
	}
	
	private void getParamNotif(final int handle, final Object obj, final int cnftype, final int ep, final int clId, 
				final int cmdId, int value4, int value5) {
		// Only SDL_COMMAND is dispatched. The other known types are ignored on purpose, and
		// unknown ones are only logged.
		switch (cnftype) {
			case IndicationType.SDL_COMMAND :
				clusterNotif(handle, obj, ep, clId, cmdId, value4, value5);
				break;
			case IndicationType.SDL_REPORT_ATTRIB :
			case IndicationType.SDL_ATTRIB_CHANGED :
			case IndicationType.SDL_ZCL_RESPONSE :
				break;
			default : 
				ZDebug.printerror("Error : wrong indication type");
		}
	}
	
	private void clusterNotif(final int handle, final Object obj, final int ep, final int clId, final int cmdId, int direction, int buffId) {
		// The lookup key joins cluster id, endpoint and the receiving cluster's direction. For
		// example, clId 6, ep 1 and direction 0 give "c6e1d0". The same parts in the same order must
		// be used wherever entries are put into HashCluIdEPCB.
		ParseCluster pc = (ParseCluster) HashCluIdEPCB.getInstance().get("c"+clId+"e"+ep+"d"+direction);
		if (pc != null) {
			pc.notify(handle, obj, cmdId);
		} else {
			ZDebug.printerror("Cluster "+clId+" on endpoint "+ep+"not found");
		}
	}

	/**
	 * 
	 * @param listener The ZclListener requiring notification from this manager
	 * @throws RuntimeException if Zigbee is not initialized
	 */
	public void addSDescListener(ZclListener listener, SimpleDesc sDesc) throws RuntimeException {
		//data check
		if(listener == null)
		{
			throw new NullPointerException();
		}

		if(sDesc == null)
		{
			throw new NullPointerException();
		}
		
		if(!isInitialized)
		{
			throw new RuntimeException("Zigbee not initialized");
		}

		//synch
		synchronized(sDescListenerList)
		{
			int i = sDescListenerList.size();
			for (int j = 0; j < i; j++) {
				ZclListener localListener = (ZclListener) sDescListenerList.elementAt(j);
				if (localListener == listener) {
					return;
				}
			}
			sDescListenerList.addElement(listener);
			sDescHash.put(listener, sDesc);
			sDescListenerMngr0(1);
		}		
	}
    
	/**
	 * 
	 * @param listener The ZclListener not longer required to be notified by this manager
	 * @throws RuntimeException if Zigbee is not initialized
	 */
	public void removeSDescListener(ZclListener listener) throws RuntimeException {
		//check data
		if(listener == null)
		{
			throw new NullPointerException();
		}
		
		if(!isInitialized)
		{
			throw new RuntimeException("Zigbee not initialized");
		}

		//synch
		synchronized(sDescListenerList)
		{
			int i = sDescListenerList.size();
			for (int j = 0; j < i; j++) {
				ZclListener localListener = (ZclListener) sDescListenerList.elementAt(j);
				if (localListener == listener) {
					sDescListenerList.removeElementAt(j);
					sDescListenerMngr0(-1);
					sDescHash.remove(listener);
					break;
				}
			}	
		}
	}
	
	/**
	 * 
	 * remove all listener
	 * @throws RuntimeException if network is not initialized
	 */
	public void removeAllSDescListener() throws RuntimeException {
		if(!isInitialized)
		{
			throw new RuntimeException("Zigbee not initialized");
		}
		//synch
		synchronized(sDescListenerList)
		{
			sDescListenerList.removeAllElements();
			sDescListenerMngr0(0);
			sDescHash.clear();
		}
	}
	
	/**
	 * data stays null for an unknown value2 or when the native read returns -1. Listeners are
	 * still called in that case, so networkInd must accept null. The read and the callbacks both
	 * run while nwkListenerList is locked.
	 */
	private void nwkInd(int handle, int value2) {
		Object data = null;
		synchronized (nwkListenerList) {
			switch (value2) {
				case NetworkListener.NETWORK_STARTED :
				case NetworkListener.NETWORK_LOST :
				case NetworkListener.NETWORK_LEFT :
					data = getNwkUpdate(handle);
					break;
				case NetworkListener.CHILD_JOINED : data = getChildJoined(handle);
					break;
				case NetworkListener.CHILD_REMOVED : data = getChildRemoved(handle);
					break;
				default : 
					ZDebug.printerror("nwkNotif not implemented");
					break;
			}
			Object[] listeners = nwkListenerList.toArray();
			for (int j = 0; j < listeners.length; j++) {
				NetworkListener localListener = (NetworkListener) listeners[j];
				if (!nwkListenerList.contains(localListener)) continue;
				localListener.networkInd(value2, data);
			}
		}
	}
	
	private native int getRemovedInd0(int handle, int[] data);
	
	private Object getChildRemoved(int handle) {
		int[] data = new int[5];
		RemovedIndication ri = null;
		int res = getRemovedInd0(handle, data);
		if (res != -1) {
			TAddress16 sa = new TAddress16(data[0]);
			// data[0] is the short address. data[1] to data[4] build the 64-bit address as four
			// ints.
			TAddress64 ea = new TAddress64(data[1], data[2], data[3], data[4]);
			ri = new RemovedIndication(sa, ea);
		}
		return ri;
	}
	
	private native int getJoinedInd0(int handle, int[] data);
	
	private Object getChildJoined(int handle) {
		int[] data = new int[6];
		JoinedIndication ji = null;
		int res = getJoinedInd0(handle, data);
		if (res != -1) {
			TAddress16 sa = new TAddress16(data[0]);
			TAddress64 ea = new TAddress64(data[1], data[2], data[3], data[4]);
			// data[5] is the sixth slot, so the array must hold 6 ints, one more than the removed
			// case.
			ji = new JoinedIndication(sa, ea, data[5]);
		}
		return ji;
	}
	
	private native int getNwkUpdateInd0(int handle, int[] data);
	
	private Object getNwkUpdate(int handle) {
		int[] data = new int[4];
		NetworkUpdate nu = null;
		int res = getNwkUpdateInd0(handle, data);
		if (res != -1) {
			TAddress16 psa = new TAddress16(data[0]);
			TAddress16 panId = new TAddress16(data[1]);
			// Array order is not argument order. data[3] is the short address, and data[2] goes in
			// as the third constructor argument.
			TAddress16 sa = new TAddress16(data[3]);
			nu = new NetworkUpdate(psa, panId, data[2], sa);
		}
		return nu;
	}
	
	/**
	 * 
	 * @param listener The NetworkListener requiring notification from this manager
	 * @throws RuntimeException if Network is not initialized
	 */
	public void addNetworkListener(NetworkListener listener) throws RuntimeException {
		//data check
		if(listener == null)
		{
			throw new NullPointerException();
		}

		if(!isInitialized)
		{
			throw new RuntimeException("Zigbee not initialized");
		}

		//synch
		synchronized(nwkListenerList)
		{
			int i = nwkListenerList.size();
			for (int j = 0; j < i; j++) {
				NetworkListener localListener = (NetworkListener) nwkListenerList.elementAt(j);
				if (localListener == listener) {
					return;
				}
			}
			nwkListenerList.addElement(listener);
			nwkNotifListenerMngr0(1);
		}
	}
	
	/**
	 * 
	 * @param listener The NetworkListener not longer required to be notified by this manager
	 * @throws RuntimeException if Zigbee is not initialized
	 */
	public void removeNetworkListener(NetworkListener listener) throws RuntimeException {
		//check data
		if(listener == null)
		{
			throw new NullPointerException();
		}

		if(!isInitialized)
		{
			throw new RuntimeException("Zigbee not initialized");
		}

		//synch
		synchronized(nwkListenerList)
		{
			int i = nwkListenerList.size();
			for (int j = 0; j < i; j++) {
				NetworkListener localListener = (NetworkListener) nwkListenerList.elementAt(j);
				if (localListener == listener) {
					nwkListenerList.removeElementAt(j);
					nwkNotifListenerMngr0(-1);
					break;
				}
			}
		}
	}
	
	/**
	 * 
	 * remove all listeners
	 * 
	 * @throws RuntimeException if network is not initialized
	 */
	public void removeAllNetworkListener() throws RuntimeException {
		if(!isInitialized)
		{
			throw new RuntimeException("Zigbee not initialized");
		}
		//synch
		synchronized(nwkListenerList)
		{
			nwkListenerList.removeAllElements();
			nwkNotifListenerMngr0(0);
		}
	}
	
    /**
     * add an endpoint in the sDesc list
     * @param sdesc
     */
    public void addSDesc(SimpleDesc sdesc) {
    	// Adds without a duplicate check and without a native call.
    	sDescList.addElement(sdesc);
    }

    /**
     * remove an endpoint from the list
     * @param sdesc
     */
    public void removeSDesc(SimpleDesc sdesc) {
    	// Removes only the first equal entry and does not call removeEndpoint0, unlike
    	// removeSDesc(int).
    	sDescList.removeElement(sdesc);
    }

    /**
     * 
     * @return number of endpoint registered
     */
	public int getSDescNum() {
		return sDescList.size();
	}

	/**
	 * 
	 * @param index
	 * @return an element from sDescList
	 */
	public SimpleDesc getSDesc(int index) {
		return (SimpleDesc)sDescList.elementAt(index);
	}

	/**
	 * 
	 * @return an enumeration to read all elements from sDescList
	 */
	public Enumeration getSDescElement() {
		return sDescList.elements();
	}

	/**
	 * remove an endpoint
	 * @param index
	 * @return the endpoint
	 */
	public SimpleDesc  removeSDesc(int index) {
		// An out-of-range index throws here, before anything is removed.
		SimpleDesc s = (SimpleDesc) sDescList.elementAt(index);
		sDescList.removeElementAt(index);
		removeEndpoint0(s.getEndpoint().getId());
		return s;
	}
	
	
}
