/*
 * Sends a firmware file to a device in three request steps, reporting progress through an optional
 * UpdateListener. The whole transfer runs synchronously on the calling thread through
 * FrameExchange.sendFrame and the given ISendData, while every listener callback is posted to
 * BtUtils.mainHandler. First the file text goes out in a 0xff 0x01 request, whose reply supplies
 * the packet size and a check mode. Then the file is streamed in numbered packets with 0xff 0x02,
 * each of which must be acknowledged with its own number. Finally 0xff 0x03 asks the device to
 * install, and the listener gets onComplete or onError.
 */
package com.evrivia.firmware;

import app.bluetooth.client.BtLogger;
import app.bluetooth.client.BtUtils;
import app.bluetooth.client.CrcTable;
import app.bluetooth.client.StreamUtil;
import app.bluetooth.frame.Frame;
import app.protocol.FrameExchange;

import com.evrivia.firmware.callback.UpdateListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * 工具类用于更新固件。
 *
 */
public class LJFirmwareUpdater {
    /**
     * 更新固件的主方法。
     *
     * @param file         包含固件数据的 {@link File}。
     * @param sendData     {@link ISendData} 接口的实现，用于发送数据。
     * @param updateListener {@link UpdateListener} 的实现，用于回调。
     */
    public static void doUpdateFirmware(File file, ISendData sendData, UpdateListener updateListener) {
        // The call runs performUpdate on the caller's thread, so the call returns only after the
        // whole transfer has ended.
        performUpdate(file, sendData, updateListener);
    }

    /**
     * 固件更新的实现方法。
     *
     * @param sendData     {@link ISendData} 接口的实现，用于发送数据。
     * @param updateListener {@link UpdateListener} 的实现，用于回调。
     */
    public static void performUpdate(File file, ISendData sendData, UpdateListener updateListener) {
        // A null sender or a missing file ends the call silently, before onStart is posted, so the
        // listener hears nothing at all.
        if (sendData == null) return;

        if (file == null || !file.exists()) {
            return;
        }

        BtUtils.mainHandler.post(() -> {
            if (updateListener != null) {
                updateListener.onStart();
            }
        });

        long totalLength = file.length();
        int currentOffset = 0;
        String fileContent = null;
        try {
            if (file.isFile()) {
                FileInputStream in = new FileInputStream(file);
                fileContent = StreamUtil.readAll(in);
                in.close();
            } else {
                System.err.println(file.getAbsolutePath() + "不存在或者不是文件");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // fileContent stays null if reading failed or the path is not a regular file; reportError
        // with a null frame then gives the listener Integer.MAX_VALUE.
        if (fileContent == null) {
            BtUtils.mainHandler.post(() -> reportError(updateListener, null));
            return;
        }

        //step 1,请求固件更新，并且得到设备端的buffer大小
        Frame frame = FrameExchange.sendFrame(sendData, new byte[]{(byte) 0xff, 0x01}, BtUtils.concat(new byte[]{}, fileContent.getBytes(StandardCharsets.UTF_8)), false);

        if (frame != null) {
            if (frame.code > 0) {
                BtLogger.log("" + frame.code);
            }
        }
        // The reply to the first request must carry code 0 and at least 3 payload bytes: two for
        // the packet size and one for the check mode.
        if (frame == null || frame.code > 0 || frame.code != 0 || frame.payload == null || frame.payload.length == 0 || frame.payload.length < 3) {
            BtUtils.mainHandler.post(() -> reportError(updateListener, frame));
            return;
        }
        StringBuilder stringBuilder = new StringBuilder("");
        if (frame.payload == null || frame.payload.length <= 0) {
            stringBuilder = new StringBuilder("");
        } else {
            StringBuffer hexStringBuf = new StringBuffer();
            for (byte b : frame.payload) {
                hexStringBuf.append(String.format("", b)).append("");

            }


            stringBuilder = new StringBuilder(hexStringBuf.toString());
        }


        BtLogger.log(stringBuilder.toString());
        // Payload bytes 0 and 1 are the packet size, low byte first, and byte 2 selects the
        // per-packet check.
        byte[] permit =new byte[2];
        System.arraycopy(frame.payload,0,permit,0,permit.length);
        byte checkMode =frame.payload[2];
        // For example, a payload starting 0x00 0x02 gives 0x0200, which is 512 bytes per packet.
        int packetSize = ((permit[1] & 0xFF) << 8) | (permit[0] & 0xFF);

        BtLogger.log("" + packetSize);

        // The size is an unsigned 16-bit value, so this case is only a size of 0, reported as
        // Integer.MAX_VALUE.
        if (packetSize <= 0) {
            BtUtils.mainHandler.post(() -> {
                if (updateListener != null) {
                    updateListener.onError(Integer.MAX_VALUE);
                }
            });
            return;
        }



        FileInputStream fis =null;
        try {
            // This is a second stream, opened at the start of the file, so the packets are read
            // from byte 0.
            fis = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        }
        // 计算总共需要分割的包数
        int totalPackets = (int) (totalLength / packetSize);
        // A partial last packet adds one to the count: 1000 bytes at 256 per packet gives 3 full
        // packets plus 232 bytes, so 4 packets.
        long packetModel = totalLength % packetSize;
        boolean hasModel = false;
        if(packetModel>0)
        {
            hasModel = true;
            totalPackets++;
        }



        boolean isSuccess = true;
        // This stays Integer.MAX_VALUE unless a packet gets a reply that does not acknowledge it.
        int respCode = Integer.MAX_VALUE;
        for (int i = 0; i < totalPackets; i++) {

            // 确定当前包的大小
            int dataSize = hasModel&&i==(totalPackets-1)?(int)packetModel:packetSize;

            // Only the last packet takes the remainder size; in the example above it holds 232
            // bytes.
            byte[] data = new byte[dataSize];

            try {
                // 从数据中读取当前包的数据
                fis.read(data);
                    // Packet numbers start at 1 and are sent in two bytes, low byte first, ahead
                    // of the packet data.
                    currentOffset++;
                byte[] currentOffset2 = new byte[2];
                currentOffset2[0] = (byte) (currentOffset & 0xFF);
                currentOffset2[1] = (byte) ((currentOffset >> 8) & 0xFF);

                // The check the device asked for follows the data, two bytes, low byte first.
                byte []sendData2 =null;
                if (checkMode==0x02) {
                    int crcTotal = 0xFFFF;
                    //crc16计算
                    for (int j = 0; j < dataSize; j++) {
                        // This is a table-driven CRC-16 with an initial value of 0xFFFF and no
                        // final XOR; masking with 0xFF removes the sign extension of the byte.
                        crcTotal = (crcTotal >>> 8) ^ CrcTable.table[(crcTotal ^ data[j]) & 0xFF];
                    }
                    sendData2 = BtUtils.concat(currentOffset2, data, new byte[]{(byte) (crcTotal & 0xFF), (byte) ((crcTotal >> 8) & 0xFF)});

                }
                else if(checkMode==0x01) //算术求和校验算法
                {
                    int sum = 0;
                    for (int j = 0; j < dataSize; j++) {
                         // Bytes are added as unsigned values, and only the low 16 bits are sent:
                         // 0xFF plus 0x02 gives 257, which is sent as 0x01 0x01.
                         sum += data[j] & 0xff;
                    }
                    sendData2 = BtUtils.concat(currentOffset2, data, new byte[]{(byte) (sum & 0xFF), (byte) ((sum >> 8) & 0xFF)});

                }

                else {
                    // For any other mode, the packet number and data are sent with no check bytes.
                    sendData2 = BtUtils.concat(currentOffset2, data);
                }

                Frame frame1 = FrameExchange.sendFrame(sendData, new byte[]{(byte) 0xff, 0x02}, sendData2, false);

                if (frame1 != null) {
                    StringBuilder stringBuilder1 = new StringBuilder("");
                    if (frame1.payload == null || frame1.payload.length <= 0) {
                        stringBuilder1 = new StringBuilder("");
                    } else {
                        StringBuffer hexStringBuf = new StringBuffer();
                        for (byte b : frame1.payload) {
                            hexStringBuf.append(String.format("", b)).append("");

                        }


                        stringBuilder1 = new StringBuilder(hexStringBuf.toString());
                    }


                    BtLogger.log(stringBuilder1.toString());
                }

                // 设备回复的两字节偏移量需与当前包序号一致
                boolean isAcked = false;
                // A reply counts as an acknowledgement only when its code is 0 and its two-byte
                // number, low byte first, equals the packet just sent.
                if (frame1 != null && frame1.code == 0 && frame1.payload != null && frame1.payload.length > 0) {
                    if (frame1.payload.length != 2) {
                        // The IllegalArgumentException is not caught by the IOException handler
                        // below, so it leaves performUpdate and no error is posted to the
                        // listener.
                        throw new IllegalArgumentException("Byte array must be non-null and have exactly 2 elements");
                    }
                    int ackOffset = ((frame1.payload[1] & 0xFF) << 8) | (frame1.payload[0] & 0xFF);
                    isAcked = ackOffset == currentOffset;
                }

                if (!isAcked) {
                    isSuccess = false;
                    // With a reply of code 0 but the wrong number, the listener receives 0; with
                    // no reply at all, it receives Integer.MAX_VALUE.
                    respCode = frame1 != null ? frame1.code : Integer.MAX_VALUE;
                    BtLogger.log("acer");
                    break;
                }
                else
                {
                    BtLogger.log("acoki");

                }


                // The progress percentage is truncated, so packet 3 of 4 reports 75 and the last
                // packet reports 100.
                final int finalProgress = (int) ((currentOffset * 1.0 / totalPackets) * 100.0);
                BtUtils.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (updateListener != null) {
                            updateListener.onProgress(finalProgress);
                        }
                    }
                });
            } catch (IOException e) {
                // A read failure ends the loop with respCode still at Integer.MAX_VALUE.
                e.printStackTrace();
                isSuccess = false;
                break;
            }
        }

        if (isSuccess) {
            // 所有包都已成功地传输
            Frame adopeInstallFrame = FrameExchange.sendFrame(sendData, new byte[]{(byte) 0xff, 0x03}, null, true);
            int code2 = Integer.MAX_VALUE;
            // An error is posted only for a non-null install reply with a nonzero code; any other
            // outcome posts onComplete.
            if (adopeInstallFrame != null && (code2 = adopeInstallFrame.code) != 0) {
                final int codeFinal = code2;
                BtUtils.mainHandler.post(() -> {
                    if (updateListener != null) {
                        updateListener.onError(codeFinal);
                    }
                });
            } else {
                BtUtils.mainHandler.post(() -> {
                    if (updateListener != null) {
                        updateListener.onComplete();
                    }
                });
            }
        } else {
            final int finalRespCode = respCode;
            BtUtils.mainHandler.post(() -> {
                if (updateListener != null) {
                    updateListener.onError(finalRespCode);
                }
            });
        }
    }

    /**
     * This reports the frame's code, or Integer.MAX_VALUE when there is no frame, and does nothing
     * without a listener.
     */
    public static void reportError(UpdateListener updateListener, Frame frame) {
        if (updateListener != null) {
            int errCode = Integer.MAX_VALUE;
            if (frame != null) {
                errCode = frame.code;
            }
            updateListener.onError(errCode);
        }
    }


}
