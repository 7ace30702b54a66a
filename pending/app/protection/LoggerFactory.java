/*
 * Stateless singleton provider that returns a new SmartProtectionMainScope each time get() is
 * called.
 */
package app.protection;

public final class LoggerFactory implements javax.inject.Provider {
    public static final LoggerFactory INSTANCE = new LoggerFactory();

    @Override
    public final Object get() {
        return new SmartProtectionMainScope();
    }
}
