/*
 * Converts strings to and from hex-encoded AES ciphertext through AESUtils. The key is the 16-byte
 * MD5 digest of the flag string's UTF-8 bytes. encryptContent and decryptContent share that key
 * derivation, and hexStr2Byte parses back the uppercase hex that byteArrayToHexString produces.
 * getMD5 reuses the same hex helper to build a lowercase digest string.
 */
package com.dorrilix.network.utils

import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Locale

object SecurityUtils {

    fun encryptContent(content: String, flag: String): String {
        return try {
            val keyMD5 = MessageDigest.getInstance("MD5")
            val digest = keyMD5.digest(flag.toByteArray(Charset.forName("UTF-8")))
            byteArrayToHexString(
                AESUtils.encrypt(
                    content.toByteArray(),
                    digest
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            content
        }
    }

    fun decryptContent(content: String, flag: String): String {
        try {
            val keyMD5 = MessageDigest.getInstance("MD5")
            val digest = keyMD5.digest(flag.toByteArray(Charset.forName("UTF-8")))
            var contentDecrypt = content
            var length = 0
            // Input may carry a length suffix in the form hex|length, so "0A1B|5" decrypts hex
            // 0A1B with length 5. With any other number of parts, the whole string, bars included,
            // goes to hexStr2Byte, where the non-hex bar makes parsing throw.
            if (content.contains("|")) {
                val params = content.split("\\|".toRegex())
                if (params.size == 2) {
                    contentDecrypt = params[0]
                    length = params[1].toInt()
                }
            }
            // Length stays 0 when no suffix is present.
            var bs = AESUtils.decrypt(
                hexStr2Byte(contentDecrypt),
                digest,
                length
            )
            // Bytes are read back as UTF-8, matching the toByteArray default used in
            // encryptContent.
            return String(bs)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return content
    }


    fun getMD5(content: String): String {
        val keyMD5 = MessageDigest.getInstance("MD5")
        val digest = keyMD5.digest(content.toByteArray(Charset.forName("UTF-8")))
        // The result is always 32 lowercase hex characters, since an MD5 digest is 16 bytes and
        // byteToHex pads each one to two characters.
        return byteArrayToHexString(digest).lowercase()
    }

    private fun hexStr2Byte(hexString: String): ByteArray {
        var hexString = hexString
        // Odd-length input is left-padded, so "ABC" becomes "0ABC" and yields bytes 0x0A and 0xBC;
        // any non-hex pair makes toInt(16) throw NumberFormatException.
        if (hexString.length % 2 != 0) {
            hexString = "0$hexString"
        }
        val length = hexString.length
        val allocate = java.nio.ByteBuffer.allocate(length / 2)
        var i = 0
        while (i < length) {
            allocate.put(("" + hexString[i] + hexString[i + 1]).toInt(16).toByte())
            i += 2
        }
        return allocate.array()
    }

    private fun byteArrayToHexString(data: ByteArray): String {
        val stringBuffer = StringBuffer()
        for (byte in data) {
            stringBuffer.append(byteToHex(byte))
        }
        return stringBuffer.toString()
    }

    private fun byteToHex(byte: Byte): String {
        // Masking with 0xFF turns signed bytes into 0..255: byte -1 gives "ff", and byte 10 gives
        // "a", which is padded to "0a" and uppercased to "0A".
        var hexString = Integer.toHexString(0xFF and byte.toInt())
        hexString = if (hexString.length == 1) {
            "0" + hexString
        } else {
            hexString
        }
        return hexString.uppercase(Locale.getDefault())
    }
}
