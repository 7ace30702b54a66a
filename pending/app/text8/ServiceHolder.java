/*
 * Holds a Settings2 and an ArgsHolder fixed at construction. The ArgsHolder is the supplier's
 * value when it gives one, else ArgsHolderFactory.create().
 */
package app.text8;

public final class ServiceHolder {
    private final Settings2 settings;
    private final ArgsHolder argsHolder;

    /**
     * argsHolderInit is invoked at most once, here, so every getServiceSettings call returns the
     * same instance.
     */
    public ServiceHolder(RequestManager requestManager, Settings2 settings, kotlin.jvm.functions.Function0<ArgsHolder> argsHolderInit) {
        ArgsHolder argsHolder;
        this.settings = settings;
        // fall back to the default when no supplier is given or it yields null
        if (argsHolderInit == null || (argsHolder = argsHolderInit.invoke()) == null) {
            argsHolder = ArgsHolderFactory.create();
        }
        this.argsHolder = argsHolder;
    }

    public final ArgsHolder getServiceSettings() {
        return this.argsHolder;
    }

    public final Settings2 getSettings() {
        return this.settings;
    }
}
