/*
 * Lookup table of the reflected CRC-16 with polynomial 0x8005 (0xA001 reflected), the
 * CRC-16/MODBUS table: LJFirmwareUpdater runs it byte-wise from 0xFFFF as
 * crc = (crc >>> 8) ^ table[(crc ^ b) & 0xFF], the reflected table-driven form.
 */
package app.bluetooth.client;

public final class CrcTable {
	public static final int[] table = new int[256];

	static {
		for (int i = 0; i < 256; i++) {
			int crc = i;
			for (int bit = 0; bit < 8; bit++) {
				crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
			}
			table[i] = crc;
		}
	}

	private CrcTable() {}
}
