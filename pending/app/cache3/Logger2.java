package app.cache3;

/**
 * A message is written only when its level sorts at or after the configured level in LogLevel2's
 * declaration order.
 */
public abstract class Logger2 {
    private LogLevel2 level;

    public Logger2(LogLevel2 logLevel) {
        this.level = logLevel;
    }

    public abstract void log(LogLevel2 logLevel, String message);

    public final boolean isEnabled(LogLevel2 level) {
        // compareTo uses enum declaration order, so reordering LogLevel2 changes what gets logged.
        return this.level.compareTo(level) <= 0;
    }

    public final void error(String str) {
        if (this.level.compareTo(LogLevel2.ERROR) <= 0) {
            log(LogLevel2.ERROR, str);
        }
    }

    public final void info(String str) {
        if (this.level.compareTo(LogLevel2.INFO) <= 0) {
            log(LogLevel2.INFO, str);
        }
    }

    public final void debug(String str) {
        if (this.level.compareTo(LogLevel2.DEBUG) <= 0) {
            log(LogLevel2.DEBUG, str);
        }
    }
}
