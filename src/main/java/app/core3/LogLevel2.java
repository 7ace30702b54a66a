package app.core3;

/**
 * Declaration order fixes ordinal(), running from DEBUG = 0 up to NONE = 3. Reordering the
 * constants changes any comparison based on it.
 */
public enum LogLevel2 {
    DEBUG(),
    INFO(),
    ERROR(),
    NONE();

    private LogLevel2() {
    }
}
