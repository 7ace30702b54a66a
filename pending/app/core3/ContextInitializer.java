package app.core3;

import java.util.List;

/**
 * Owns one ServiceContainer and drives its two start-up steps: register the definitions, then
 * refresh.
 */
public final class ContextInitializer {
    private final ServiceContainer engine;

    private ContextInitializer() {
        this.engine = new ServiceContainer();
    }

    /**
     * The int parameter is unused. This constructor only delegates to the private one.
     */
    public ContextInitializer(int ignored) {
        this();
    }

    /**
     * Static entry point that registers definitions on the private engine of the given
     * initializer.
     */
    public static final void loadDefinitions(ContextInitializer initializer, List<ServiceDefinition> definitions) {
        initializer.engine.register(definitions);
    }

    public final ServiceContainer getEngine() {
        return this.engine;
    }

    /**
     * Definitions must be registered before the context is refreshed. Each step is timed and
     * logged only when INFO is enabled.
     */
    public final void initialize(List<ServiceDefinition> definitions) {
        Logger2 delegate = this.engine.getDelegate();
        LogLevel2 level = LogLevel2.INFO;

        if (delegate.isEnabled(level)) {
            double duration = Timer2.measure(new DefinitionLoader(this, definitions));
            // Reports the manager's total size, which can differ from definitions.size().
            int count = this.engine.getManager().size();
            this.engine.getDelegate().log("loaded " + count + " definitions - " + duration + " ms");
        } else {
            this.engine.register(definitions);
        }

        if (this.engine.getDelegate().isEnabled(level)) {
            double duration = Timer2.measure(new ContextCreator(this));
            this.engine.getDelegate().log("create context - " + duration + " ms");
        } else {
            this.engine.refresh();
        }
    }

    public final void addListener(Listener listener) {
        // Replaces the delegate whose isEnabled and log calls initialize relies on.
        this.engine.setDelegate(listener);
    }

    public final void resetCache() {
        // Refreshes only the manager, not the whole engine.
        this.engine.getManager().refresh();
    }

}
