package com.weltevan.service;

/**
 * Interface of the service app that resets the Zigbee device; ZigbeeManager.resetZigbeeDevice
 * binds to it.
 */
interface IWelteVanService {
    void resetZb();
}
