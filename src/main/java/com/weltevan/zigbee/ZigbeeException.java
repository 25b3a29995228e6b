package com.weltevan.zigbee;

/**
 * Base exception of the ZigBee API
 */

public class ZigbeeException extends Exception {
    /**
     * String describing the exception. Consult each implementation for further
     * details.
     *
     * @param errorString : string to be returned when getMessage
     */
    public ZigbeeException(String errorString) {
        // getMessage returns this text. The no-argument constructor leaves the message null.
        super(errorString);
    }

    /**
     * exception constructor
     */
    public ZigbeeException() {
    }
}
