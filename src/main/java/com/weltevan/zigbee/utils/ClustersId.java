/*
 * Defines integer cluster ids grouped by high byte, a custom raw-data id, two class names built
 * from a shared package prefix, and isImplemented, which looks a cluster id up in the static value
 * array. With the array as declared, only WELTEVAN_RAW_DATA_ID is reported as implemented; nothing
 * here checks the other constants.
 */
package com.weltevan.zigbee.utils;

public class ClustersId {
    
	/**
	 * General ids run contiguously from 0x0000 to 0x0015.
	 */
	public static final int GENERAL_BASIC 				= 0x0000;
	public static final int GENERAL_POWER_CONFIGURATION = 0x0001;
	public static final int GENERAL_DEVICE_TEMPERATURE_CONFIGURATION = 0x0002;
	public static final int GENERAL_IDENTIFY			= 0x0003;
	public static final int GENERAL_GROUPS				= 0x0004;
	public static final int GENERAL_SCENES				= 0x0005;
	public static final int GENERAL_ONOFF				= 0x0006;
	public static final int GENERAL_ONOFF_SWITCH_CONFIGURATION		= 0x0007;
	public static final int GENERAL_LEVEL_CONTROL		= 0x0008;
	public static final int GENERAL_ALARMS				= 0x0009;
	public static final int GENERAL_TIME				= 0x000a;
	public static final int GENERAL_RSSI_LOCATION		= 0x000b;
	public static final int GENERAL_ANALOG_INPUT_BASIC  = 0x000c;
	public static final int GENERAL_ANALOG_OUTPUT_BASIC	= 0x000d;
	public static final int GENERAL_ANALOG_VALUE_BASIC	= 0x000e;
	public static final int GENERAL_BINARY_INPUT_BASIC	= 0x000f;
	public static final int GENERAL_BINARY_OUTPUT_BASIC	= 0x0010;
	public static final int GENERAL_BINARY_VALUE_BASIC	= 0x0011;
	public static final int GENERAL_MULTISTATE_INPUT_BASIC 	= 0x0012;
	public static final int GENERAL_MULTISTATE_OUTPUT_BASIC	= 0x0013;
	public static final int GENERAL_MULTISTATE_VALUE_BASIC	= 0x0014;
	public static final int GENERAL_COMMISSIONING		= 0x0015;
	
	
	
	/**
	 * Closure ids share the high byte 0x01.
	 */
	public static final int CLOSURE_SHADE_CONFIGURATION 	= 0x0100;
	public static final int CLOSURE_DOOR_LOCK 				= 0x0101;
	public static final int CLOSURE_WINDOW_COVERING			= 0x0102;
	
	/**
	 * HVAC ids share the high byte 0x02.
	 */
	public static final int HVAC_PUMP_CONFIGURATION_AND_CONTROL = 0x0200;
	public static final int HVAC_THERMOSTAT 					= 0x0201;
	public static final int HVAC_FAN_CONTROL					= 0x0202;
	public static final int HVAC_DEHUMIDIFICATION_CONTROL		= 0x0203;
	public static final int HVAC_THERMOSTAT_USER_INTERFACE_CONFIGURATION	= 0x0204;
	
	/**
	 * Both entries here share the high byte 0x03, GENERAL_BALLAST_CONFIGURATION included despite
	 * its prefix.
	 */
	public static final int LIGHTING_COLOR_CONTROL		= 0x0300;
	public static final int GENERAL_BALLAST_CONFIGURATION = 0x0301;
	
	/**
	 * Measurement and sensing ids run from 0x0400 to 0x0406.
	 */
	public static final int MEAS_SENSING_ILLUMINANCE_MEASUREMENT 	= 0x0400;
	public static final int MEAS_SENSING_ILLUMINANCE_LEVEL_SENSING 	= 0x0401;
	public static final int MEAS_SENSING_TEMPERATURE_MEASUREMENT		= 0x0402;
	public static final int MEAS_SENSING_PRESSURE_MEASUREMENT			= 0x0403;
	public static final int MEAS_SENSING_FLOW_MEASUREMENT				= 0x0404;
	public static final int MEAS_SENSING_RELATIVE_HUMIDITY_MEASUREMENT	= 0x0405;
	public static final int MEAS_SENSING_OCCUPANCY_SENSING				= 0x0406;
	
	/**
	 * Security and safety ids run from 0x0500 to 0x0502.
	 */
	public static final int SEC_SAFETY_IAS_ZONE						= 0x0500;
	public static final int SEC_SAFETY_IAS_ACE						= 0x0501;
	public static final int SEC_SAFETY_IAS_WD						= 0x0502;
	
	/**
	 * Protocol interface ids run contiguously from 0x0600 to 0x0613, twenty values in all.
	 */
	public static final int PROTO_INTERFACE_GENERIC_TUNNEL					= 0x0600;
	public static final int PROTO_INTERFACE_BACNET_PROTOCOL_TUNNEL			= 0x0601;
	public static final int PROTO_INTERFACE_ANALOG_INPUT_BACNET_REG			= 0x0602;
	public static final int PROTO_INTERFACE_ANALOG_INPUT_BACNET_EXT			= 0x0603;
	public static final int PROTO_INTERFACE_ANALOG_OUTPUT_BACNET_REG		= 0x0604;
	public static final int PROTO_INTERFACE_ANALOG_OUTPUT_BACNET_EXT		= 0x0605;
	public static final int PROTO_INTERFACE_ANALOG_VALUE_BACNET_REG			= 0x0606;
	public static final int PROTO_INTERFACE_ANALOG_VALUE_BACNET_EXT			= 0x0607;
	public static final int PROTO_INTERFACE_BINARY_INPUT_BACNET_REG			= 0x0608;
	public static final int PROTO_INTERFACE_BINARY_INPUT_BACNET_EXT			= 0x0609;
	public static final int PROTO_INTERFACE_BINARY_OUTPUT_BACNET_REG		= 0x060a;
	public static final int PROTO_INTERFACE_OUTPUT_BACNET_EXT				= 0x060b;
	public static final int PROTO_INTERFACE_VALUE_BACNET_REG				= 0x060c;
	public static final int PROTO_INTERFACE_VALUE_BACNET_EXT				= 0x060d;
	public static final int PROTO_INTERFACE_MULTISTATE_INPUT_BACNET_REG		= 0x060e;
	public static final int PROTO_INTERFACE_MULTISTATE_INPUT_BACNET_EXT		= 0x060f;
	public static final int PROTO_INTERFACE_MULTISTATE_OUTPUT_BACNET_REG	= 0x0610;
	public static final int PROTO_INTERFACE_MULTISTATE_OUTPUT_BACNET_EXT	= 0x0611;
	public static final int PROTO_INTERFACE_MULTISTATE_VALUE_BACNET_REG		= 0x0612;
	public static final int PROTO_INTERFACE_MULTISTATE_VALUE_BACNET_EXT		= 0x0613;
	
	public static final int SMART_ENERGY_METER 							= 0x0702;
	
	
	//WELTEVAN part:
	public static final int WELTEVAN_RAW_DATA_ID = 51110;
	
	/**
	 * The prefix is joined to the simple names below, so PASSTHROUGH reads
	 * com.weltevan.zigbee.zcl.weltevan.PassThrough.
	 */
	private static final String CLASS_PATH = "com.weltevan.zigbee.zcl.";
	/**
	 * CLASS_PATH and these names are compile-time constants, so the joined strings are fixed when
	 * compiled and the declaration order of the fields does not matter.
	 */
	public final static String PASSTHROUGH = CLASS_PATH + "weltevan.PassThrough";
	/**
	 * Uses the same prefix as PASSTHROUGH, giving com.weltevan.zigbee.zcl.weltevan.RawData.
	 */
	public final static String WELTEVAN_RAW_DATA = CLASS_PATH + "weltevan.RawData";
	
	/**
	 * Scans value from the start and stops at the first match, and an empty array gives false. For
	 * example, isImplemented(51110) matches value[0] and returns true, while
	 * isImplemented(GENERAL_ONOFF), which is 6, finds nothing and returns false.
	 */
	public static boolean isImplemented(int clusterId) {
		boolean res = false;
		// Each element is unboxed with intValue, so a null entry would throw NullPointerException.
		for (int i=0; i<value.length; i++) {
			if (value[i].intValue() == clusterId) {
				res = true;
				break;
			}
		}
		return res;
	}
	
	/**
	 * Lookup table for isImplemented, so an id placed here is reported as implemented. It is
	 * package-private and not final, so code in the same package can replace it, and class
	 * initialisation sets it before any call to isImplemented runs.
	 */
	static Integer[] value = new Integer[] {
	new Integer(ClustersId.WELTEVAN_RAW_DATA_ID)
	};
}
