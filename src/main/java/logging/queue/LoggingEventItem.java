/*
 * Marker interface with no methods, implemented by LoggingEvent.
 */
package logging.queue;

public interface LoggingEventItem {
}
