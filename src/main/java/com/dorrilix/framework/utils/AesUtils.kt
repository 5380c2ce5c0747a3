/*
 * Decrypts Base64-encoded AES ciphertext into UTF-8 text, using a key read from a system property
 * when the object is first initialised.
 */
package com.dorrilix.framework.utils

import android.util.Base64
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object AesUtils {
    /** The key (base64): the tattoo.aes.key setting, else the placeholder. */
    private val encrypted = System.getProperty("tattoo.aes.key") ?: "YOUR_BASE64_AES_KEY"

    fun decryptAes(encryptedMessageBase64: String?): String? {
        return try {
            val decodedKey = Base64.decode(encrypted, Base64.DEFAULT)
            val encryptedMessageBytes = Base64.decode(encryptedMessageBase64, Base64.DEFAULT)

            val secretKey = SecretKeySpec(decodedKey, "AES")
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")

            cipher.init(Cipher.DECRYPT_MODE, secretKey)

            // Any failure, such as malformed Base64, a decoded key that is not 16, 24 or 32 bytes
            // long, or bad padding, is returned as null.
            val decryptedMessageBytes = cipher.doFinal(encryptedMessageBytes)
            String(decryptedMessageBytes, StandardCharsets.UTF_8)
        } catch (t: Throwable) {
            null
        }
    }
}
