/*
 * One RFCOMM link of the printer stand-in (StandInPrinter): the BluetoothSocket the app's next
 * createRfcommSocketToServiceRecord returns (Robolectric's ShadowBluetoothDevice hands out one
 * shared socket, which this puts in place), and, once the app has connected it, a thread reading
 * the app's bytes from the socket's output sink, cutting them into the commands of the printer's
 * protocol and passing each to the printer. Replies go back through the socket's input feeder, one
 * message per read of the app.
 */
package com.evvetor.devices;

import android.bluetooth.BluetoothSocket;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.Arrays;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.util.ReflectionHelpers;

final class PrinterLink {
  private static final long READ_WAIT_MS = 3000;

  private final StandInPrinter printer;
  private final BluetoothSocket socket;
  private final ShadowBluetoothSocket shadow;
  private final PipedInputStream fromApp;
  private final PipedOutputStream toApp;
  private final InputStream appSide;
  private volatile boolean closed;
  private Thread reader;

  /** A fresh socket, put where the app's next createRfcommSocketToServiceRecord finds it. */
  PrinterLink(StandInPrinter printer) {
    this.printer = printer;
    socket = Shadow.newInstanceOf(BluetoothSocket.class);
    shadow = Shadow.extract(socket);
    fromApp = shadow.getOutputStreamSink();
    toApp = shadow.getInputStreamFeeder();
    try {
      appSide = socket.getInputStream();
    } catch (IOException e) {
      throw new IllegalStateException(e); // the shadow's streams are made with it
    }
    ReflectionHelpers.setStaticField(ShadowBluetoothDevice.class, "bluetoothSocket", socket);
  }

  /** INIT until the app connects the socket, then CONNECTED, or CLOSED once it closed it. */
  String socketState() {
    Object state = ReflectionHelpers.getField(shadow, "state");
    return state.toString();
  }

  /** Makes the socket's connect fail, as paging a device that is off does. */
  void refuse(String reason) {
    shadow.setConnectException(new IOException(reason));
    try {
      socket.close();
    } catch (IOException e) {
      // the shadow's close does not throw
    }
  }

  void start() {
    reader = new Thread(this::serve, "StandInPrinter-link");
    reader.setDaemon(true);
    reader.start();
  }

  boolean isOpen() {
    return !closed;
  }

  private void serve() {
    try {
      while (true) command(readByte());
    } catch (IOException e) {
      // the app closed its end, or the printer closed the link
    } finally {
      close();
      printer.onLinkClosed(this);
    }
  }

  private void command(int head) throws IOException {
    switch (head) {
      case 0x00: // 12 of them wake the printer up
        printer.wake();
        break;
      case 0x10:
        if (readByte() == 0xFF) settingsCommand(readByte());
        break;
      case 0x1F:
        printCommand(readByte());
        break;
      case 0x1B:
        int esc = readByte();
        if (esc == 0x4A) printer.feedDots(readByte());
        if (esc == 0x10) bootloaderFrame();
        break;
      case 0x1D:
        if (readByte() == 0x0C) printer.note("reposition");
        break;
      case 0xFB:
        if (readByte() == 0xAA) updateFrame();
        break;
      case 0xFC:
        if (readByte() == 0xFF) sdkFrame();
        break;
      default:
        printer.note(String.format("unknown byte %02X", head));
    }
  }

  /** 10 FF ..: queries and settings. */
  private void settingsCommand(int code) throws IOException {
    switch (code) {
      case 0x20: // F0 model, F1 firmware, F2 serial number, EF boot version
        reply(printer.info(readByte()));
        break;
      case 0x13:
        reply(printer.autoShutdown());
        break;
      case 0x50: // F1
        readByte();
        reply(printer.battery());
        break;
      case 0x40:
        reply(printer.status());
        break;
      case 0x11:
        reply(printer.params());
        break;
      case 0x10: // 00 density
        readByte();
        reply(printer.setDensity(readByte()));
        break;
      case 0x12: // minutes, high byte first
        reply(printer.setAutoShutdown(readU16()));
        break;
      case 0x04:
        reply(printer.restoreFactorySettings());
        break;
      case 0xF1: // 03 enables the print head, 45 disables it
        printer.enableHead(readByte() == 0x03);
        break;
      case 0xE0: // AA AA
        readFully(2);
        printer.enterUpdateMode();
        break;
      default:
        printer.note(String.format("unknown command 10 FF %02X", code));
    }
  }

  /** 1F ..: paper, feed and image. */
  private void printCommand(int code) throws IOException {
    switch (code) {
      case 0x80: // mode, paper type
        int mode = readByte();
        reply(printer.setPaperType(mode, readByte()));
        break;
      case 0x11: // 50 forward, 51 back
        printer.note(readByte() == 0x50 ? "feed line" : "back line");
        break;
      case 0x10: // bytes per row, rows, compressed size (all high byte first), compressed raster
        int widthBytes = readU16();
        int height = readU16();
        int size = (readU16() << 16) | readU16();
        printer.image(widthBytes, height, readFully(size));
        break;
      default:
        printer.note(String.format("unknown command 1F %02X", code));
    }
  }

  /** 1B 10 length(2) 00 00 body sum: the ITP05/06 firmware loader. */
  private void bootloaderFrame() throws IOException {
    byte[] length = readFully(2);
    byte[] pad = readFully(2);
    byte[] body = readFully(((length[0] & 0xFF) << 8) | (length[1] & 0xFF));
    int sum = 0x1B + 0x10 + sum(length) + sum(pad) + sum(body);
    reply(printer.loader(body, (sum & 0xFF) == readByte()));
  }

  /** FB AA length(2) command payload sum: the ITP05S/06S update. */
  private void updateFrame() throws IOException {
    byte[] length = readFully(2);
    int command = readByte();
    byte[] payload = readFully(((length[0] & 0xFF) << 8) | (length[1] & 0xFF));
    int sum = 0xFB + 0xAA + sum(length) + command + sum(payload);
    reply(printer.update(command, payload, (sum & 0xFF) == readByte()));
  }

  /** FC FF length(2) FF command data xor: LJFirmwareUpdater's frames (FrameExchange). */
  private void sdkFrame() throws IOException {
    byte[] length = readFully(2);
    int group = readByte();
    byte[] rest = readFully(((length[0] & 0xFF) << 8) | (length[1] & 0xFF));
    int xor = 0xFC ^ 0xFF ^ length[0] ^ length[1] ^ group;
    for (byte b : rest) xor ^= b;
    boolean ok = (xor & 0xFF) == readByte() && group == 0xFF && rest.length > 0;
    byte[] data = rest.length > 0 ? Arrays.copyOfRange(rest, 1, rest.length) : rest;
    reply(printer.sdk(ok ? rest[0] & 0xFF : -1, data));
  }

  private void reply(byte[] message) {
    if (message != null) printer.send(this, message);
  }

  /**
   * Writes one message to the app, on the printer's one sending thread, once the app has read the
   * previous one: the app takes each read as one message.
   */
  void deliver(byte[] message) {
    if (closed) return;
    try {
      long deadline = System.currentTimeMillis() + READ_WAIT_MS;
      while (appSide.available() > 0) {
        if (System.currentTimeMillis() > deadline) {
          printer.note("app stopped reading, dropped a reply");
          return;
        }
        Thread.sleep(1);
      }
      toApp.write(message);
      toApp.flush();
    } catch (IOException e) {
      close();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  /** Ends the link: the app reads the end of the stream, its writes fail. */
  void close() {
    if (closed) return;
    closed = true;
    try {
      toApp.close();
      fromApp.close();
    } catch (IOException e) {
      // closing pipes does not fail
    }
    if (reader != null && reader != Thread.currentThread()) reader.interrupt();
  }

  private int readByte() throws IOException {
    int b = fromApp.read();
    if (b < 0) throw new EOFException();
    return b;
  }

  private int readU16() throws IOException {
    return (readByte() << 8) | readByte();
  }

  private byte[] readFully(int n) throws IOException {
    byte[] bytes = new byte[n];
    int done = 0;
    while (done < n) {
      int got = fromApp.read(bytes, done, n - done);
      if (got < 0) throw new EOFException();
      done += got;
    }
    return bytes;
  }

  private static int sum(byte[] bytes) {
    int sum = 0;
    for (byte b : bytes) sum += b & 0xFF;
    return sum;
  }
}
