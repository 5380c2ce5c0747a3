/*
 * Stream helper of the firmware updater: readAll reads a stream to its end as UTF-8 text
 * (LJFirmwareUpdater sends the text back as UTF-8 bytes in its first frame).
 */
package app.bluetooth.client;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class StreamUtil {
	private StreamUtil() {}

	/** Reads in to its end; the stream is left open. */
	public static String readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, n);
		}
		return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}
}
