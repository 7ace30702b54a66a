package app.core4;

/**
 * Keeps its three collaborators exactly as passed to the constructor, without null checks.
 */
public final class ServiceModule implements Tagged {
    private final StringHolder settings;
    private final MarkerInterface store;
    private final EndpointProvider client;

    public ServiceModule(StringHolder settings, MarkerInterface store, EndpointProvider client) {
        this.settings = settings;
        this.store = store;
        this.client = client;
    }
}
