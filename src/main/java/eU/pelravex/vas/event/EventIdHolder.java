/*
 * Contract for types exposing an event id as a boxed Long.
 */
package eu.pelravex.vas.event;

public interface EventIdHolder {

    Long getEventId();
}
