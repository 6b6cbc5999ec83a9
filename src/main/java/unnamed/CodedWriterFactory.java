/*
 * One method, create, maps a capacity hint to a CodedWriter to write into.
 */
package unnamed;

/** gRPC's WritableBufferAllocator: hands out a writer of about the requested capacity. */
public interface CodedWriterFactory {
    CodedWriter create(int capacityHint);
}
