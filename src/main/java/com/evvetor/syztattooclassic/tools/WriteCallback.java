/*
 * Outcome of one Connection.write, called on the link's writer thread once the bytes are written
 * and flushed, or have failed: onWrite first, then onSuccess or onError. Each does nothing unless
 * overridden.
 */
package com.evvetor.syztattooclassic.tools;

import android.bluetooth.BluetoothDevice;

public interface WriteCallback {
  default void onWrite(BluetoothDevice device, String tag, byte[] value, boolean result) {}

  default void onSuccess() {}

  default void onError(int errorCode, String errorMessage) {}
}
