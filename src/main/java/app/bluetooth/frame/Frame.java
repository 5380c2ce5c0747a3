/*
 * Holds an integer code together with its byte payload.
 */
package app.bluetooth.frame;

public final class Frame {
  public final int code;
  public final byte[] payload;

  public Frame(int code, byte[] payload) {
    this.code = code;
    this.payload = payload;
  }
}
