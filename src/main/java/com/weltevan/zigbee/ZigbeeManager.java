package com.weltevan.zigbee;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.weltevan.service.IWelteVanService;
import com.weltevan.zigbee.impl.ZigbeeManagerImpl;
import com.weltevan.zigbee.utils.ZConf;

import java.util.Enumeration;
import java.util.Vector;

/**
 * the ZigbeeManager creates the unique instance of ZigbeeManagerImpl
 * 
 */
public class ZigbeeManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final ZigbeeManager instance = new ZigbeeManager();

    private ZigbeeManagerImpl impl;

    /**
     * Log tag for this class's runtime class name.
     */
    private String TAG = this.getClass().getName();

    /**
     * this class groups all available zigbee configuration
     */
    private class ZbConfiguration {
        /**
         * distributes the configuration to the dedicated method.
         * 
         * @param param represents the parameter identifier of the value to set
         * @param value represents the value of the parameter
         * @return if the result is 0 the configuration is a success, another value indicates an errore code as follows :<br>
         *          value : error_code<br>
         *          0 : no error.<br>
         *          1 : unmatched parameter in java.<br>
         *          2 : error format in the value.<br>
         *          3 : wrong value for the parameter.<br>
         *          4 : unreachable code in private method<br>
         *          5 : unmatched parameter in native<br>
         * @throws NullPointerException if the parameter <i>value</i> is <b>null</b>
         */
        public int setConfig(int param, String value)
                throws NullPointerException {

            // Rejected before any parsing, so checkParameters can assume a non-null string.
            if (value == null) {
                throw new NullPointerException("null value");
            }
            
            ResultConf cnf = checkParameters(param, value);
            
            // The native setter is reached only when the parameter is known and the value fits its
            // type; any earlier code is returned unchanged.
            if( cnf.res == 0 ) {
                cnf.res = setConfig0( param, cnf.array );
            }
            
            return cnf.res;
        }
        
        /**
         * Pairs a parameter id with one of the TYPE_* codes that decides how many trailing bytes
         * of the value are kept.
         */
        class ConfigParam {
            int zcId;
            int type;
            
            public ConfigParam(int zcId, int type) {
                this.zcId = zcId;
                this.type = type;
            }
        }
        
        /**
         * res is the error code; array holds the bytes to pass on and is set only when res is 0.
         */
        class ResultConf {
            int res;
            short [] array;
        }
        
        Vector configParamList = new Vector();
        
        // Construction of configParamList vector (parameter id, value type)
        protected ZbConfiguration() {
            configParamList.addElement(new ConfigParam(ZConf.DEVICE_TYPE_ID, TYPE_UCHAR));
            configParamList.addElement(new ConfigParam(ZConf.CHANNEL_MASK_ID, TYPE_UINT));
            configParamList.addElement(new ConfigParam(ZConf.RX_ON_WHEN_IDLE_ID, TYPE_BOOL));
            configParamList.addElement(new ConfigParam(ZConf.EXT_PANID_ID, TYPE_ULONG));
            configParamList.addElement(new ConfigParam(ZConf.NWK_UNIQUE_ADDR_ID, TYPE_BOOL));
            configParamList.addElement(new ConfigParam(ZConf.NWK_ADDR_ID, TYPE_USHORT));
            configParamList.addElement(new ConfigParam(ZConf.NWK_PREDEFINED_PANID_ID, TYPE_BOOL));
            configParamList.addElement(new ConfigParam(ZConf.NWK_PANID_ID, TYPE_USHORT));
        }
        
        private ResultConf checkParameters(int param, String value) {
            ResultConf rCnf = new ResultConf();
            rCnf.res = 0;
            
            // The value is always treated as 16 bytes, one byte per short, most significant first.
            short [] shortValue = new short[16];
            StringBuffer strB = new StringBuffer();
            strB.append(value);
            
            ConfigParam cp = null;
            
            // looking for param id in config param list
            Enumeration e = configParamList.elements();
            while ( e.hasMoreElements() ) {
                cp = (ConfigParam)e.nextElement();
                if( cp.zcId == param) {
                    break;
                }
                // Reset on every miss, so cp is non-null after the loop only if a matching id was
                // found.
                cp = null;
            }
            
            if (cp != null) {
                // Format the string value
                int nbAppend = 32 - value.length();
                if (nbAppend < 0) {
                    rCnf.res =  3;
                } else {
                    // try to parse string value
                    try {
                        // add missing character
                        for (int i = 0; i < nbAppend; i++) {
                            strB.insert(0, "0");
                        }
                        // parse the zigbee configuration value
                        char[] chars = strB.toString().toCharArray();
                        // Each byte comes from two characters, so chars[2j] and chars[2j+1] fill
                        // shortValue[j]. A non-hex pair throws and gives error 2; the leading 0
                        // makes a sign in the pair throw too.
                        for (int j = 0; j < 16; j++) {
                            String pair = new String(chars, j * 2, 2);
                            shortValue[j] = Short.parseShort("0" + pair, 16);
                        }
                    } catch (NumberFormatException ex) {
                        rCnf.res =  2;
                    }
                }
                
                if( rCnf.res == 0 ) {
                    // Replaces rCnf, so the result here carries both the range code and the
                    // trimmed byte array.
                    rCnf = checkRange(shortValue, cp.type);
                }
            } else {
                // if the param is not found in config param list
                rCnf.res = 1;
            }
            
            return rCnf;
        }
        
        
        private final static int TYPE_BOOL = 0;
        private final static int TYPE_UCHAR = 1;
        private final static int TYPE_USHORT = 2;
        private final static int TYPE_UINT = 3;
        private final static int TYPE_ULONG = 4;
        private final static int TYPE_2ULONG = 5;

        /**
         * For each type, the leading bytes must all be zero. The trailing bytes are returned in
         * order, most significant first: 1 for bool and uchar, 2 for ushort, 4 for uint, 8 for
         * ulong, and all 16 for 2ulong. If a leading byte is non-zero, the result is error 3 with
         * no array.
         */
        private ResultConf checkRange(short[] value, int type) {

            ResultConf rCnf = new ResultConf();
            rCnf.res = 0;
            
            switch (type) {
                
                case TYPE_BOOL:   rCnf.res = 0;
                                  for (int i = 0; i < 15; i++) {
                                          if (value[i] != 0) {
                                              rCnf.res =  3;
                                          }
                                  }
                                  if (rCnf.res == 0) {
                                          // A bool also requires its single byte to be exactly 0
                                          // or 1. For example, "2" passes the leading-zero check
                                          // but still gives error 3.
                                          if (value[15] != 0 && value[15] != 1) {
                                              rCnf.res =  3;
                                          } else {
                                              rCnf.array = new short[1];
                                              rCnf.array[0] = value[15];
                                          }
                                  }
                                  break;
                
                case TYPE_UCHAR:  rCnf.res = 0;
                                  for (int i = 0; i < 15; i++) {
                                          if (value[i] != 0) {
                                              rCnf.res =  3;
                                          }
                                  }
                                  if (rCnf.res == 0) {
                                      rCnf.array = new short[1];
                                      rCnf.array[0] = value[15];
                                  }
                                  break;
                                  
                case TYPE_USHORT: rCnf.res = 0;
                                  for (int i = 0; i < 14; i++) {
                                      if (value[i] != 0) {
                                          rCnf.res =  3;
                                      }
                                  }

                                  if (rCnf.res == 0) {
                                      rCnf.array = new short[2];
                                      rCnf.array[0] = value[14];
                                      rCnf.array[1] = value[15];
                                  }
                                  break;

                case TYPE_UINT:   rCnf.res = 0;
                                  for (int i = 0; i < 12; i++) {
                                          if (value[i] != 0) {
                                              rCnf.res =  3;
                                          }
                                  }
                                  
                                  if (rCnf.res == 0) {
                                      rCnf.array = new short[4];
                                      rCnf.array[0] = value[12];
                                      rCnf.array[1] = value[13];
                                      rCnf.array[2] = value[14];
                                      rCnf.array[3] = value[15];
                                  }
                                  break;

                case TYPE_ULONG:  rCnf.res = 0;
                                  for (int i = 0; i < 8; i++) {
                                          if (value[i] != 0) {
                                              rCnf.res =  3;
                                          }
                                  }
                                  
                                  if (rCnf.res == 0) {
                                      rCnf.array = new short[8];
                                      rCnf.array[0] = value[8];
                                      rCnf.array[1] = value[9];
                                      rCnf.array[2] = value[10];
                                      rCnf.array[3] = value[11];
                                      rCnf.array[4] = value[12];
                                      rCnf.array[5] = value[13];
                                      rCnf.array[6] = value[14];
                                      rCnf.array[7] = value[15];
                                  }
                                  break;
                
                case TYPE_2ULONG: rCnf.res = 0;
                                  rCnf.array = value;
                                  break;
                                  
                // Reached only by a type code that none of the cases above handle.
                default: rCnf.res =  4;
                         break;
            }
            return rCnf;
        }
    }; // end ZbConfiguration class
    
    
    
    /**
     * @param param
     *          represents the parameter identifier of the value to set
     * @param value
     * <p>
     *          represents the value of the parameter
     */
    private native int setConfig0(int param, short[] value);
    
    /**
     * An inner class instance that needs this manager, so it is created as the manager's fields
     * initialise, before the constructor body runs.
     */
    private ZbConfiguration conf = new ZbConfiguration();
    
    /**
     * Private so the single static instance is the only one; the shared implementation is fetched
     * once here.
     */
    private ZigbeeManager() {
        impl = ZigbeeManagerImpl.getInstance();
    }

    /**
     * @return unique instance of the ZigbeeManager
     */
    public static ZigbeeManager getInstance() {
        return instance;
    }

    /**
     * Call the init method in the <b>CDLP</b>, start the Zigbee stack in CDLP
     * 
     * @return <b>0</b> if the init succeeds, otherwise an error code
     */
    public int init() {
        return impl.init();
    }

    /**
     * Call the close method in the <b>CDLP</b>, leaves the Zigbee network in
     * CDLP and closes Zigbee stack.
     * 
     * @return <b>0</b> if the close succeeds, otherwise an error code
     */
    public int close() {
        return impl.close();
    }

    /**
     * Amplifies power
     * 
     * @param value
     *            represents the power amplifier value
     * @return return 0 if amplification succeeds otherwise an error code
     * 
     */
    public int amplify(int value) {
        return impl.amplify(value);
    }

    /**
     * Configures the parameter of the Zigbee stack.<br>
     * The value is given as a string of at most 32 hex characters.<br> 
     * 
     * @param param 
     *        represents the parameter identifier of the value to set
     * @param value
     *        represents the value of the parameter
     * @return if the result is 0 the configuration is a success, another value
     *         indicates an errore code as follows :<br>
     *         value : error_code<br>
     *         0 : No error.<br>
     *         1 : [setConfiguration] unmatched parameter in java.<br>
     *         2 : [setConfiguration] error format in the parameter.<br>
     *         3 : [setConfiguration] wrong value for the parameter.<br>
     *         4 : [setConfiguration] unreachable code in private method.<br>
     *         5 : [setConfiguration] unmatched parameter in native.<br>
     */

    public int setConfiguration(int param, final String value) {
        // Throws NullPointerException when value is null, in addition to the codes listed above.
        return conf.setConfig(param, value);
    }

    /**
     * @return the number of simple descriptors registered.
     */
    public int simpleDescriptorCount() {
        return impl.getSDescNum();
    }

    /**
     * @return the simpleDescriptor at the index position. return null if there
     *         isn't any simple descriptor.
     */
    public SimpleDesc getSimpleDescriptor(int index) {
        return impl.getSDesc(index);
    }

    /**
     * @return an <b>Enumeration</b> of the current simple descriptor.
     */
    public Enumeration simpleDescriptorEnum() {
        return impl.getSDescElement();
    }

    /**
     * Removes the simple descriptor at the index position.
     * 
     * @param index
     *            represents the position of the simple descriptor to remove.
     * @return returns the simple descriptor removed. return null if there isn't
     *         any simple descriptor.
     */
    public SimpleDesc removeSimpleDescriptor(int index) {
        return impl.removeSDesc(index);
    }

    /**
     * @param listener
     *            represents the listener added for the given simple descriptor.
     */
    public void addConfListener(ConfListener listener, SimpleDesc sDesc) {
        impl.addConfListener(listener, sDesc);
    }

    /**
     * @param listener
     *            represents the listener to remove.
     */
    public void removeConfListener(ConfListener listener) {
        impl.removeConfListener(listener);
    }

    /**
     * Removes all the ConfListener of the impl
     */
    public void removeAllConfListener() {
        impl.removeAllConfListener();
    }

    /**
     * Adds a NetworkListener for the NWKevent
     * 
     * @param listener
     *            represents the listener added
     */
    public void addNetworkListener(NetworkListener listener) {
        impl.addNetworkListener(listener);
    }

    /**
     * Removes a NetworkListener For NWKevent
     * 
     * @param listener
     *            represnts the listener to remove
     */
    public void removeNetworkListener(NetworkListener listener) {
        impl.removeNetworkListener(listener);
    }

    /**
     * Removes all the NetworkListener of the impl
     */
    public void removeAllNetworkListener() {
        impl.removeAllNetworkListener();
    }

    /**
     * Adds a ZclListener for a given SimpleDesciptor
     * 
     * @param listener
     * @param sDesc
     */
    public void addZclListener(ZclListener listener, SimpleDesc sDesc) {
        impl.addSDescListener(listener, sDesc);
    }

    /**
     * Removes a ZclListener
     * 
     * @param listener
     */
    public void removeZclListener(ZclListener listener) {
        impl.removeSDescListener(listener);
    }

    /**
     * Removes all the ZclListener listeners.
     */
    public void removeAllZclListener() {
        impl.removeAllSDescListener();
    }

    
    /**
     * Closes and resets through impl, then binds to the remote service so it can reset the device.
     * Blocks the calling thread for up to 15 seconds. It returns either when the service thread
     * signals or when the timeout expires, and the caller cannot tell which. On the main thread,
     * where the connection is delivered, it returns at once and the reset follows.
     */
    public void resetZigbeeDevice(Activity activity) {
        Log.d(TAG, "+resetZigbeeDevice");
            
        impl.close();
        impl.reset(); // Reset ZigBee Device
        
        Intent intentWelteVanService = new Intent();
        intentWelteVanService.setClassName("com.weltevan.service", "com.weltevan.service.WelteVanService");
        intentWelteVanService.setAction("com.weltevan.service.DUMMY");
        
        // Kept in a field because the connection callback must unbind and rebind through the same
        // activity.
        mActivity = activity;
        resetDone = false;
        mActivity.bindService(intentWelteVanService, remoteConnection, Context.BIND_AUTO_CREATE);
        
        // wait for the service to reset the device, at most 15 seconds
        synchronized (syncObject) {
            try {
                // Woken by notifyAll in the service thread after resetZb returns, or released by
                // the timeout; resetDone keeps a signal sent before the wait. An interrupt is only
                // logged and the method returns.
                if (!resetDone && Looper.myLooper() != Looper.getMainLooper())
                    syncObject.wait(15000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }            
        }
        
        Log.d(TAG, "-resetZigbeeDevice");
    }
    
    IWelteVanService iWelteVanService;
    
    Activity mActivity; 
    
    ServiceConnection remoteConnection = new ServiceConnection() {

        // Only logged; iWelteVanService keeps its last value.
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG,"onServiceDisconnected");
        }

        // Runs each time the binding connects, including after the rebind in the retry path below.
        public void onServiceConnected(ComponentName name, IBinder service) {

            Log.d(TAG,"onServiceConnected");
            iWelteVanService = IWelteVanService.Stub.asInterface(service);

            // The remote call runs on a separate thread because onServiceConnected is delivered on
            // the application's main thread.
            new Thread()
            {
                public void run ()
                {
                    try {
                        iWelteVanService.resetZb();
                    } catch (RemoteException e) {
                        // The waiting caller is not notified on this path. It is released by a
                        // later successful retry or by its 15 second timeout.
                        e.printStackTrace();
                        
                        // rebind to the service and retry on the next connection
                        mActivity.unbindService(remoteConnection);
                        
                        Intent intentWelteVanService = new Intent();
                        intentWelteVanService.setClassName("com.weltevan.service", "com.weltevan.service.WelteVanService");
                        intentWelteVanService.setAction("com.weltevan.service.DUMMY");
                                                
                        mActivity.bindService(intentWelteVanService, remoteConnection, Context.BIND_AUTO_CREATE);
                        return;
                    }
                    
                    // Signals resetZigbeeDevice only after resetZb returned without a
                    // RemoteException.
                    synchronized (syncObject) {
                        resetDone = true;
                        syncObject.notifyAll();
                    }
                    
                    // Unbinds once the reset is done, so the binding lives only for this one
                    // reset.
                    mActivity.unbindService(remoteConnection);
                }
            }.start();
        }
    };
 
    /**
     * Monitor shared by resetZigbeeDevice and the service thread; it guards resetDone.
     */
    Object syncObject = new Object();

    boolean resetDone;
}
