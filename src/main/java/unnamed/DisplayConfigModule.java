package unnamed;

/**
 * Dagger module of the in-app message layouts (the providers read the display metrics).
 */
public class DisplayConfigModule {
}
