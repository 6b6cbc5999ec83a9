/*
 * Each encrypt call gets a key for the alias and encrypts the UTF-8 text with a fresh IV that the
 * cipher chooses. It keeps the ciphertext and IV in fields and hands both, Base64-encoded, to
 * store. hasAndroidKeyStore decides where secretKey makes the key.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.lanvalin.adboost.Models.UserModel;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

/**
 * Encrypts the secrets of the shared settings document on the device (AES/GCM under a key kept
 * in the Android key store, one key per alias). encrypt puts the Base64 ciphertext and IV on
 * UserSessionManager.currentUser, in the field named like the alias and its IV field (jwtSk and
 * jwtSkIv, fbAS and fbASiv, aSUT and aSUTiv, sRK and sRKiv), where KeyStoreCrypto reads them back.
 * Where the platform has no "AndroidKeyStore" provider (a JVM host), the keys are made and kept
 * in memory for the life of the process instead.
 */
public class CipherHelper {
    public static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    public static final String TRANSFORMATION = "AES/GCM/NoPadding";
    /**
     * Keys made without the Android key store, by alias.
     */
    static final Map<String, SecretKey> memoryKeys = new HashMap<>();

    /**
     * These fields hold the ciphertext and IV of the last encrypt call on this instance; each call
     * overwrites them.
     */
    public byte[] encryption;
    public byte[] iv;

    /**
     * Encrypts text under alias and stores the result on currentUser (see the class comment).
     * Returns the ciphertext.
     */
    public byte[] encrypt(String alias, String text) throws NoSuchAlgorithmException, NoSuchProviderException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // No IV is passed, so the cipher generates a random one, which is read back with getIV and
        // stored for decryption.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(alias));
        iv = cipher.getIV();
        // In GCM, doFinal appends the authentication tag to the ciphertext it returns.
        encryption = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        // Base64.DEFAULT breaks long output into lines, so the stored strings may contain
        // newlines.
        store(alias, Base64.encodeToString(encryption, Base64.DEFAULT), Base64.encodeToString(iv, Base64.DEFAULT));
        return encryption;
    }

    static SecretKey secretKey(String alias) throws NoSuchAlgorithmException, NoSuchProviderException, InvalidAlgorithmParameterException {
        // Every call generates a new key under the alias instead of loading an existing one, and
        // the new key takes the alias's place.
        if (hasAndroidKeyStore()) {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);
            // The spec limits the key to GCM without padding, which matches TRANSFORMATION; a
            // cipher in any other mode would be refused when it is initialized with this key.
            keyGenerator.init(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build());
            return keyGenerator.generateKey();
        }
        synchronized (memoryKeys) {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
            keyGenerator.init(256);
            SecretKey key = keyGenerator.generateKey();
            memoryKeys.put(alias, key);
            return key;
        }
    }

    static boolean hasAndroidKeyStore() {
        // This only probes for the provider; any exception at all is taken to mean the provider is
        // missing.
        try {
            KeyStore.getInstance(ANDROID_KEY_STORE);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    static void store(String alias, String data, String iv) {
        UserModel user = UserSessionManager.currentUser;
        // With no current user the Base64 values are stored nowhere, though encrypt still returns
        // the ciphertext.
        if (user == null) {
            return;
        }
        switch (alias) {
            case "jwtSk":
                user.setJwtSk(data);
                user.setJwtSkIv(iv);
                break;
            case "fbAS":
                user.setFbAS(data);
                user.setFbASiv(iv);
                break;
            case "aSUT":
                user.setaSUT(data);
                user.setaSUTiv(iv);
                break;
            case "sRK":
                user.setsRK(data);
                user.setsRKiv(iv);
                break;
            // An alias other than these four is encrypted but its result is stored nowhere.
            default:
                break;
        }
    }
}
