/*
 * One 1-bit page image as the printer stand-in (StandInPrinter) received it in a 1F 10 frame:
 * widthBytes bytes per row, the leftmost dot in the high bit, a set bit printing a dot. decode
 * undoes the run-length code of com.jniclass.Compress.codeESC (stubs/java), as the printer's
 * firmware does.
 */
package com.evvetor.devices;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public final class Raster {
  private final int widthBytes;
  private final int height;
  private final byte[] bits;

  Raster(int widthBytes, int height, byte[] bits) {
    this.widthBytes = widthBytes;
    this.height = height;
    this.bits = bits;
  }

  /**
   * Decodes Compress.codeESC's runs (control byte 0x00..0x7F: that many + 1 literal bytes follow;
   * 0x80..0xFF: the next byte, (c & 0x7F) + 3 times). Fails unless they give exactly
   * widthBytes * height bytes.
   */
  static Raster decode(int widthBytes, int height, byte[] packed) {
    ByteArrayOutputStream out = new ByteArrayOutputStream(widthBytes * height);
    int i = 0;
    while (i < packed.length) {
      int control = packed[i++] & 0xFF;
      if (control < 0x80) {
        int n = control + 1;
        if (i + n > packed.length) throw new IllegalArgumentException("literal run past the end");
        out.write(packed, i, n);
        i += n;
      } else {
        if (i >= packed.length) throw new IllegalArgumentException("repeat run without its byte");
        int n = (control & 0x7F) + 3;
        byte value = packed[i++];
        for (int k = 0; k < n; k++) out.write(value);
      }
    }
    if (out.size() != widthBytes * height) {
      throw new IllegalArgumentException(
          "decoded " + out.size() + " bytes for " + widthBytes + " x " + height);
    }
    return new Raster(widthBytes, height, out.toByteArray());
  }

  public int getWidthBytes() {
    return widthBytes;
  }

  /** In dots: 8 per byte, including the padding bits of the last byte of a row. */
  public int getWidth() {
    return widthBytes * 8;
  }

  public int getHeight() {
    return height;
  }

  /** The rows, widthBytes bytes each, top row first. */
  public byte[] getBits() {
    return bits.clone();
  }

  public boolean isDot(int x, int y) {
    return (bits[y * widthBytes + x / 8] & (0x80 >> (x % 8))) != 0;
  }

  public int countDots() {
    int dots = 0;
    for (byte b : bits) dots += Integer.bitCount(b & 0xFF);
    return dots;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof Raster && ((Raster) other).widthBytes == widthBytes
        && Arrays.equals(((Raster) other).bits, bits);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(bits) * 31 + widthBytes;
  }

  @Override
  public String toString() {
    return "Raster(" + getWidth() + " x " + height + ", " + countDots() + " dots)";
  }
}
