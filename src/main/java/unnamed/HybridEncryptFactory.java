/*
 * Turns an EciesPublicKeyProto into a HybridEncrypter. createPrimitive decodes the recipient point
 * once against the P-256 parameters, and each encrypt call then derives a fresh per-message key
 * from a new ephemeral key pair. The helpers convert between the 65-byte encoding and ECPoint,
 * build the curve parameters and run a single-block HKDF. Every failure surfaces as a
 * GeneralSecurityException.
 */
package unnamed;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;

import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Makes the ECIES encrypter of a public key whose value is an uncompressed P-256 point
 * (0x04 || X || Y): a fresh ephemeral key pair per message, ECDH, HKDF-SHA256 over the ephemeral
 * point and the shared secret (context info as HKDF info) to a 16-byte AES-GCM key. Output is the
 * ephemeral point followed by the AES-GCM ciphertext.
 */
public final class HybridEncryptFactory extends PrimitiveFactory<HybridEncrypter, EciesPublicKeyProto> {
    private static final int FIELD_SIZE_IN_BYTES = 32;
    private static final int DEM_KEY_SIZE_IN_BYTES = 16;

    public HybridEncryptFactory(Class<HybridEncrypter> primitiveClass) {
        super(primitiveClass);
    }

    @Override
    public final HybridEncrypter createPrimitive(EciesPublicKeyProto key) throws GeneralSecurityException {
        final ECParameterSpec spec = p256();
        // A malformed key fails here, when the encrypter is created, not on the first encrypt.
        final ECPublicKey recipient = decodePoint(key.getKeyValue().toByteArray(), spec);
        return new HybridEncrypter() {
            @Override
            public byte[] encrypt(byte[] plaintext, byte[] contextInfo) throws GeneralSecurityException {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
                generator.initialize(spec);
                KeyPair ephemeral = generator.generateKeyPair();
                KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
                agreement.init(ephemeral.getPrivate());
                agreement.doPhase(recipient, true);
                byte[] sharedSecret = agreement.generateSecret();
                byte[] kem = encodePoint(((ECPublicKey) ephemeral.getPublic()).getW());
                // The HKDF input is the encoded ephemeral point followed by the ECDH secret; a
                // null contextInfo is passed as an empty info array.
                byte[] demKey = hkdfSha256(Bytes.concat(kem, sharedSecret), contextInfo == null ? new byte[0] : contextInfo);
                // The result is the 65-byte ephemeral point followed by whatever KeyPrimitive
                // returns for the plaintext with an empty second argument.
                return Bytes.concat(kem, new KeyPrimitive(demKey).encrypt(plaintext, new byte[0]));
            }
        };
    }

    private static ECParameterSpec p256() throws GeneralSecurityException {
        AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
        parameters.init(new ECGenParameterSpec("secp256r1"));
        try {
            return parameters.getParameterSpec(ECParameterSpec.class);
        } catch (java.security.spec.InvalidParameterSpecException e) {
            throw new GeneralSecurityException(e);
        }
    }

    private static ECPublicKey decodePoint(byte[] encoded, ECParameterSpec spec) throws GeneralSecurityException {
        // Only 1 + 2 × 32 = 65 bytes beginning with 4 are accepted, so a 33-byte compressed point
        // is rejected.
        if (encoded.length != 1 + 2 * FIELD_SIZE_IN_BYTES || encoded[0] != 4) {
            throw new GeneralSecurityException("invalid point encoding");
        }
        // The sign argument 1 reads the coordinate bytes as unsigned, so a first byte of 0x80 or
        // more still gives a positive value.
        BigInteger x = new BigInteger(1, Arrays.copyOfRange(encoded, 1, 1 + FIELD_SIZE_IN_BYTES));
        BigInteger y = new BigInteger(1, Arrays.copyOfRange(encoded, 1 + FIELD_SIZE_IN_BYTES, encoded.length));
        return (ECPublicKey) KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(new ECPoint(x, y), spec));
    }

    private static byte[] encodePoint(ECPoint point) {
        byte[] out = new byte[1 + 2 * FIELD_SIZE_IN_BYTES];
        out[0] = 4;
        copyUnsigned(point.getAffineX(), out, 1);
        copyUnsigned(point.getAffineY(), out, 1 + FIELD_SIZE_IN_BYTES);
        return out;
    }

    private static void copyUnsigned(BigInteger value, byte[] out, int offset) {
        byte[] bytes = value.toByteArray();
        // toByteArray may add a leading sign byte (33 bytes) or give fewer bytes for a small
        // value. Copying the last 32 bytes or fewer, right-aligned, yields a fixed 32-byte field;
        // for example, a 31-byte value lands at offset + 1 after one zero byte.
        int length = Math.min(bytes.length, FIELD_SIZE_IN_BYTES);
        System.arraycopy(bytes, bytes.length - length, out, offset + FIELD_SIZE_IN_BYTES - length, length);
    }

    private static byte[] hkdfSha256(byte[] inputKeyMaterial, byte[] info) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(new byte[mac.getMacLength()], "HmacSHA256"));
        // Extract step: the HMAC of the input key material becomes the 32-byte pseudorandom key
        // that keys the expand step.
        byte[] prk = mac.doFinal(inputKeyMaterial);
        mac.init(new SecretKeySpec(prk, "HmacSHA256"));
        mac.update(info);
        // Expand with a single block: HMAC(prk, info || 0x01) gives 32 bytes, of which the first
        // 16 become the AES key, so a second block is never needed.
        mac.update((byte) 1);
        return Arrays.copyOf(mac.doFinal(), DEM_KEY_SIZE_IN_BYTES);
    }
}
