/*
 * One RFCOMM (Serial Port Profile) link to a printer, made by BTManager.createConnection. connect
 * opens the socket on its own thread; then a reader thread hands every chunk one read of the
 * socket returns to the EventObserver, and writes go out in call order on one writer thread. The
 * link closes when the stream ends or fails, when a write fails, or through BTManager.
 */
package com.evvetor.syztattooclassic.tools;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public final class Connection {
  private static final int ERROR_NOT_CONNECTED = 1;
  private static final int ERROR_WRITE_FAILED = 2;

  private final BTManager manager;
  private final BluetoothAdapter adapter;
  private final BluetoothDevice device;
  private final UUIDWrapper wrapper;
  private final EventObserver observer;
  private final ExecutorService writer;

  private BluetoothSocket socket;
  private InputStream in;
  private OutputStream out;
  private Thread reader;
  private boolean started;
  private boolean closed;
  private volatile boolean connected;

  Connection(BTManager manager, BluetoothAdapter adapter, BluetoothDevice device,
      UUIDWrapper wrapper, EventObserver observer) {
    this.manager = manager;
    this.adapter = adapter;
    this.device = device;
    this.wrapper = wrapper;
    this.observer = observer;
    this.writer = Executors.newSingleThreadExecutor(
        task -> new Thread(task, "spp-write-" + device.getAddress()));
  }

  BluetoothDevice getDevice() {
    return device;
  }

  boolean isConnected() {
    return connected;
  }

  /**
   * Opens the socket on a new thread. BTManager's SyzBluCallBack hears onStartConnect, then
   * onConnectSuccess or onConnectFail; callback hears the same outcome after it. A connection
   * opens once: a second call fails.
   */
  public void connect(ConnectCallback callback) {
    synchronized (this) {
      if (started || closed) {
        callback.onFail("connection already used", null);
        return;
      }
      started = true;
    }
    new Thread(() -> open(callback), "spp-connect-" + device.getAddress()).start();
  }

  private void open(ConnectCallback callback) {
    manager.onStartConnect();
    try {
      // an inquiry still running slows the page down
      adapter.cancelDiscovery();
      BluetoothSocket s = device.createRfcommSocketToServiceRecord(wrapper.getUuid());
      synchronized (this) {
        if (closed) throw new IOException("closed before connecting");
        socket = s;
      }
      s.connect();
      synchronized (this) {
        if (closed) throw new IOException("closed while connecting");
        in = s.getInputStream();
        out = s.getOutputStream();
        connected = true;
      }
    } catch (IOException | RuntimeException e) { // SecurityException without BLUETOOTH_CONNECT
      String message = e.getMessage() != null ? e.getMessage() : e.toString();
      synchronized (this) {
        closed = true;
      }
      closeQuietly(socket);
      writer.shutdown();
      manager.onConnectFail(this, message);
      callback.onFail(message, e);
      return;
    }
    manager.onConnectSuccess(device);
    callback.onSuccess(device);
    // started only now, so the first reply finds the caller set up for it
    reader = new Thread(this::readLoop, "spp-read-" + device.getAddress());
    reader.start();
  }

  private void readLoop() {
    byte[] buffer = new byte[4096];
    try {
      int n;
      while ((n = in.read(buffer)) >= 0) {
        if (n > 0) observer.onRead(device, wrapper, Arrays.copyOf(buffer, n));
      }
    } catch (IOException e) {
      // the link is gone, or close() interrupted the read
    } finally {
      close();
    }
  }

  /**
   * Writes and flushes data on the writer thread, after every earlier write. Then callback (may be
   * null) hears onWrite and onSuccess or onError, and the EventObserver hears onWrite. A null tag is
   * passed on as "".
   */
  public void write(String tag, byte[] data, WriteCallback callback) {
    String name = tag != null ? tag : "";
    try {
      writer.execute(() -> send(name, data, callback));
    } catch (RejectedExecutionException e) {
      report(name, data, callback, ERROR_NOT_CONNECTED, "not connected");
    }
  }

  private void send(String tag, byte[] data, WriteCallback callback) {
    if (!connected) {
      report(tag, data, callback, ERROR_NOT_CONNECTED, "not connected");
      return;
    }
    try {
      out.write(data);
      out.flush();
    } catch (IOException e) {
      report(tag, data, callback, ERROR_WRITE_FAILED, String.valueOf(e.getMessage()));
      close();
      return;
    }
    report(tag, data, callback, 0, null);
  }

  /** errorMessage null means the write went out. */
  private void report(String tag, byte[] data, WriteCallback callback, int errorCode,
      String errorMessage) {
    boolean ok = errorMessage == null;
    if (callback != null) {
      callback.onWrite(device, tag, data, ok);
      if (ok) {
        callback.onSuccess();
      } else {
        callback.onError(errorCode, errorMessage);
      }
    }
    observer.onWrite(device, wrapper, tag, data, ok);
  }

  /** Closes the link once; BTManager reports onDisConnected if it had been connected. */
  void close() {
    boolean wasConnected;
    synchronized (this) {
      if (closed) return;
      closed = true;
      wasConnected = connected;
      connected = false;
    }
    writer.shutdown();
    // closing the output first lets the device see the end of the stream
    closeQuietly(out);
    closeQuietly(in);
    closeQuietly(socket);
    if (reader != null && reader != Thread.currentThread()) reader.interrupt();
    manager.onClosed(this, wasConnected);
  }

  private static void closeQuietly(Closeable closeable) {
    if (closeable == null) return;
    try {
      closeable.close();
    } catch (IOException e) {
      // already closed
    }
  }
}
