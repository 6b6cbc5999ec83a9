package unnamed;

import java.security.GeneralSecurityException;

/** A message authentication code: a(tag, data) checks the tag and throws when it does not match. */
public interface lh1 {
    void a(byte[] tag, byte[] data) throws GeneralSecurityException;
}
