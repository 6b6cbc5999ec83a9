/*
 * Loads the Android key store when CipherHelper reports one present, and otherwise leaves keyStore
 * null. decrypt asks secretKey for the key under an alias; secretKey searches whichever of the two
 * sources is in use. decrypt then runs the GCM decryption with CipherHelper's transformation and
 * returns the result as UTF-8 text.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Decrypts what CipherHelper encrypted: the key is looked up by alias in the Android key store
 * (or, on a host without it, in CipherHelper's in-memory keys).
 */
public class KeyStoreCrypto {
    public KeyStore keyStore;

    public KeyStoreCrypto() throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException {
        if (CipherHelper.hasAndroidKeyStore()) {
            keyStore = KeyStore.getInstance(CipherHelper.ANDROID_KEY_STORE);
            // load must run before a KeyStore can be read; null here means no input stream and no
            // password.
            keyStore.load(null);
        }
    }

    /**
     * The UTF-8 text of encryptedData, decrypted under alias with the given GCM IV. A missing key
     * throws UnrecoverableEntryException.
     */
    public String decrypt(String alias, byte[] encryptedData, byte[] encryptionIv) throws UnrecoverableEntryException, NoSuchAlgorithmException, KeyStoreException, NoSuchProviderException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException {
        Cipher cipher = Cipher.getInstance(CipherHelper.TRANSFORMATION);
        // A 128-bit tag and the caller's IV; both must match what encryption used, or doFinal
        // fails on the tag.
        GCMParameterSpec spec = new GCMParameterSpec(128, encryptionIv);
        cipher.init(Cipher.DECRYPT_MODE, secretKey(alias), spec);
        return new String(cipher.doFinal(encryptedData), StandardCharsets.UTF_8);
    }

    SecretKey secretKey(String alias) throws UnrecoverableEntryException, NoSuchAlgorithmException, KeyStoreException {
        if (keyStore != null) {
            // A missing alias gives null and a non-secret entry gives another type; neither passes
            // the instanceof check, so both end in the exception below.
            KeyStore.Entry entry = keyStore.getEntry(alias, null);
            if (entry instanceof KeyStore.SecretKeyEntry) {
                return ((KeyStore.SecretKeyEntry) entry).getSecretKey();
            }
        } else {
            // Reads the shared in-memory map while holding its lock.
            synchronized (CipherHelper.memoryKeys) {
                SecretKey key = CipherHelper.memoryKeys.get(alias);
                if (key != null) {
                    return key;
                }
            }
        }
        throw new UnrecoverableEntryException("No key under alias " + alias);
    }
}
