/*
 * Shared Bluetooth-client helpers: a Handler on the main looper for posting work to the UI thread,
 * and byte-array concatenation.
 */
package app.bluetooth.client;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;

public abstract class BtUtils {
	static {
		Executors.newCachedThreadPool();
	}
	public static final Handler  mainHandler      = new Handler(Looper.getMainLooper());
	
	public static byte[] concat(byte[]... arrays) {
		int len = 0;
		// Arrays are joined in argument order; no arguments yields an empty array, and a null
		// element throws.
		for (byte[] b : arrays) len += b.length;
		byte[] out = new byte[len]; int pos = 0;
		for (byte[] b : arrays) { System.arraycopy(b, 0, out, pos, b.length); pos += b.length; }
		return out;
	}
}
