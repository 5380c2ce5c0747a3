/*
 * CRC-16/XMODEM (polynomial 0x1021, initial value 0, no reflection, no final XOR), the check value
 * MyBleUtils.CRC16_XMODEM puts after each 05S/06S firmware pack (TattooOrder.handle0506sFirmwareData)
 * and the printer checks.
 */
package com.evvetor.syztattooclassic.utils;

public final class Crc16 {
  private Crc16() {}

  /** The CRC of data, 0..0xFFFF; "123456789" gives 0x31C3. */
  public static int getCrc16(byte[] data) {
    int crc = 0;
    for (byte b : data) {
      crc ^= (b & 0xFF) << 8;
      for (int bit = 0; bit < 8; bit++) {
        crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
      }
      crc &= 0xFFFF;
    }
    return crc;
  }
}
