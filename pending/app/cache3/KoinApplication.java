package app.cache3;

import java.util.List;

public final class KoinApplication {

    private final KoinContext koin = new KoinContext();

    private KoinApplication() {
    }

    /**
     * The int argument is ignored; this does the same as the private constructor.
     */
    public KoinApplication(int i) {
        this();
    }

    public static final void loadDefinitions(KoinApplication application, List definitions) {
        application.koin.loadModules(definitions);
    }

    public final KoinContext getKoin() {
        return this.koin;
    }

    /**
     * Definitions are loaded before the context is created, in both branches.
     */
    public final void start(List list) {
        // Loading is timed only when INFO is enabled, so the count and duration can be logged.
        // Otherwise modules load directly.
        if (this.koin.getLogger().isEnabled(LogLevel2.INFO)) {
            double a2 = SecurityModule.measureDuration(new LoadDefinitionsTask(this, list));
            int g = this.koin.getScopeRegistry().size();
            this.koin.getLogger().info("loaded " + g + " definitions - " + a2 + " ms");
        } else {
            this.koin.loadModules(list);
        }
        // Context creation is timed and logged only when INFO is enabled; the early return skips
        // the direct call below.
        if (this.koin.getLogger().isEnabled(LogLevel2.INFO)) {
            double a3 = SecurityModule.measureDuration(new CreateContextTask(this));
            this.koin.getLogger().info("create context - " + a3 + " ms");
            return;
        }
        this.koin.createContext();
    }

    public final void registerModule(CacheClearedEvent cacheClearedEvent) {
        this.koin.register(cacheClearedEvent);
    }

    public final void close() {
        this.koin.getScopeRegistry().close();
    }
}
