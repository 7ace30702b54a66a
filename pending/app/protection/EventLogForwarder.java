/*
 * Thin facade that passes log messages and structured events straight to the database helper of
 * the wrapped AppCacheDatabase, without buffering or changing them.
 */
package app.protection;

public final class EventLogForwarder {
    public final AppCacheDatabase logger;

    public EventLogForwarder(AppCacheDatabase appCacheDatabase) {
        this.logger = appCacheDatabase;
    }

    public final void logMessage(String str) {
        this.logger.databaseHelper.logMessage(str);
    }

    public final void logEvent(String str, long j, String str2, String str3, String str4) {
        this.logger.databaseHelper.logEvent(str, j, str2, str3, str4);
    }
}
