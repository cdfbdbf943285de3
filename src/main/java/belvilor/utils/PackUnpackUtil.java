package belvilor.utils;

/**
 * Big-endian helpers for the wire format: integers and floats go high byte first, and strings take
 * two bytes per char.
 */
public class PackUnpackUtil {

	/**
	 * Writes number into buffer[offset..offset+3], high byte first, and returns the offset just
	 * past it; 258 gives 00 00 01 02.
	 */
	public static int packIntInBuffer(byte buffer[], int offset, int number) {
		for (int i = 3; i >= 0; i--) {
			buffer[offset + i] = (byte) (number % 256);
			number >>= 8;
		}
		return offset + 4;
	}

	public static byte[] packInt(int number) {
		byte rc[] = new byte[4];
		/* Treat the value as unsigned 32 bits */
		long value = number;
		if (number < 0) {
			// Masking to the low 32 bits keeps the remainders below non-negative, so -1 becomes
			// 0xffffffff and packs as ff ff ff ff.
			value &= 0xffffffffL;
		}
		for (int i = 3; i >= 0; i--) {
			rc[i] = (byte) (value % 256);
			value /= 256;
		}
		return rc;
	}

	/**
	 * Uses the platform default charset, so more bytes than characters can be written; returns the
	 * offset after the last byte.
	 */
	public static int packString(byte buffer[], String string, int offset){
		/* Copies the bytes of the string into the buffer */
		int index = 0;
		byte rc[] = string.getBytes();
		while (index < rc.length) {
			buffer[offset++] = rc[index++];
		}
		return offset;
	}

	public static int packUnicodeString(byte buffer[], String string,
			int offset, boolean isLengthDescriptor) {
		// The prefix counts bytes, not chars: "AB" is written as 00 00 00 04 00 41 00 42.
		if (isLengthDescriptor) {
			offset = packIntInBuffer(buffer, offset, string.length() * 2);
		}
		return packUnicodeStringNL(buffer, string, offset, isLengthDescriptor);
	}

	/**
	 * Writes each char high byte first. Without a length descriptor every zero byte is written as
	 * 0xe0, so the output holds no zero byte; 'A' becomes e0 41.
	 */
	public static int packUnicodeStringNL(byte buffer[], String string,
			int offset, boolean isLengthDescriptor) {
		int index = 0;
		char tmpChar;
		while (index < string.length()) {
			tmpChar = string.charAt(index);
			buffer[offset] = (byte) (tmpChar >> 8);
			if (!isLengthDescriptor && buffer[offset] == 0) {
				buffer[offset] = (byte) 0xe0;
			}
			offset++;
			buffer[offset] = (byte) (tmpChar & 0xff);
			if (!isLengthDescriptor && buffer[offset] == 0) {
				buffer[offset] = (byte) 0xe0;
			}
			offset++;
			index++;
		}
		return offset;

	}

	/**
	 * Reads four bytes high byte first as IEEE float bits; 3f 80 00 00 gives 1.0f.
	 */
	public static float unpackFloat4(byte buffer[], int offset) {
		/* Number of bytes defines the positions of the bits to left shift */
		int tmpIntIndex;
		int tmpIntArr[] = new int[4];

		/* We need the unsigned decimal bits of the bytes to work properly */
		tmpIntArr[0] = 0x000000ff & buffer[offset];
		tmpIntArr[1] = 0x000000ff & buffer[offset + 1];
		tmpIntArr[2] = 0x000000ff & buffer[offset + 2];
		tmpIntArr[3] = 0x000000ff & buffer[offset + 3];

		/* Left shift the bits down an array */
		for (tmpIntIndex = 0; tmpIntIndex < 4; tmpIntIndex++) {
			tmpIntArr[tmpIntIndex] = tmpIntArr[tmpIntIndex]
					<< ((3 - tmpIntIndex) * 8);
		}

		/* Sum all the bits */
		int intBitSum = tmpIntArr[0] | tmpIntArr[1] | tmpIntArr[2]
				| tmpIntArr[3];

		/* Return the bit sum converted to float */
		return Float.intBitsToFloat(intBitSum);
	}

	/**
	 * Reads eight bytes the same way as double bits; 3f f0 followed by six zero bytes gives 1.0.
	 */
	public static double unpackFloat8(byte buffer[], int offset) {
		/* Number of bytes defines the positions of the bits to left shift */
		int i;
		long tmpLongArr[] = new long[8];

		/* We need the unsigned decimal bits of the bytes to work properly */
		tmpLongArr[0] = 0x00000000000000ff & buffer[offset + 0];
		tmpLongArr[1] = 0x00000000000000ff & buffer[offset + 1];
		tmpLongArr[2] = 0x00000000000000ff & buffer[offset + 2];
		tmpLongArr[3] = 0x00000000000000ff & buffer[offset + 3];
		tmpLongArr[4] = 0x00000000000000ff & buffer[offset + 4];
		tmpLongArr[5] = 0x00000000000000ff & buffer[offset + 5];
		tmpLongArr[6] = 0x00000000000000ff & buffer[offset + 6];
		tmpLongArr[7] = 0x00000000000000ff & buffer[offset + 7];

		/* Left shift the bits down an array */
		for (i = 0; i < 8; i++) {
			tmpLongArr[i] = tmpLongArr[i] << ((7 - i) * 8);
		}

		/* Sum all the bits */
		long longBitSum = tmpLongArr[0] | tmpLongArr[1] | tmpLongArr[2]
				| tmpLongArr[3] | tmpLongArr[4] | tmpLongArr[5]
				| tmpLongArr[6] | tmpLongArr[7];

		/* Return the bit sum converted to double */
		return Double.longBitsToDouble(longBitSum);
	}

	/**
	 * Reads max_len bytes high byte first and keeps the sign of only the first, so ff fe with
	 * max_len 2 gives -2 and 00 ff gives 255. Past four bytes, the earliest ones are shifted out.
	 */
	public static int unpackInt(byte buffer[], int offset, int max_len) {
		int i = 0;

		/* Init with the signed first byte, which carries the sign */
		int rc = buffer[offset + i];

		/* Loop through the rest of the value to return the integer */
		for (i = 1; i < max_len; i++) {
			rc <<= 8;

			// Adding 256 turns a negative byte into its unsigned value before the OR, so it cannot
			// set the higher bits.
			if (buffer[offset + i] >= 0) {
				rc |= buffer[offset + i];
			} else {
				rc |= (buffer[offset + i] + 256);
			}
		}
		return rc;
	}

	/**
	 * len counts chars, so 2 * len bytes are read from offset, high byte first.
	 */
	public static String unpackUnicodeString(byte buffer[], int offset, int len) {
		int i;
		char[] tmp = new char[len];
		for (i = 0; i < tmp.length; i++) {

			// A zero high byte yields the low byte as an unsigned value from 0 to 255.
			if (buffer[offset] == 0) {
				if (buffer[offset + 1] < 0) {
					tmp[i] = (char) (buffer[offset + 1] + 256);
				} else {
					tmp[i] = (char) (buffer[offset + 1]);
				}
			} else {

				tmp[i] = (char) ((((char) buffer[offset]) << 8) | ((char) (buffer[offset + 1] & (0x00ff))));
			}
			offset +=2;
		}
		return new String(tmp);
	}
}
