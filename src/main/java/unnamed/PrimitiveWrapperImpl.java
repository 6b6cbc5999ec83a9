/*
 * Binds the AuthenticatedCipher type to its wrapper. create wraps a PrimitiveSet in a
 * PrefixAeadDecrypter, and both class getters report AuthenticatedCipher.
 */
package unnamed;

import java.util.logging.Logger;

public final class PrimitiveWrapperImpl implements TypeBinding {
   public static final Logger LOGGER = Logger.getLogger(PrimitiveWrapperImpl.class.getName());

   @Override
   public final Class<AuthenticatedCipher> getProductClass() {
      return AuthenticatedCipher.class;
   }

   @Override
   public final Class<AuthenticatedCipher> getBuilderClass() {
      return AuthenticatedCipher.class;
   }

   @Override
   public final Object create(PrimitiveSet primitives) {
      return new PrefixAeadDecrypter(primitives);
   }
}
