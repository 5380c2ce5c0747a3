/*
 * Traffic of one SPP link, given to BTManager.createConnection: every write once it is done (on
 * the link's writer thread) and every chunk one read of the socket returned (on its reader
 * thread). Both do nothing unless overridden.
 */
package com.evvetor.syztattooclassic.tools;

import android.bluetooth.BluetoothDevice;

public interface EventObserver {
  /** tag is the one given to Connection.write, "" when it was null. */
  default void onWrite(
      BluetoothDevice device, UUIDWrapper wrapper, String tag, byte[] value, boolean result) {}

  default void onRead(BluetoothDevice device, UUIDWrapper wrapper, byte[] bytes) {}
}
