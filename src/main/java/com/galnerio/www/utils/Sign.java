/*
 * Computes the sign that NetAccess.setParams3 adds to each request. The pairs are sorted in String
 * order, joined with no separator, hashed as UTF-8 bytes and written out as lowercase hex.
 */
package com.galnerio.www.utils;

import java.security.MessageDigest;
import java.util.Arrays;

public class Sign {
	/** The MD5 hex of the given name+value strings, sorted and joined, so their order does not count. */
	public static String getSign(String... pairs) {
		// Cloned so the sort leaves the caller's array in its own order.
		String[] sorted = pairs.clone();
		Arrays.sort(sorted);
		StringBuilder joined = new StringBuilder();
		for (String pair : sorted) {
			joined.append(pair);
		}
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(joined.toString().getBytes("UTF-8"))) {
				// %02x keeps a leading zero on small bytes, so the 16 digest bytes always give 32
				// characters.
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			// Reached only if the platform lacks MD5 or UTF-8.
			throw new IllegalStateException(e);
		}
	}
}
