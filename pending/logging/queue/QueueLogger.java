/*
 * Records debug calls as LoggingEvent objects appended to a caller-supplied queue instead of
 * writing them out. Each debug overload passes through a helper that separates a trailing
 * Throwable from the format arguments. queueEvent then stamps the event with the current time, the
 * calling thread's name, the level and the delegate logger, and adds it to the queue.
 * isDebugEnabled always returns true, so every debug call is queued.
 */
package logging.queue;

import java.util.Queue;

import org.slf4j.Marker;
import org.slf4j.event.Level;
import org.slf4j.helpers.MessageFormatter;
import org.slf4j.helpers.SubstituteLogger;

import logging.DebugLogger;

public class QueueLogger implements DebugLogger {

    SubstituteLogger delegate;
    String name;
    Queue<LoggingEvent> eventQueue;

    public QueueLogger(SubstituteLogger delegate, Queue<LoggingEvent> eventQueue) {
        super();
        this.delegate = delegate;
        // The name is read from the delegate once, here, and copied into every queued event.
        this.name = delegate.getName();
        this.eventQueue = eventQueue;
    }

    private void queueEvent(Level level, Marker marker, String msg, Object[] args, Throwable throwable) {
        LoggingEvent loggingEvent = new LoggingEvent();
        loggingEvent.setTimestamp(System.currentTimeMillis());
        loggingEvent.setLevel(level);
        loggingEvent.setLogger(delegate);
        loggingEvent.setLoggerName(name);
        loggingEvent.setMarker(marker);
        loggingEvent.setMessage(msg);
        loggingEvent.setThreadName(Thread.currentThread().getName());
        loggingEvent.setArguments(args);
        loggingEvent.setThrowable(throwable);

        // For a capacity-bounded queue, Queue.add throws IllegalStateException when full rather
        // than dropping the event.
        eventQueue.add(loggingEvent);

    }

    private void queueEventWithArgs(Level level, Marker marker, String msg, Object arg1, Object arg2) {
        // A Throwable in the second slot is taken as the exception, not a format argument:
        // debug("x {}", id, ex) queues arguments [id] with throwable ex.
        if (arg2 instanceof Throwable) {
            queueEvent(level, marker, msg, new Object[] {arg1}, (Throwable) arg2);
        } else {
            queueEvent(level, marker, msg, new Object[] {arg1, arg2}, null);
        }
    }

    private void queueEventWithArrayArgs(Level level, Marker marker, String msg, Object[] arguments) {
        // Only the last array element is examined; when it is a Throwable, trimmedCopy drops it,
        // so [a, b, ex] becomes arguments [a, b] with throwable ex.
        Throwable t = MessageFormatter.getThrowableCandidate(arguments);

        if (t == null) {
            queueEvent(level, marker, msg, arguments, null);
        } else {
            queueEvent(level, marker, msg, MessageFormatter.trimmedCopy(arguments), t);
        }
    }

    private void queueEventWithThrowable(Level level, Marker marker, String msg, Throwable t) {

        queueEvent(level, marker, msg, null, t);
    }

    @Override
    public void debug(String msg) {
        queueEventWithThrowable(Level.DEBUG, null, msg, null);

    }

    @Override
    public void debug(String msg, Object arg1, Object arg2) {
        queueEventWithArgs(Level.DEBUG, null, msg, arg1, arg2);

    }

    @Override
    public boolean isDebugEnabled() {
        return true;
    }

    @Override
    public void debug(String msg, Object... args) {

        queueEventWithArrayArgs(Level.DEBUG, null, msg, args);

    }

    @Override
    public String getName() {
        return name;
    }

}
