/*
 * Checks the value types in utils: parse reads decimal, parseHex reads hex, and toHexString prints
 * hex. Out-of-range, non-numeric or null input is refused with NumberFormatException, both by
 * constructors and by parsers. The IEEE address test checks that printing and then parsing give
 * back the same four parts.
 */
package com.weltevan.zigbee.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class ValuesTest {

    @Test
    public void valuesParseAndPrintInHex() {
        assertEquals(0xfffd, TAddress16.parseHex("fffd").getAddress()[0]);
        assertEquals("fffd", TAddress16.parse("65533").toHexString());
        // The address modes are 1 for a group, 2 for a short address and 3 for an IEEE address.
        assertEquals(2, TAddress16.parse("1").getAddressMode());
        TAddressGroup group = TAddressGroup.parseHex("1a");
        assertEquals(1, group.getAddressMode());
        assertEquals("1a", group.toHexString());
        TAddress64 ieee = TAddress64.parseHex("1a2b");
        assertEquals(3, ieee.getAddressMode());
        // TAddress64 holds four 16-bit parts, most significant first, so "1a2b" fills only the
        // last part.
        assertArrayEquals(new int[] {0, 0, 0, 0x1a2b}, ieee.getAddress());
        // Unlike short and group addresses, an IEEE address prints padded to 16 digits.
        assertEquals("0000000000001a2b", ieee.toHexString());

        assertEquals(ClustersId.GENERAL_ONOFF, TCluster.parseHex("6").getId());
        assertEquals(258, TDevice.parse("258").getId());
        assertEquals(240, TEndpoint.parseHex("f0").getId());
        assertEquals(TProfile.WELTEVAN, TProfile.parseHex("c435").getId());
        assertEquals(255, UByte.parseHexUByte("ff").intValue());
        // toString(16) gives the hex form, so 255 prints as ff.
        assertEquals("ff", UByte.parseUByte("255").toString(16));
        assertEquals(65535, UShort.parseHexUShort("ffff").intValue());
        assertEquals(0xffffffffL, UInt.parseHexUInt("ffffffff").longValue());
        assertEquals("ffffffff", UInt.parseUInt("4294967295").toString(16));
        // long2Value splits the 64-bit value into four 16-bit parts, high first: ffff, 0, 0, 1.
        assertArrayEquals(new int[] {0xffff, 0, 0, 1}, ULong.parseHexULong("ffff000000000001").long2Value());
    }

    @Test
    public void valuesRefuseWhatIsOutOfRangeOrNotANumber() {
        // Every entry, including null and empty strings, must throw NumberFormatException and not
        // some other exception. ULong takes exactly four parts, each from 0 to 0xffff, and 17 hex
        // digits are one digit too many for 64 bits.
        ThrowingRunnable[] refused = {
            () -> new UByte((short) 256), () -> UByte.parseUByte("256"), () -> UByte.parseUByte("-1"),
            () -> UByte.parseUByte(""), () -> UByte.parseUByte(null), () -> UByte.parseHexUByte("g"),
            () -> new UShort(-1), () -> UShort.parseUShort("65536"), () -> UShort.parseHexUShort("zz"),
            () -> UShort.parseUShort(null),
            () -> new UInt(-1), () -> UInt.parseUInt("4294967296"), () -> UInt.parseUInt("-1"),
            () -> UInt.parseUInt(null), () -> UInt.parseHexUInt("x1"),
            () -> new ULong(0x10000, 0, 0, 0), () -> new ULong(0, 0, 0, -1), () -> new ULong(new int[3]),
            () -> ULong.parseHexULong("10000000000000000"), () -> ULong.parseHexULong("zz"),
            () -> ULong.parseHexULong(null),
            () -> new TAddress16(0x10000), () -> TAddress16.parseHex("-1"), () -> new TAddressGroup(-1),
            () -> TAddressGroup.parse("x"), () -> new TAddress64(new int[] {0, 0, 0, 0x10000}),
            () -> TAddress64.parseHex("00112233445566778"),
            () -> new TEndpoint(256), () -> TEndpoint.parse("256"), () -> TEndpoint.parse("-1"),
        };
        for (ThrowingRunnable r : refused) {
            assertThrows(NumberFormatException.class, r);
        }
    }

    @Test
    public void ieeeAddressHexFormParsesBack() {
        // The first part 0x0011 prints with its leading zeros, so the string "0011a23300046677" is
        // 16 digits long and parses back to the same parts.
        TAddress64 ieee = new TAddress64(0x0011, 0xa233, 0x0004, 0x6677);
        String hex = ieee.toHexString();
        assertEquals(16, hex.length());
        assertArrayEquals(ieee.getAddress(), TAddress64.parseHex(hex).getAddress());
    }
}
