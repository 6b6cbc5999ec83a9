/*
 * Encrypts and decrypts with AES-GCM under one fixed key, which the constructor checks is 16 or 32
 * bytes long. Each encryption draws a fresh IV and puts it at the front of the output, and
 * decryption reads it back from the same place.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM over a raw key (16 or 32 bytes): ciphertext is a 12-byte random IV, then the encrypted
 * data with its 16-byte tag.
 */
public final class KeyPrimitive implements AuthenticatedCipher {
    private static final int IV_SIZE_IN_BYTES = 12;
    private static final int TAG_SIZE_IN_BYTES = 16;

    private final SecretKeySpec keySpec;

    public KeyPrimitive(byte[] key) throws InvalidKeyException {
        if (key.length != 16 && key.length != 32) {
            throw new InvalidKeyException("invalid AES key size: " + key.length);
        }
        this.keySpec = new SecretKeySpec(key, "AES");
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[] iv = new byte[IV_SIZE_IN_BYTES];
        // A new random IV for every call, because reusing an IV under the same key would void
        // GCM's guarantees.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, this.keySpec, new GCMParameterSpec(8 * TAG_SIZE_IN_BYTES, iv));
        // Null associated data is simply not fed in, so it authenticates the same as an empty
        // array.
        if (associatedData != null) {
            cipher.updateAAD(associatedData);
        }
        byte[] encrypted = cipher.doFinal(plaintext);
        // copyOf makes an output array that already starts with the IV, and arraycopy fills in the
        // rest. Example: 5 plaintext bytes encrypt to 21 (the data plus the 16-byte tag), giving
        // 33 bytes in all.
        byte[] out = Arrays.copyOf(iv, IV_SIZE_IN_BYTES + encrypted.length);
        System.arraycopy(encrypted, 0, out, IV_SIZE_IN_BYTES, encrypted.length);
        return out;
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // At least 28 bytes are needed, room for an IV and a tag; anything shorter cannot be
        // valid.
        if (ciphertext.length < IV_SIZE_IN_BYTES + TAG_SIZE_IN_BYTES) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, this.keySpec, new GCMParameterSpec(8 * TAG_SIZE_IN_BYTES, ciphertext, 0, IV_SIZE_IN_BYTES));
        if (associatedData != null) {
            cipher.updateAAD(associatedData);
        }
        return cipher.doFinal(ciphertext, IV_SIZE_IN_BYTES, ciphertext.length - IV_SIZE_IN_BYTES);
    }
}
