package unnamed;

/**
 * Holds either an {@link AuthenticatedCipher} or a {@link KeysetHandle}.
 */
public final class EitherKeyHandle {
    public final AuthenticatedCipher aead;
    public final KeysetHandle keysetHandle;

    public EitherKeyHandle(AuthenticatedCipher aead) {
        this.aead = aead;
        this.keysetHandle = null;
    }

    public EitherKeyHandle(KeysetHandle keysetHandle) {
        this.aead = null;
        this.keysetHandle = keysetHandle;
    }
}
