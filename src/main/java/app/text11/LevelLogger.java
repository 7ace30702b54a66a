/*
 * Filters messages against a minimum LogLevel2 set at construction and hands those that pass to
 * the subclass's write.
 */
package app.text11;

public abstract class LevelLogger {
    private LogLevel2 minLevel;

    /**
     * A null initialLevel is stored as is and makes the first logging call throw.
     */
    public LevelLogger(LogLevel2 initialLevel) {
        this.minLevel = initialLevel;
    }

    public final void debug(String message) {
        LogLevel2 level = LogLevel2.DEBUG;
        // A message passes when minLevel compares at or below its level; isLoggable applies the
        // same test.
        if (this.minLevel.compareTo(level) <= 0) {
            write(level, message);
        }
    }

    public abstract void write(LogLevel2 level, String message);

    public final boolean isLoggable(LogLevel2 messageLevel) {
        return this.minLevel.compareTo(messageLevel) <= 0;
    }
    public final void error(String message) {
        LogLevel2 level = LogLevel2.ERROR;
        if (this.minLevel.compareTo(level) <= 0) {
            write(level, message);
        }
    }
    public final void info(String message) {
        LogLevel2 level = LogLevel2.INFO;
        if (this.minLevel.compareTo(level) <= 0) {
            write(level, message);
        }
    }
}
