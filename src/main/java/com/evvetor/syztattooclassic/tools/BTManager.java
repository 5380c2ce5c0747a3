/*
 * The app's Bluetooth Classic (SPP) manager: makes the RFCOMM links to printers (Connection),
 * reports how each goes to the SyzBluCallBack, and closes them when the device drops its ACL link
 * or Bluetooth is turned off.
 */
package com.evvetor.syztattooclassic.tools;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.evvetor.syztattooclassic.callback.SyzBluCallBack;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BTManager {
  private static final BTManager INSTANCE = new BTManager();

  private final List<Connection> connections = new CopyOnWriteArrayList<>();
  private Application application;
  private BluetoothAdapter adapter;
  private Context registeredOn;
  private volatile SyzBluCallBack callBack;
  private final BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(intent.getAction())) {
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (device == null) return;
        for (Connection connection : connections) {
          if (connection.getDevice().getAddress().equals(device.getAddress())) connection.close();
        }
      } else {
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state == BluetoothAdapter.STATE_TURNING_OFF || state == BluetoothAdapter.STATE_OFF) {
          disconnectAllConnections();
        }
      }
    }
  };

  private BTManager() {}

  public static BTManager getInstance() {
    return INSTANCE;
  }

  public synchronized void initialize(Application application) {
    this.application = application;
    this.adapter = BluetoothAdapter.getDefaultAdapter();
  }

  public void setSyzBluCallBack(SyzBluCallBack callBack) {
    this.callBack = callBack;
  }

  /**
   * Registers (once per Application given to initialize) for the ACL link of a connected device
   * going down and for Bluetooth turning off; either closes the links concerned, which reports
   * onDisConnected.
   */
  public synchronized void registerBluReciver() {
    if (application == null || registeredOn == application) return;
    registeredOn = application;
    IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED);
    filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
    if (Build.VERSION.SDK_INT >= 33) {
      application.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    } else {
      application.registerReceiver(receiver, filter);
    }
  }

  /** Whether any link is open. */
  public boolean isConnect() {
    for (Connection connection : connections) {
      if (connection.isConnected()) return true;
    }
    return false;
  }

  /**
   * A link to the device at mac (any case), not opened yet; null when Bluetooth is off or mac is
   * not a Bluetooth address. A link already made to that device is closed first: one link per
   * device.
   */
  public Connection createConnection(String mac, UUIDWrapper wrapper, EventObserver observer) {
    BluetoothAdapter bluetooth = adapter;
    if (bluetooth == null || !bluetooth.isEnabled() || mac == null) return null;
    String address = mac.toUpperCase(Locale.ROOT);
    if (!BluetoothAdapter.checkBluetoothAddress(address)) return null;
    for (Connection connection : connections) {
      if (connection.getDevice().getAddress().equals(address)) connection.close();
    }
    Connection connection = new Connection(this, bluetooth, bluetooth.getRemoteDevice(address),
        wrapper != null ? wrapper : UUIDWrapper.useDefault(),
        observer != null ? observer : new EventObserver() {});
    connections.add(connection);
    return connection;
  }

  public void disconnectAllConnections() {
    for (Connection connection : connections) connection.close();
  }

  void onStartConnect() {
    SyzBluCallBack listener = callBack;
    if (listener != null) listener.onStartConnect();
  }

  void onConnectSuccess(BluetoothDevice device) {
    SyzBluCallBack listener = callBack;
    if (listener != null) listener.onConnectSuccess(device);
  }

  void onConnectFail(Connection connection, String message) {
    connections.remove(connection);
    SyzBluCallBack listener = callBack;
    if (listener != null) listener.onConnectFail(message);
  }

  void onClosed(Connection connection, boolean wasConnected) {
    connections.remove(connection);
    SyzBluCallBack listener = callBack;
    if (wasConnected && listener != null) listener.onDisConnected();
  }
}
