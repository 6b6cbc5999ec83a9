package unnamed;

public final class ZigZag {
	/**
	 * Decodes zig zag encoded 32-bit value {@code n}.
	 * 
	 * @param n value to zig zag decode
	 * @return the decoded value
	 */
	public static int zigZagDecode32(int n) {
		return -(n & 1) ^ (n >>> 1);
	}

	/**
	 * Decodes a zig zag encoded 64-bit value {@code n}.
	 * 
	 * @param n value to zig zag decode
	 * @return the decoded value
	 */
	public static long zigZagDecode64(long n) {
		return -(n & 1) ^ (n >>> 1);
	}
}
