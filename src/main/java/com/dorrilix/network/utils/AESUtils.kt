package com.dorrilix.network.utils

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES (ECB, PKCS#5 padding) over bytes with a 16-byte key, as SecurityUtils uses it for the API
 * cache.
 */
object AESUtils {
    private const val TRANSFORMATION = "AES/ECB/PKCS5Padding"

    fun encrypt(content: ByteArray, key: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"))
        return cipher.doFinal(content)
    }

    /** Decrypts; a length above 0 keeps only that many leading bytes of the plaintext. */
    fun decrypt(content: ByteArray, key: ByteArray, length: Int): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"))
        val plain = cipher.doFinal(content)
        return if (length in 1 until plain.size) plain.copyOf(length) else plain
    }
}
