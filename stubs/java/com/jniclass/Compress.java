/*
 * Stand-in for the printer vendor's JNI compressor (com.jniclass.Compress; its native library
 * isn't served): codeESC packs the 1-bit raster of a stencil before TattooOrder.tattooPrintCompress
 * sends it in a 1F 10 image frame. It is a run-length code of its own, decoded by the printer
 * stand-in (stubs/devices).
 *
 * Format: a sequence of runs, each led by one control byte c.
 *   c = 0x00..0x7F  literal run: the next c + 1 bytes (1..128) are copied as they are.
 *   c = 0x80..0xFF  repeat run: the next byte stands for (c & 0x7F) + 3 copies of itself (3..130).
 * Runs of two equal bytes stay in literals. An empty raster gives an empty result. Blank rows
 * (0x00 bytes) shrink to 2 bytes per 130.
 */
package com.jniclass;

import java.io.ByteArrayOutputStream;

public final class Compress {
  private static final int MAX_LITERAL = 128;
  private static final int MIN_REPEAT = 3;
  private static final int MAX_REPEAT = 130;

  private Compress() {}

  public static byte[] codeESC(byte[] raster) {
    ByteArrayOutputStream out = new ByteArrayOutputStream(raster.length / 4 + 16);
    int literalStart = 0;
    int i = 0;
    while (i < raster.length) {
      int run = 1;
      while (i + run < raster.length && run < MAX_REPEAT && raster[i + run] == raster[i]) run++;
      if (run >= MIN_REPEAT) {
        writeLiterals(out, raster, literalStart, i);
        out.write(0x80 | (run - MIN_REPEAT));
        out.write(raster[i]);
        i += run;
        literalStart = i;
      } else {
        i += run;
      }
    }
    writeLiterals(out, raster, literalStart, raster.length);
    return out.toByteArray();
  }

  private static void writeLiterals(ByteArrayOutputStream out, byte[] raster, int from, int to) {
    while (from < to) {
      int n = Math.min(MAX_LITERAL, to - from);
      out.write(n - 1);
      out.write(raster, from, n);
      from += n;
    }
  }
}
