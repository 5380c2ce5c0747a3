/*
 * A simulated DP_ITP05/06 or DP_ITP05S/06S tattoo-stencil printer for Robolectric tests: a
 * Bluetooth Classic device that the app finds by discovery and opens an RFCOMM (SPP) link to,
 * answering every command of the app's protocol (TattooOrder, LJFirmwareUpdater) from its own
 * threads as the app's parsers expect, and keeping what a printer keeps: its settings, firmware
 * version, printed pages and physical state.
 *
 *   StandInPrinter printer = StandInPrinter.install(StandInPrinter.Model.ITP06S);
 *   ... the app discovers "DP_ITP06S_xxxx" and connects to printer.getAddress() ...
 *   printer.setLidOpen(true);                  // reports FF 02 on the open link
 *   printer.getPrintedPages().get(0).isDot(10, 20);
 *   printer.powerOff();                         // in @After: ends the link and the threads
 *
 * Threads: a radio thread plays the inquiry the app starts with BluetoothAdapter.startDiscovery
 * (ACTION_DISCOVERY_STARTED, ACTION_FOUND, then ACTION_DISCOVERY_FINISHED once setDiscoveryMillis
 * have passed or the app cancelled it, all sent on the main looper, so tests idle it) and accepts
 * the app's socket; a link thread reads commands; one sending thread writes every reply and
 * report, each once the app has read the one before. Robolectric's ShadowBluetoothDevice hands
 * every device the same socket, so one SPP device is served at a time.
 */
package com.evvetor.devices;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;

public final class StandInPrinter {
  /** The four printers; the S models update through FB AA and FC FF frames, the others 1B 10. */
  public enum Model {
    ITP05("ITP05", false, 2),
    ITP06("ITP06", false, 5),
    ITP05S("ITP05S", true, 2),
    ITP06S("ITP06S", true, 5);

    final String modelName;
    final boolean sSeries;
    final int maxDensity;

    Model(String modelName, boolean sSeries, int maxDensity) {
      this.modelName = modelName;
      this.sSeries = sSeries;
      this.maxDensity = maxDensity;
    }

    /** The Bluetooth name starts with this, e.g. DP_ITP06S. */
    public String namePrefix() {
      return "DP_" + modelName;
    }
  }

  // status byte of 10 FF 40 (MyBleUtils.parseByteToStatus)
  private static final int STATUS_PRINTING = 0x01;
  private static final int STATUS_LID_OPEN = 0x02;
  private static final int STATUS_NO_PAPER = 0x04;
  private static final int STATUS_LOW_BATTERY = 0x08;
  private static final int STATUS_OVERHEATED = 0x10;
  // state reports FF <index> (SyzTattooPrinterState.index)
  private static final int REPORT_NO_PAPER = 1;
  private static final int REPORT_LID_OPEN = 2;
  private static final int REPORT_OVERHEATED = 3;
  private static final int REPORT_LOW_BATTERY = 4;
  private static final int REPORT_LID_CLOSED = 5;

  private static final int LOW_BATTERY_PERCENT = 20;
  private static final byte[] OK = "OK".getBytes(StandardCharsets.US_ASCII);
  private static final byte[] ERROR = "ER".getBytes(StandardCharsets.US_ASCII);
  private static final byte PRINT_DONE = (byte) 0xAA;
  private static final int DEFAULT_DENSITY = 2;
  private static final int DEFAULT_SHUTDOWN_MINUTES = 10;
  private static final int DEFAULT_PAPER_TYPE = 0x40; // tattoo paper
  private static final long FOUND_AFTER_MS = 50;
  private static final ParcelUuid SPP = ParcelUuid.fromString("00001101-0000-1000-8000-00805F9B34FB");

  private final Model model;
  private final String address;
  private final String name;
  private final Application context;
  private final BluetoothAdapter adapter;
  private final BluetoothDevice device;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  // kept settings
  private int density = DEFAULT_DENSITY;
  private int autoShutdownMinutes = DEFAULT_SHUTDOWN_MINUTES;
  private int paperMode = 0x02;
  private int paperType = DEFAULT_PAPER_TYPE;
  private int savedPaperType = DEFAULT_PAPER_TYPE;
  private final String bootVersion = "1.0.3";
  private final String serialNumber;
  private final Firmware firmware;
  private byte[] lastInstalled;
  // physical state
  private boolean lidOpen;
  private boolean paperOut;
  private boolean overheated;
  private int batteryPercent = 80;
  // activity
  private boolean headEnabled;
  private Raster job;
  private Raster lastImage;
  private final List<Raster> printedPages = new ArrayList<>();
  private int fedDots;
  private final List<String> log = new ArrayList<>();
  private long printMillis = 300;
  private long discoveryMillis = 1000;

  private volatile boolean powered;
  private Thread radio;
  private volatile ScheduledExecutorService sender;
  private volatile PrinterLink pending;
  private volatile PrinterLink current;

  private StandInPrinter(Model model, String address) {
    this.model = model;
    this.address = address.toUpperCase(Locale.ROOT);
    String tail = this.address.replace(":", "").substring(8);
    this.name = model.namePrefix() + "_" + tail;
    this.serialNumber = model.modelName + "2409" + tail;
    this.firmware = new Firmware(model.sSeries, model.modelName, this.address);
    this.context = RuntimeEnvironment.getApplication();
    this.adapter = BluetoothAdapter.getDefaultAdapter();
    this.device = adapter.getRemoteDevice(this.address);
  }

  /** Installs a powered-on printer at DC:0D:30:12:AB:CD (or the given address); turns Bluetooth on. */
  public static StandInPrinter install(Model model) {
    return install(model, "DC:0D:30:12:AB:CD");
  }

  public static StandInPrinter install(Model model, String address) {
    StandInPrinter printer = new StandInPrinter(model, address);
    ShadowBluetoothAdapter shadowAdapter = Shadow.extract(printer.adapter);
    shadowAdapter.setEnabled(true);
    ShadowBluetoothDevice shadowDevice = Shadow.extract(printer.device);
    shadowDevice.setName(printer.name);
    shadowDevice.setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
    shadowDevice.setUuids(new ParcelUuid[] {SPP});
    printer.powerOn();
    return printer;
  }

  /** Starts answering pages and inquiries; a paper type set without saving (mode 01) is lost. */
  public synchronized void powerOn() {
    if (powered) return;
    powered = true;
    paperType = savedPaperType;
    sender = Executors.newSingleThreadScheduledExecutor(task -> {
      Thread thread = new Thread(task, "StandInPrinter-send");
      thread.setDaemon(true);
      return thread;
    });
    pending = new PrinterLink(this);
    radio = new Thread(this::radio, "StandInPrinter-radio");
    radio.setDaemon(true);
    radio.start();
  }

  /** Drops the link (the app reads the end of the stream), stops every thread; connects then fail. */
  public void powerOff() {
    Thread stopping;
    synchronized (this) {
      if (!powered) return;
      powered = false;
      stopping = radio;
      headEnabled = false;
      job = null;
      firmware.reset();
    }
    stopping.interrupt();
    try {
      stopping.join(1000);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    PrinterLink link = current;
    if (link != null) {
      link.close();
      Intent lost = new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED);
      lost.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
      broadcast(lost);
    }
    sender.shutdownNow();
    new PrinterLink(this).refuse("Connection refused: " + name + " is off");
  }

  public boolean isPowered() {
    return powered;
  }

  public Model getModel() {
    return model;
  }

  public String getAddress() {
    return address;
  }

  /** e.g. DP_ITP06S_ABCD: the model's prefix and the last four digits of the address. */
  public String getName() {
    return name;
  }

  public BluetoothDevice getDevice() {
    return device;
  }

  /** Whether the app holds an open link. */
  public boolean isConnected() {
    PrinterLink link = current;
    return link != null && link.isOpen();
  }

  // ---- what tests read -------------------------------------------------------------------------

  /** 0-based, as the app sends it (ITP06Printer sends level - 1). */
  public synchronized int getDensity() {
    return density;
  }

  public synchronized int getAutoShutdownMinutes() {
    return autoShutdownMinutes;
  }

  /** The paper type byte of the last 1F 80 (0x40 tattoo paper). */
  public synchronized int getPaperType() {
    return paperType;
  }

  /** 0x01 kept until power-off, 0x02 saved. */
  public synchronized int getPaperMode() {
    return paperMode;
  }

  public synchronized boolean isHeadEnabled() {
    return headEnabled;
  }

  public synchronized boolean isPrinting() {
    return job != null;
  }

  public synchronized boolean isInUpdateMode() {
    return firmware.updateMode;
  }

  public synchronized String getFirmwareVersion() {
    return firmware.version;
  }

  public synchronized void setFirmwareVersion(String version) {
    firmware.version = version;
  }

  /** The version the next finished update installs; by default the last number goes up by one. */
  public synchronized void setFirmwareVersionAfterUpdate(String version) {
    firmware.versionAfterUpdate = version;
  }

  /** The image the last finished update wrote, or null. */
  public synchronized byte[] getInstalledFirmware() {
    return firmware.installed == null ? null : firmware.installed.clone();
  }

  public String getSerialNumber() {
    return serialNumber;
  }

  public String getBootVersion() {
    return bootVersion;
  }

  /** Pages printed to the end, in order. */
  public synchronized List<Raster> getPrintedPages() {
    return new ArrayList<>(printedPages);
  }

  /** The last image received, printed or not. */
  public synchronized Raster getLastImage() {
    return lastImage;
  }

  /** Dots fed by ESC J (1B 4A n). */
  public synchronized int getFedDots() {
    return fedDots;
  }

  /** The commands received, by name ("queryStatus", "image 206x300", ...), and what went wrong. */
  public synchronized List<String> getCommandLog() {
    return new ArrayList<>(log);
  }

  public synchronized int getBatteryLevel() {
    return batteryPercent;
  }

  /** How long a page takes to print once the head is disabled (default 300 ms). */
  public synchronized void setPrintMillis(long millis) {
    printMillis = millis;
  }

  /** How long an inquiry runs before the phone ends it (default 1000 ms). */
  public synchronized void setDiscoveryMillis(long millis) {
    discoveryMillis = millis;
  }

  // ---- physical state: each change that a printer reports goes out as FF <index> ---------------

  /** Opening reports FF 02 and spoils a page being printed; closing reports FF 05. */
  public void setLidOpen(boolean open) {
    synchronized (this) {
      if (lidOpen == open) return;
      lidOpen = open;
      if (open) job = null;
    }
    report(open ? REPORT_LID_OPEN : REPORT_LID_CLOSED);
  }

  /** Running out reports FF 01 and spoils a page being printed. */
  public void setPaperOut(boolean out) {
    synchronized (this) {
      if (paperOut == out) return;
      paperOut = out;
      if (out) job = null;
    }
    if (out) report(REPORT_NO_PAPER);
  }

  /** Overheating reports FF 03 and spoils a page being printed. */
  public void setOverheating(boolean hot) {
    synchronized (this) {
      if (overheated == hot) return;
      overheated = hot;
      if (hot) job = null;
    }
    if (hot) report(REPORT_OVERHEATED);
  }

  /** Percent; dropping below 20 reports FF 04 and sets the low-battery status bit. */
  public void setBatteryLevel(int percent) {
    boolean nowLow;
    synchronized (this) {
      boolean wasLow = batteryPercent < LOW_BATTERY_PERCENT;
      batteryPercent = Math.max(0, Math.min(100, percent));
      nowLow = !wasLow && batteryPercent < LOW_BATTERY_PERCENT;
    }
    if (nowLow) report(REPORT_LOW_BATTERY);
  }

  // ---- commands (PrinterLink): each returns the reply, or null when the printer says nothing ----

  synchronized void note(String entry) {
    log.add(entry);
  }

  synchronized void wake() {
    if (log.isEmpty() || !log.get(log.size() - 1).equals("wake")) log.add("wake");
  }

  /** 10 FF 20 F0/F1/F2/EF: model, firmware version, serial number, boot version as text. */
  synchronized byte[] info(int which) {
    switch (which) {
      case 0xF0:
        log.add("queryModel");
        return ascii(model.modelName);
      case 0xF1:
        log.add("queryFirmwareVersion");
        return ascii(firmware.version);
      case 0xF2:
        log.add("querySerialNumber");
        return ascii(serialNumber);
      case 0xEF:
        log.add("queryBootVersion");
        return ascii(bootVersion);
      default:
        log.add(String.format("unknown query 10 FF 20 %02X", which));
        return null;
    }
  }

  /** 10 FF 13: the minutes in one byte. */
  synchronized byte[] autoShutdown() {
    log.add("queryAutoShutdown");
    return new byte[] {(byte) autoShutdownMinutes};
  }

  /** 10 FF 50 F1: the percent in two bytes, high byte first. */
  synchronized byte[] battery() {
    log.add("queryBattery");
    return new byte[] {(byte) (batteryPercent >> 8), (byte) batteryPercent};
  }

  /** 10 FF 40: one status byte. */
  synchronized byte[] status() {
    log.add("queryStatus");
    int status = (job != null ? STATUS_PRINTING : 0) | (lidOpen ? STATUS_LID_OPEN : 0)
        | (paperOut ? STATUS_NO_PAPER : 0) | (overheated ? STATUS_OVERHEATED : 0)
        | (batteryPercent < LOW_BATTERY_PERCENT ? STATUS_LOW_BATTERY : 0);
    return new byte[] {(byte) status};
  }

  /** 10 FF 11: density, paper type, paper mode. */
  synchronized byte[] params() {
    log.add("queryParams");
    return new byte[] {(byte) density, (byte) paperType, (byte) paperMode};
  }

  /** 10 FF 10 00 d: kept up to the model's highest level. */
  synchronized byte[] setDensity(int value) {
    log.add("setDensity " + value);
    density = Math.min(value, model.maxDensity);
    return OK;
  }

  /** 10 FF 12 hi lo. */
  synchronized byte[] setAutoShutdown(int minutes) {
    log.add("setAutoShutdown " + minutes);
    if (minutes > 60) return ERROR;
    autoShutdownMinutes = minutes;
    return OK;
  }

  /** 10 FF 04. */
  synchronized byte[] restoreFactorySettings() {
    log.add("restoreFactorySettings");
    density = DEFAULT_DENSITY;
    autoShutdownMinutes = DEFAULT_SHUTDOWN_MINUTES;
    paperMode = 0x02;
    paperType = savedPaperType = DEFAULT_PAPER_TYPE;
    return OK;
  }

  /** 1F 80 mode type: mode 01 keeps the type until power-off, 02 saves it. */
  synchronized byte[] setPaperType(int mode, int type) {
    log.add(String.format("setPaperType %02X %02X", mode, type));
    if (mode != 0x01 && mode != 0x02) return ERROR;
    paperMode = mode;
    paperType = type;
    if (mode == 0x02) savedPaperType = type;
    return OK;
  }

  /** 10 FF F1 03 / 45. Disabling the head after an image ends the page: AA once it is printed. */
  void enableHead(boolean enable) {
    Raster page;
    long after;
    synchronized (this) {
      log.add(enable ? "enablePrinter" : "disablePrinter");
      headEnabled = enable;
      page = enable ? null : job;
      after = printMillis;
    }
    if (page != null) later(() -> finishPage(page), after);
  }

  private void finishPage(Raster page) {
    synchronized (this) {
      if (job != page) return; // spoilt on the way
      job = null;
      printedPages.add(page);
    }
    PrinterLink link = current;
    if (link != null) link.deliver(new byte[] {PRINT_DONE});
  }

  /** 1F 10: the page starts printing; a fault keeps it from starting and is reported again. */
  void image(int widthBytes, int height, byte[] packed) {
    int fault;
    synchronized (this) {
      log.add("image " + widthBytes * 8 + "x" + height);
      try {
        lastImage = Raster.decode(widthBytes, height, packed);
      } catch (IllegalArgumentException e) {
        log.add("bad image: " + e.getMessage());
        return;
      }
      fault = lidOpen ? REPORT_LID_OPEN : paperOut ? REPORT_NO_PAPER
          : overheated ? REPORT_OVERHEATED : 0;
      if (fault == 0) job = lastImage;
    }
    if (fault != 0) report(fault);
  }

  /** 1B 4A n. */
  synchronized void feedDots(int dots) {
    log.add("feedDots " + dots);
    fedDots += dots;
  }

  /** 10 FF E0 AA AA: the ITP05/06 loader takes 1B 10 frames now. */
  synchronized void enterUpdateMode() {
    log.add("enterUpdateMode");
    firmware.updateMode = true;
  }

  /** 1B 10 .. (Firmware.loader). */
  synchronized byte[] loader(byte[] body, boolean sumOk) {
    log.add(String.format("loader %02X%s", body.length > 0 ? body[0] : -1, sumOk ? "" : " bad sum"));
    return logInstall(firmware.loader(body, sumOk));
  }

  /** FB AA .. (Firmware.update). */
  synchronized byte[] update(int command, byte[] payload, boolean sumOk) {
    log.add(String.format("update %02X%s", command, sumOk ? "" : " bad sum"));
    return logInstall(firmware.update(command, payload, sumOk));
  }

  /** FC FF .. (Firmware.sdk), command -1 for a bad frame. */
  synchronized byte[] sdk(int command, byte[] data) {
    log.add(String.format("sdk %02X", command & 0xFF));
    return logInstall(firmware.sdk(command, data));
  }

  private byte[] logInstall(byte[] reply) {
    if (firmware.installed != lastInstalled) {
      lastInstalled = firmware.installed;
      log.add("installed " + firmware.version);
    }
    return reply;
  }

  // ---- sending ----------------------------------------------------------------------------------

  /** A reply to a command of link, after whatever was sent before. */
  void send(PrinterLink link, byte[] message) {
    later(() -> link.deliver(message), 0);
  }

  /** Runs on the sending thread, after millis; nothing once powered off. */
  private void later(Runnable task, long millis) {
    try {
      if (powered) sender.schedule(task, millis, TimeUnit.MILLISECONDS);
    } catch (RejectedExecutionException e) {
      // powered off meanwhile
    }
  }

  private void report(int state) {
    PrinterLink link = current;
    if (link != null && powered) send(link, new byte[] {(byte) 0xFF, (byte) state});
  }

  synchronized void onLinkClosed(PrinterLink link) {
    if (current == link) current = null;
  }

  // ---- radio: inquiry and paging ------------------------------------------------------------------

  private void radio() {
    boolean inquiring = false;
    boolean found = false;
    long inquiryStart = 0;
    while (powered && RuntimeEnvironment.getApplication() == context) {
      long now = System.currentTimeMillis();
      boolean discovering = adapter.isDiscovering();
      if (discovering && !inquiring) {
        inquiring = true;
        found = false;
        inquiryStart = now;
        broadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
      } else if (discovering && !found && now - inquiryStart >= FOUND_AFTER_MS) {
        found = true;
        Intent intent = new Intent(BluetoothDevice.ACTION_FOUND);
        intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
        intent.putExtra(BluetoothDevice.EXTRA_NAME, name);
        intent.putExtra(BluetoothDevice.EXTRA_RSSI, (short) -58);
        broadcast(intent);
      } else if (discovering && now - inquiryStart >= discoveryMillis()) {
        adapter.cancelDiscovery();
        discovering = false;
      }
      if (inquiring && !discovering) {
        inquiring = false;
        broadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
      }
      accept();
      try {
        Thread.sleep(5);
      } catch (InterruptedException e) {
        return;
      }
    }
  }

  /** Once the app has taken the socket put out, serves it and puts out a fresh one. */
  private void accept() {
    PrinterLink link = pending;
    String state = link.socketState();
    if (state.equals("INIT")) return;
    pending = new PrinterLink(this);
    if (state.equals("CONNECTED")) {
      PrinterLink previous = current;
      if (previous != null) previous.close();
      current = link;
      link.start();
    }
  }

  private synchronized long discoveryMillis() {
    return discoveryMillis;
  }

  private void broadcast(Intent intent) {
    mainHandler.post(() -> context.sendBroadcast(intent));
  }

  private static byte[] ascii(String text) {
    return text.getBytes(StandardCharsets.US_ASCII);
  }
}
