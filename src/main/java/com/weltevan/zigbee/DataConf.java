package com.weltevan.zigbee;

/**
 * This class gives the status of a APSDE-DATA.request
 * See the Zigbee specifications and the API user guide for more informations
 */

public class DataConf {
    int status;
    int txTime;

    /**
     * Holds the status and transmit time of one APSDE-DATA.request confirmation, kept as given.
     */
    public DataConf(int status, int txtime) {
        this.status = status;
        this.txTime = txtime;
    }

    public int getStatus() {
        return status;
    }

    public int getTxTime() {
        return txTime;
    }

}
