package unnamed;

/** Message info: a() the default instance, b() message-set wire format, c() syntax (1 proto2, 2 proto3). */
public interface tq2 {
    wq2 a();

    boolean b();

    int c();
}
