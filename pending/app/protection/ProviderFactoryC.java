/*
 * Stateless singleton provider that creates a new ScheduledTaskRunner on each get().
 */
package app.protection;

public final class ProviderFactoryC implements javax.inject.Provider {
    public static final ProviderFactoryC INSTANCE = new ProviderFactoryC();

    @Override
    public final Object get() {
        return new ScheduledTaskRunner();
    }
}
