package com.weltevan.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the separate service app that resets the Zigbee device. It does not touch any
 * device: resetZb only counts the resets, so that a caller can see that the reset was asked for.
 */
public class WelteVanService extends Service {

    private static int resets;

    private final IWelteVanService.Stub binder = new IWelteVanService.Stub() {
        public void resetZb() {
            synchronized (WelteVanService.class) {
                resets++;
            }
        }
    };

    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * @return the number of resets asked for since the class loaded.
     */
    public static synchronized int getResetCount() {
        return resets;
    }
}
