/*
 * Text helpers of the printer SDK: toHex writes bytes as hexadecimal (ByteArray.toHexString).
 */
package com.evvetor.syztattooclassic.common;

public final class StringUtils {
  private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

  private StringUtils() {}

  /** Two upper-case digits per byte, no separators: {0x1F, 0xA0} gives "1FA0". */
  public static String toHex(byte[] bytes) {
    StringBuilder text = new StringBuilder(bytes.length * 2);
    for (byte b : bytes) {
      text.append(DIGITS[(b >> 4) & 0x0F]).append(DIGITS[b & 0x0F]);
    }
    return text.toString();
  }
}
