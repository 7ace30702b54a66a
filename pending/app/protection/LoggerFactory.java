package app.protection;

public final class LoggerFactory implements L20.a_2 {
    public static final LoggerFactory INSTANCE = new LoggerFactory();

    /**
     * Returns a new SmartProtectionMainScope each call; INSTANCE itself holds no state.
     */
    @Override
    public final Object get() {
        return new SmartProtectionMainScope();
    }
}
