/*
 * Records every callback of the three listener interfaces as a key "kind + code" with its value,
 * kept in two parallel lists in arrival order. Tests then count events or fetch the single value
 * of one key. onCommand also keeps the last command id.
 */
package com.weltevan.zigbee;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: plays each of the three listeners and records, in order, what reaches it.
 */
public class Recorder implements ConfListener, NetworkListener, ZclListener {
    private final List<String> keys = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    /**
     * commandId is -1 until onCommand first runs, and each later call overwrites it.
     */
    int commandId = -1;

    private void add(String kind, int code, Object value) {
        // The key joins the kind with the decimal code, so cluster 0xfc00 under "zcl" becomes
        // "zcl64512".
        keys.add(kind + code);
        values.add(value);
    }

    public void apsConfirmation(int code, int tag, Object value) {
        add("aps", code, value);
    }

    public void zdoConfirmation(int code, int tag, Object value) {
        add("zdo", code, value);
    }

    public void zdoResponse(int code, int tag, Object value) {
        add("rsp", code, value);
    }

    public void networkInd(int code, Object data) {
        add("nwk", code, data);
    }

    public void onCommand(Object param, int clusterId, int cmdId) {
        add("zcl", clusterId, param);
        commandId = cmdId;
    }

    /** How many events of this kind ("aps", "zdo", "rsp", "nwk", "zcl") and code came. */
    int count(String kind, int code) {
        int n = 0;
        for (String key : keys) {
            if (key.equals(kind + code)) {
                n++;
            }
        }
        return n;
    }

    /** The value of the one event of this kind and code, which must have come once. */
    Object only(String kind, int code) {
        // The failure message lists every key received so far, in order.
        assertEquals(kind + code + " in " + keys, 1, count(kind, code));
        // keys and values grow together, so the index of the first matching key picks out its
        // value.
        return values.get(keys.indexOf(kind + code));
    }

    boolean heardNothing() {
        return keys.isEmpty();
    }
}
