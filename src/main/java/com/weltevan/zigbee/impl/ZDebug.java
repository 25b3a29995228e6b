package com.weltevan.zigbee.impl;

public class ZDebug {

    private static final boolean debug = true;

    private static native void setNativeTraceLevel0(int level);

    /**
     * Display the <b>s</b> argument on the standard output.
     * 
     * @param s
     */
    static void println(String s) {
        // Every line is prefixed with "[JZ]" so these messages can be picked out of shared output.
        System.out.println("[JZ] " + s);
    }

    /**
     * Display the <b>s</b> argument on the standard otuput.
     * 
     * @param s
     */
    static void print(String s) {
        // No prefix and no newline, so it can continue a line started by println.
        System.out.print(s);
    }

    /**
     * Display the <b>s</b> argument as an error on the standard output.
     * 
     * @param s
     */
    static void printerror(String s) {
        System.out.println("[JZ]<ERROR> " + s);
    }

    /**
     * Display the <b>s</b> argument as a warning on the standard output.
     * 
     * @param s
     */
    static void printWarning(String s) {
        // Printed as two lines, with no "[JZ]" prefix.
        System.out.println("### WARNING ###");
        System.out.println("### " + s + " ###");
    }

    /**
     * Set the Zigbee trace level of the native library.
     * 
     * @param level
     */
    static void setNativeTraceLevel(int level) {
        // Passes the level straight to the native library without checking it.
        setNativeTraceLevel0(level);
    }

}
