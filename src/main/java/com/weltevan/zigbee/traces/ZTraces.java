/*
 * Declares an empty class in the traces package, with no members.
 */
package com.weltevan.zigbee.traces;

public class ZTraces {
}
