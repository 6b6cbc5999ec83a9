/*
 * Builds a BoundedByteWriter over a new BufferData, limited to the requested size after clamping
 * it.
 */
package unnamed;

public class ArrayPoolFactory implements CodedWriterFactory {
   @Override
   public CodedWriter create(int arrayPoolSize) {
      final int minimumArrayPoolSize = 4 * 1024; // 4 KiB
      final int maximumArrayPoolSize = 1 << 20; // 1 MiB

      // The size is clamped to the range 4096 to 1048576. For example, 100 becomes 4096, 2,000,000
      // becomes 1048576, and 8192 is kept.
      arrayPoolSize = Math.min(maximumArrayPoolSize, Math.max(minimumArrayPoolSize, arrayPoolSize));
      return new BoundedByteWriter(new BufferData(), arrayPoolSize);
   }
}
