/*
 * Writes debug messages to the Android log under tag BtClient, first lazily creating one shared
 * instance.
 */
package app.bluetooth.client;

import android.util.Log;

public final class BtLogger {
	
	public static volatile BtLogger instance;
	
	public static void log(String msg) {
		if (instance == null) {
			synchronized (BtLogger.class) {
				if (instance == null) {
					instance = new BtLogger();
				}
			}
		}
		Log.d("BtClient", msg);
	}
}
