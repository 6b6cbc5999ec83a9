package unnamed;

/** Flag values that need their sources set up once before they are read. */
public interface ConfigValues {

    /** Sets up the flag sources; true once done. */
    boolean initialize();
}
