/*
 * Outcome of Connection.connect, called on the connecting thread: the opened device, or a message
 * (never null) and the cause.
 */
package com.evvetor.syztattooclassic.tools;

import android.bluetooth.BluetoothDevice;

public interface ConnectCallback {
  void onSuccess(BluetoothDevice device);

  void onFail(String errMsg, Throwable e);
}
