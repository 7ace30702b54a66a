/*
 * Mutable record of one queued log call, filled through setters. Values are read back through
 * getLogger, or directly from the package-private fields by code in this package.
 */
package logging.queue;

import org.slf4j.Marker;
import org.slf4j.event.Level;
import org.slf4j.helpers.SubstituteLogger;

public class LoggingEvent implements LoggingEventItem {
    public SubstituteLogger getLogger() {
        return logger;
    }

    Level level;
    SubstituteLogger logger;
    String message;
    Object[] arguments;
    Throwable throwable;
    String threadName;
    /**
     * QueueLogger fills this with System.currentTimeMillis, so it holds epoch milliseconds.
     */
    long timestamp;
    String loggerName;

    public void setLoggerName(String loggerName) {
        this.loggerName = loggerName;
    }



    public void setLevel(Level level) {
        this.level = level;
    }


    public void setLogger(SubstituteLogger logger) {
        this.logger = logger;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }




    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public void setArguments(Object[] arguments) {
        this.arguments = arguments;
    }

    public void setMarker(Marker marker) {

    }



}
