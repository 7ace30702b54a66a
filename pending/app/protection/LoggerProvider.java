/*
 * Exposes the logger held in RaspCallStateMonitor's static field to callers outside that class.
 */
package app.protection;

public abstract class LoggerProvider {

    public static ConfigNode getLogger() {
        ConfigNode logger = RaspCallStateMonitor.logger;
        return logger;
    }
}
