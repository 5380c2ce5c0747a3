package com.evrivia.firmware;

/**
 * 同步发送数据接口。
 *
 */
public interface ISendData {
    /**
     * 发送数据（同步）。
     *
     * @param data 要发送的数据。
     * @return 响应数据。
     */
    byte[] sendDataSync(byte[] data, boolean isMustIgnore, boolean isWithResult);
}
