package com.weltevan.zigbee;

/**
 * Listener for cluster command indications.
 */
public interface ZclListener {

    /**
     * The callback for all the cluster command indications. The implementation on the same cluster
     * Server or Client is up to the developer to be completed.
     *
     * @param param          object which has to be casted in the good type depending on the command id
     * @param clusterId      cluster id
     * @param clusterCmdInd  command id
     */
    void onCommand(Object param, int clusterId, int clusterCmdInd);
}
