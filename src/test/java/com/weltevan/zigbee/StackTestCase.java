/*
 * Runs each stack test under Robolectric, gives it the ZigbeeManager and closes the manager after
 * every test. The helpers create endpoints with the WELTEVAN profile, device 1 and a byte of 1,
 * with increasing checks: create only creates, endpoint asserts the result is not null, and
 * registered also registers it.
 */
package com.weltevan.zigbee;

import static org.junit.Assert.assertNotNull;

import com.weltevan.zigbee.utils.TDevice;
import com.weltevan.zigbee.utils.TEndpoint;
import com.weltevan.zigbee.utils.TProfile;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Test base: the manager on the stack's stand-in, closed after each test. The stack keeps its
 * endpoints for the JVM's life, so each test uses endpoint ids of its own.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StackTestCase {
    protected final ZigbeeManager zb = ZigbeeManager.getInstance();

    @After
    public void closeStack() {
        try {
            // close throws a RuntimeException when the stack is not running, which also happens
            // after tests that never call init.
            zb.close();
        } catch (RuntimeException notInitialized) {
            // the test closed it already
        }
    }

    /**
     * Returns null when the stack refuses the endpoint, for example when the id is already taken.
     */
    protected static SimpleDesc create(int ep) {
        return SimpleDesc.create(new TProfile(TProfile.WELTEVAN), new TEndpoint(ep), new TDevice(1), (byte) 1);
    }

    protected static SimpleDesc endpoint(int ep) {
        SimpleDesc sd = create(ep);
        assertNotNull("endpoint " + ep, sd);
        return sd;
    }

    protected static SimpleDesc registered(int ep) {
        SimpleDesc sd = endpoint(ep);
        // The return code of registerEndpoint is not checked here.
        sd.registerEndpoint();
        return sd;
    }
}
