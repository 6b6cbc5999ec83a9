package unnamed;

/** Stands in for the Facebook SDK's LoginTargetApp: which app a login request targets. */
public enum TargetApp {
    FACEBOOK("facebook"),
    INSTAGRAM("instagram");

    private final String name;

    TargetApp(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
