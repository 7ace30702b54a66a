/*
 * Exposes default, selected and maximum availability levels plus an event id that may be null.
 */
package eu.pelravex.vas.availability;

public interface AvailabilityFilter {
    AvailabilityStatus getDefaultAvailability();
    AvailabilityStatus getSelectedAvailability();
    AvailabilityStatus getMaxAvailability();
    Long getEventId();
}
