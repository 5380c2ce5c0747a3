/*
 * Wraps a command and its data in a request frame, sends it synchronously through ISendData, then
 * checks the reply and unpacks it into a Frame. Both directions end in an XOR checksum over every
 * earlier byte. A reply's payload starts after five header bytes plus any command bytes past the
 * first. A null sender, short reply, zero length, bad checksum or out-of-range payload gives null.
 */
package app.protocol;

import app.bluetooth.client.BtUtils;
import app.bluetooth.frame.Frame;

import com.evrivia.firmware.ISendData;

public abstract class FrameExchange {
    public static Frame sendFrame(ISendData sendData, byte[] cmd, byte[] data, boolean waitResponse) {
        if (sendData == null) {
            return null;
        }

        // Request layout: FC FF, 2-byte big-endian payload length, command, data, XOR checksum
        byte[] safeData = data != null ? data : new byte[0];
        // Only command bytes after the first count toward the length. For example, a 3-byte
        // command with 4 data bytes gives 6, written as 00 06.
        int payloadLen = (cmd.length > 1 ? cmd.length - 1 : 0) + safeData.length;
        byte[] frame = new byte[]{(byte) 252, (byte) 255};
        byte[] lenBytes = new byte[]{(byte) ((payloadLen >> 8) & 255), (byte) (payloadLen & 255)};
        // The zero byte at the end holds the place where the checksum is written.
        frame = BtUtils.concat(frame, lenBytes, cmd, safeData, new byte[1]);
        if (frame.length > 1) {
            int dataLen = frame.length - 1;
            byte[] dataForChecksum = new byte[dataLen];
            System.arraycopy(frame, 0, dataForChecksum, 0, dataLen);
            byte checksum = 0;
            if (dataLen >= 1) {
                for (int i = 0; i < dataLen; i++) {
                    checksum = (byte) (checksum ^ dataForChecksum[i]);
                }
            }
            frame[dataLen] = checksum;
        }

        byte[] result = sendData.sendDataSync(frame, true, waitResponse);
        // Replies shorter than six bytes are dropped before result[5] is read.
        if (result == null || result.length < 6) {
            return null;
        }
        byte resultChecksum = result[result.length - 1];
        int i = ((result[2] & 255) << 8) | (result[3] & 255);
        byte checksum = 0;
        int dataLen2 = result.length - 1;
        byte[] dataForChecksum2 = new byte[dataLen2];
        System.arraycopy(result, 0, dataForChecksum2, 0, dataLen2);
        if (dataLen2 >= 1) {
            for (int i2 = 0; i2 < dataLen2; i2++) {
                checksum = (byte) (checksum ^ dataForChecksum2[i2]);
            }
        }
        if (i > 0 && resultChecksum == checksum) {
            // For example, a length field of 6 with a 3-byte command gives 4 bytes starting at
            // index 7. The check below keeps the copy short of the checksum byte.
            int len = i - (cmd.length > 1 ? cmd.length - 1 : 0);
            int start = (cmd.length > 1 ? cmd.length - 1 : 0) + 5;
            if (len < 0 || start > result.length || len > result.length - 1 - start) {
                return null;
            }
            byte[] frameData = new byte[len];
            System.arraycopy(result, (cmd.length > 1 ? cmd.length - 1 : 0) + 5, frameData, 0, len);
            // Bytes FF EE after the length mark a status reply; the first payload byte is mapped to a status code
            if (result[4] == -1 && result[5] == -18) {
                if (frameData.length < 1) {
                    return null;
                }
                int status;
                byte statusByte = frameData[0];
                // Bytes 1 to 3 keep their value, 0 becomes 4, and anything else becomes
                // Integer.MAX_VALUE.
                if (statusByte == 1) {
                    status = 1;
                } else if (statusByte == 2) {
                    status = 2;
                } else if (statusByte == 0) {
                    status = 4;
                } else if (statusByte == 3) {
                    status = 3;
                } else {
                    status = Integer.MAX_VALUE;
                }
                return new Frame(status, frameData);
            }
            // A reply that is not a status reply gets status 0.
            return new Frame(0, frameData);
        }
        return null;
    }
}
