/*
 * The firmware side of the printer stand-in (StandInPrinter): the installed version and image,
 * and the three ways the app writes a new one. ITP05/06: after 10 FF E0 AA AA, 1B 10 loader
 * frames search, erase, write numbered packs and restart. ITP05S/06S: FB AA frames (prepare with
 * size and MD5, packs with CRC-16/XMODEM, confirm) and LJFirmwareUpdater's FC FF frames (the whole
 * file, packs, install). A finished image is checked (size, MD5 where announced) and installs a new
 * version. Not thread-safe: StandInPrinter calls it under its lock.
 */
package com.evvetor.devices;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Firmware {
  private static final byte[] OK = "OK".getBytes(StandardCharsets.US_ASCII);
  private static final byte[] ERROR = "ER".getBytes(StandardCharsets.US_ASCII);
  private static final int UPDATE_PACK_SIZE = 128; // FB AA packs
  private static final int SDK_PACK_SIZE = 256; // FC FF packs
  private static final int MAX_SIZE = 1 << 20;
  // refusal reasons of FB AA .. EE r and FC FF .. FF EE r
  private static final int PARSE_ERROR = 0x00;
  private static final int BAD_SIZE = 0x01;
  private static final int MD5_MISMATCH = 0x02;
  private static final int ALREADY_INSTALLED = 0x03;

  private final boolean sSeries;
  private final String modelName;
  private final String address;
  String version = "1.2.0";
  String versionAfterUpdate;
  byte[] installed;
  boolean updateMode;
  private Transfer transfer;

  Firmware(boolean sSeries, String modelName, String address) {
    this.sSeries = sSeries;
    this.modelName = modelName;
    this.address = address;
  }

  /** Power lost: an unfinished update is gone. */
  void reset() {
    updateMode = false;
    transfer = null;
  }

  /**
   * A 1B 10 frame (TattooOrder.searchDeviceOrder, eraseMemoryOrder, dexSendOrder,
   * restartDeviceOrder); body starts with the 6-byte part: type 00 00 00 length(2).
   */
  byte[] loader(byte[] body, boolean sumOk) {
    if (sSeries) return null; // the S models have no such loader
    if (!sumOk || body.length < 6) return ERROR;
    switch (body[0]) {
      case 0x02: // search
        return modelName.getBytes(StandardCharsets.US_ASCII);
      case 0x03: { // erase: 00, start and end address, high byte first
        if (!updateMode || body.length < 15) return ERROR;
        int size = readInt(body, 11) - readInt(body, 7);
        if (size <= 0 || size > MAX_SIZE) return ERROR;
        transfer = new Transfer(size, null, 0);
        return OK;
      }
      case 0x04: { // data: 00, pack index (4), length (2), bytes
        if (transfer == null || body.length < 13) return ERROR;
        int length = ((body[11] & 0xFF) << 8) | (body[12] & 0xFF);
        boolean taken = body.length == 13 + length
            && transfer.append(readInt(body, 7), body, 13, length);
        return taken ? OK : ERROR;
      }
      case 0x07: // restart: a fully written image runs now; no reply
        if (transfer != null && transfer.isComplete()) install(transfer.bytes());
        reset();
        return null;
      default:
        return ERROR;
    }
  }

  /**
   * An FB AA frame: 01 with no payload asks for the address (answered as bare text), 01 with size
   * (4, low byte first) and MD5 (32 hex characters) prepares an update, 02 carries a pack (number,
   * low byte first, bytes, CRC-16/XMODEM low byte first), 03 ends it. Replies are framed alike: 01
   * pack size (2, low byte first) protocol version 01; 02 pack number; 03; or EE reason.
   */
  byte[] update(int command, byte[] payload, boolean sumOk) {
    if (!sSeries) return null;
    if (!sumOk) return updateReply(0xEE, PARSE_ERROR);
    switch (command) {
      case 0x01: {
        if (payload.length == 0) {
          return address.replace(":", "").getBytes(StandardCharsets.US_ASCII);
        }
        if (payload.length != 36) return updateReply(0xEE, PARSE_ERROR);
        int size = (payload[0] & 0xFF) | (payload[1] & 0xFF) << 8 | (payload[2] & 0xFF) << 16
            | (payload[3] & 0xFF) << 24;
        String md5 = new String(payload, 4, 32, StandardCharsets.US_ASCII).toLowerCase(Locale.ROOT);
        int refused = refusal(size, md5);
        if (refused >= 0) return updateReply(0xEE, refused);
        transfer = new Transfer(size, md5, 1);
        return updateReply(0x01, UPDATE_PACK_SIZE & 0xFF, UPDATE_PACK_SIZE >> 8, 0x01);
      }
      case 0x02: {
        int length = payload.length - 4;
        if (length < 0) return updateReply(0xEE, PARSE_ERROR);
        int number = (payload[0] & 0xFF) | (payload[1] & 0xFF) << 8;
        int crc = (payload[length + 2] & 0xFF) | (payload[length + 3] & 0xFF) << 8;
        boolean taken = transfer != null && length <= UPDATE_PACK_SIZE
            && crc16Xmodem(payload, 2, length) == crc
            && transfer.append(number, payload, 2, length);
        return taken ? updateReply(0x02, number & 0xFF, number >> 8)
            : updateReply(0xEE, PARSE_ERROR);
      }
      case 0x03: {
        int reason = finish();
        return reason < 0 ? updateReply(0x03) : updateReply(0xEE, reason);
      }
      default:
        return updateReply(0xEE, PARSE_ERROR);
    }
  }

  /**
   * An FC FF frame of LJFirmwareUpdater (command FF 01/02/03, -1 for a bad frame): 01 carries the
   * whole file and is answered with pack size (2, low byte first) and check mode 02; 02 carries
   * pack number (2, low byte first), bytes and their CRC-16/MODBUS (2, low byte first) and is
   * answered with the number; 03 installs. Refusals are FF EE reason.
   */
  byte[] sdk(int command, byte[] data) {
    if (!sSeries) return null;
    switch (command) {
      case 0x01: {
        String md5 = md5(data);
        int refused = refusal(data.length, md5);
        if (refused >= 0) return sdkReply(0xEE, refused);
        transfer = new Transfer(data.length, md5, 1);
        return sdkReply(0x01, SDK_PACK_SIZE & 0xFF, SDK_PACK_SIZE >> 8, 0x02);
      }
      case 0x02: {
        if (data.length < 4) return sdkReply(0xEE, PARSE_ERROR);
        int number = (data[0] & 0xFF) | (data[1] & 0xFF) << 8;
        int length = data.length - 4;
        int crc = (data[length + 2] & 0xFF) | (data[length + 3] & 0xFF) << 8;
        boolean taken = transfer != null && length <= SDK_PACK_SIZE
            && crc16Modbus(data, 2, length) == crc
            && transfer.append(number, data, 2, length);
        return taken ? sdkReply(0x02, number & 0xFF, number >> 8) : sdkReply(0xEE, PARSE_ERROR);
      }
      case 0x03: {
        int reason = finish();
        return reason < 0 ? sdkReply(0x03) : sdkReply(0xEE, reason);
      }
      default:
        return sdkReply(0xEE, PARSE_ERROR);
    }
  }

  /** Why an announced image is refused, or -1. */
  private int refusal(int size, String md5) {
    if (size <= 0 || size > MAX_SIZE) return BAD_SIZE;
    if (installed != null && md5(installed).equals(md5)) return ALREADY_INSTALLED;
    return -1;
  }

  /** Installs the image received, or says why not. */
  private int finish() {
    Transfer done = transfer;
    transfer = null;
    if (done == null) return PARSE_ERROR;
    if (!done.isComplete()) return BAD_SIZE;
    byte[] image = done.bytes();
    if (!md5(image).equals(done.md5)) return MD5_MISMATCH;
    install(image);
    return -1;
  }

  private void install(byte[] image) {
    installed = image;
    version = versionAfterUpdate != null ? versionAfterUpdate : nextVersion(version);
    versionAfterUpdate = null;
  }

  /** An image being written: packs must come numbered in order from the first number. */
  private static final class Transfer {
    final int size;
    final String md5;
    final ByteArrayOutputStream data = new ByteArrayOutputStream();
    int next;

    Transfer(int size, String md5, int first) {
      this.size = size;
      this.md5 = md5;
      this.next = first;
    }

    boolean append(int number, byte[] from, int offset, int length) {
      if (number != next || data.size() + length > size) return false;
      data.write(from, offset, length);
      next++;
      return true;
    }

    boolean isComplete() {
      return data.size() == size;
    }

    byte[] bytes() {
      return data.toByteArray();
    }
  }

  /** FB AA length(2) command payload sum. */
  private static byte[] updateReply(int command, int... payload) {
    byte[] frame = new byte[6 + payload.length];
    frame[0] = (byte) 0xFB;
    frame[1] = (byte) 0xAA;
    frame[2] = (byte) (payload.length >> 8);
    frame[3] = (byte) payload.length;
    frame[4] = (byte) command;
    for (int i = 0; i < payload.length; i++) frame[5 + i] = (byte) payload[i];
    int sum = 0;
    for (int i = 0; i < frame.length - 1; i++) sum += frame[i] & 0xFF;
    frame[frame.length - 1] = (byte) sum;
    return frame;
  }

  /** FC FF length(2) FF code payload xor; the length counts code and payload. */
  private static byte[] sdkReply(int code, int... payload) {
    byte[] frame = new byte[7 + payload.length];
    frame[0] = (byte) 0xFC;
    frame[1] = (byte) 0xFF;
    frame[2] = (byte) ((1 + payload.length) >> 8);
    frame[3] = (byte) (1 + payload.length);
    frame[4] = (byte) 0xFF;
    frame[5] = (byte) code;
    for (int i = 0; i < payload.length; i++) frame[6 + i] = (byte) payload[i];
    byte xor = 0;
    for (int i = 0; i < frame.length - 1; i++) xor ^= frame[i];
    frame[frame.length - 1] = xor;
    return frame;
  }

  private static int readInt(byte[] bytes, int at) {
    return (bytes[at] & 0xFF) << 24 | (bytes[at + 1] & 0xFF) << 16 | (bytes[at + 2] & 0xFF) << 8
        | (bytes[at + 3] & 0xFF);
  }

  private static int crc16Modbus(byte[] bytes, int offset, int length) {
    int crc = 0xFFFF;
    for (int i = offset; i < offset + length; i++) {
      crc ^= bytes[i] & 0xFF;
      for (int bit = 0; bit < 8; bit++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
    }
    return crc;
  }

  private static int crc16Xmodem(byte[] bytes, int offset, int length) {
    int crc = 0;
    for (int i = offset; i < offset + length; i++) {
      crc ^= (bytes[i] & 0xFF) << 8;
      for (int bit = 0; bit < 8; bit++) crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
      crc &= 0xFFFF;
    }
    return crc;
  }

  static String md5(byte[] bytes) {
    try {
      StringBuilder hex = new StringBuilder();
      for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
        hex.append(String.format("%02x", b));
      }
      return hex.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  /** "1.2.0" gives "1.2.1": the last number goes up by one. */
  private static String nextVersion(String version) {
    Matcher last = Pattern.compile("(\\d+)(\\D*)$").matcher(version);
    if (!last.find()) return version + ".1";
    return version.substring(0, last.start()) + (Long.parseLong(last.group(1)) + 1) + last.group(2);
  }
}
