/*
 * Pins down the byte layout the protocol code relies on. U1, U2 and U4 accept only their unsigned
 * ranges and read big-endian bytes. PackUnpackUtil packs and unpacks signed ints, and CIU packs a
 * five-byte header made of one flag byte and a four-byte length.
 */
package belvilor.protocol;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import belvilor.utils.OverflowException;
import belvilor.utils.PackUnpackUtil;
import belvilor.utils.U1;
import belvilor.utils.U2;
import belvilor.utils.U4;

/** The unsigned types and the packet header the protocol is built on. */
class WireFormatTest {

    @Test
    void unsignedRangesAndByteOrder() throws Exception {
        assertThrows(OverflowException.class, () -> new U1(256));
        assertThrows(OverflowException.class, () -> new U1(-1));
        assertThrows(OverflowException.class, () -> new U2(0x10000));
        // Bytes are big-endian: 0xff 0xfe reads as 0xfffe, 65534.
        assertEquals(255, new U1(new byte[] { (byte) 0xff }, 0).getInt());
        assertEquals(0xfffe, new U2(new byte[] { (byte) 0xff, (byte) 0xfe }, 0).getInt());
        // U4 must return a long, or 0x80000001 would widen to a negative value and fail the
        // comparison.
        assertEquals(0x80000001L, new U4(new byte[] { (byte) 0x80, 0, 0, 1 }, 0).getInt());
        // Unpacked as a signed int, the same two bytes give -2, because 0xfffe sign-extends from
        // 16 bits.
        assertEquals(-2, PackUnpackUtil.unpackInt(new byte[] { (byte) 0xff, (byte) 0xfe }, 0, 2));
        assertArrayEquals(new byte[] { (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff }, PackUnpackUtil.packInt(-1));
        // packing into a reused buffer writes every byte of the field, and negatives keep their sign
        byte[] reused = { (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff };
        // U2 writes 0x00 0x01 over the 0xff filler, so it reads back as 1 rather than 0xff01.
        new U2(1).packIntInBuffer(reused, 0);
        assertEquals(1, new U2(reused, 0).getInt());
        // Four bytes of -2 are 0xff 0xff 0xff 0xfe, overwriting the 0x00 0x01 left at the start.
        PackUnpackUtil.packIntInBuffer(reused, 0, -2);
        assertArrayEquals(new byte[] { (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xfe }, reused);
    }

    @Test
    void ciuHeaderRoundTrip() {
        byte[] b = new byte[5];
        new CIU(0x28, 300).packCIU(b, 0);
        // 300 is 0x012c, so after flag 0x28 the length fills the last two of its four big-endian
        // bytes.
        assertArrayEquals(new byte[] { 0x28, 0, 0, 1, 0x2c }, b);
        CIU back = new CIU(b);
        assertEquals(0x28, back.getFlags());
        assertEquals(300, back.getLength());
        // a message header (flag 0x80) keeps its flag
        assertEquals(0x80, new CIU(new byte[] { (byte) 0x80, 0, 0, 0, 2 }).getFlags());
    }
}
