/*
 * Wraps one ItemStore and drives its setup: descriptors are loaded into it and the store is then
 * reset, with each phase timed and logged only when its logger accepts INFO. ContextProvider2
 * shows the order it uses: construct, call shutdown (which calls prepare on the state machine),
 * then call initialize with the descriptors.
 */
package app.core4;

import java.util.List;

public final class AppContext {

    private final ItemStore component;

    private AppContext() {
        this.component = new ItemStore();
    }

    /**
     * The int argument is ignored; this constructor only makes the private no-argument constructor
     * reachable from outside.
     */
    public AppContext(int i) {
        this();
    }

    public final ItemStore getComponent() {
        return component;
    }

    public final void initialize(List descriptors) {
        Logger2 logger = component.getConfig();
        LogLevel2 info = LogLevel2.INFO;
        if (logger.isLoggable(info)) {
            // When INFO is loggable, loading runs inside RegisterListAction timed by Stopwatch,
            // and the state machine's definition count is read afterwards for the log line.
            double loadTime = Stopwatch.measureMillis(new RegisterListAction(this, descriptors));
            int count = component.getStateMachine().getDefinitionCount();
            component.getConfig().info("loaded " + count + " definitions - " + loadTime + " ms");
        } else {
            component.addItems(descriptors);
        }

        if (component.getConfig().isLoggable(info)) {
            double createTime = Stopwatch.measureMillis(new ShutdownAction(this));
            component.getConfig().info("create context - " + createTime + " ms");
        } else {
            component.reset();
        }
    }

    public final void register(UnexpectedReporter config) {
        component.setConfig(config);
    }

    public final void shutdown() {
        component.getStateMachine().prepare();
    }

    public static final void loadDefinitions(AppContext context, List descriptors) {
        context.component.addItems(descriptors);
    }
}
