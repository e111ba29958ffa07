// Stand-in for the WeChat demo's MD5 helper: the lower-case hex MD5 digest of the bytes.
package net.sourceforge.simcpux;

import java.security.MessageDigest;

public final class MD5 {
	public static String getMessageDigest(byte[] buffer) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(buffer)) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			return null;
		}
	}
}
