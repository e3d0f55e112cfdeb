/*
 * Encrypts and decrypts strings with an AES-256 GCM key identified by aliasKey, building on the
 * byte-level encrypt and decrypt of CryptographyManager. getSecretKey looks the key up in the
 * Android Keystore and generates one if the alias is absent, so no setup call is needed before
 * encryptString or decryptString.
 */
package com.ixlevik.remotecontrol.manager

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import kotlin.text.Charsets

class AESCryptographyManager(
    val aliasKey: String
) : CryptographyManager() {

    @Throws(InvalidAlgorithmParameterException::class, NoSuchAlgorithmException::class)
    override fun generateSecretKey(): SecretKey {
        val keyGenerator = KeyGenerator
            .getInstance(KeyProperties.KEY_ALGORITHM_AES)
        // The spec binds the key to aliasKey, allows both encryption and decryption, and fixes GCM
        // without padding to match CIPHER; the size comes from KEY_SIZE, which is 256.
        val keyGenParam =
            KeyGenParameterSpec.Builder(
                aliasKey,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                .setKeySize(this.KEY_SIZE)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build()
        keyGenerator.init(keyGenParam)
        return keyGenerator.generateKey()
    }

    override fun getSecretKey(): Key {
        // Keystore entries are read without a password, hence null.
        return if (keyStore.containsAlias(aliasKey)){
            keyStore.getKey(aliasKey, null)
        } else {
            generateSecretKey()
        }
    }

    override val NONCE_SIZE: Int = 12

    override val KEY_SIZE: Int = 256

    override val AUTHENTICATION_TAG_SIZE: Int = 128

    override val ANDROID_KEY_STORE: String = "AndroidKeyStore"

    override val CIPHER: String = "AES/GCM/NoPadding"

    /**
     * Property initializers run in declaration order, so this must stay below ANDROID_KEY_STORE,
     * which it reads during construction; load(null) initialises the keystore without an input
     * stream.
     */
    private val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply{
        load(null)
    }

    /**
     * The result is Base64 with DEFAULT flags, so it may contain line breaks, of the 12-byte nonce
     * followed by the ciphertext and its 16-byte tag.
     */
    fun encryptString(str: String): String {
        val encryptedData = encrypt(str.toByteArray(Charsets.UTF_8), this.getSecretKey())
        return Base64.encodeToString(encryptedData, Base64.DEFAULT)
    }

    /**
     * Expects exactly the format encryptString produces; a wrong key or altered data makes
     * decryption throw rather than return wrong text.
     */
    fun decryptString(str: String): String {
        val encryptedData = Base64.decode(str, Base64.DEFAULT)
        val decryptedData = decrypt(encryptedData, this.getSecretKey())
        return String(decryptedData, Charsets.UTF_8)
    }
}
