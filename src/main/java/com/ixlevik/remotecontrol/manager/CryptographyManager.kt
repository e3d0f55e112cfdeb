/*
 * Provides GCM encryption of byte arrays for subclasses, which supply the key, cipher name and
 * sizes. encrypt lets the cipher choose the nonce and places it in front of the output. decrypt
 * reads the nonce back from that position, so both must agree on NONCE_SIZE and
 * AUTHENTICATION_TAG_SIZE.
 */
package com.ixlevik.remotecontrol.manager

import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

abstract class CryptographyManager {
    @Throws(InvalidAlgorithmParameterException::class, NoSuchAlgorithmException::class)
    protected abstract fun generateSecretKey(): SecretKey

    protected abstract val AUTHENTICATION_TAG_SIZE: Int

    protected abstract val CIPHER: String

    protected abstract fun getSecretKey(): Key

    protected abstract val NONCE_SIZE: Int

    protected abstract val ANDROID_KEY_STORE: String

    protected abstract val KEY_SIZE: Int

    /**
     * Encrypts [data]; the result is the nonce followed by the ciphertext.
     */
    protected fun encrypt(
        data: ByteArray,
        key: Key
    ): ByteArray {
        val cipher = Cipher.getInstance(this.CIPHER)
        // No IV is passed, so the provider creates a fresh nonce on each call; reading cipher.iv
        // after init captures it.
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val nonce = cipher.iv
        // getOutputSize includes the tag: for 10 input bytes and a 128-bit tag it returns 26, so
        // the buffer holds 12 + 26 = 38 bytes.
        val encrypted = ByteArray(NONCE_SIZE + cipher.getOutputSize(data.size))
        System.arraycopy(nonce, 0, encrypted, 0, NONCE_SIZE)
        cipher.doFinal(data, 0, data.size, encrypted, NONCE_SIZE)
        return encrypted
    }

    protected fun decrypt(
        encryptedData: ByteArray,
        key: Key
    ): ByteArray {
        // The nonce is taken from the first NONCE_SIZE bytes; the tag size must equal the one used
        // when encrypting.
        val spec = GCMParameterSpec(this.AUTHENTICATION_TAG_SIZE, encryptedData, 0, NONCE_SIZE)
        val cipher = Cipher.getInstance(this.CIPHER)
        cipher.init(Cipher.DECRYPT_MODE, key, spec)
        // doFinal checks the tag and throws on mismatch, so unauthenticated plaintext is not
        // returned.
        val decrypted = ByteArray(cipher.getOutputSize(encryptedData.size - NONCE_SIZE))
        cipher.doFinal(encryptedData, NONCE_SIZE, encryptedData.size - NONCE_SIZE, decrypted, 0)
        return decrypted
    }

}
