/*
 * Static factories for the filters used by the parking notifications: a validated flag check, a
 * timestamp-based value filter, an ended or not-ended test against a ParkingEvent, and a reminder
 * availability check backed by ParkingReminders.
 */
package eu.pelravex.vas.notificationbase;

import app.collect.Converter;
import app.events.filter.Predicates;
import com.dorrebex.android.logic.event.EventFilter;
import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.localitems.LocalItemFlags;
import eu.pelravex.vas.standalone.parking.ParkingReminders;
import order.HasNumber;
import time.TimestampSource;

public final class ParkingConditions {
    static EventFilter<LocalItem> validated() {
        return item -> isValidated(item);
    }

    /**
     * Maps the item through the given converter to an Optional of Long, then tests it with
     * nonEmptyElements over the TimestampSource instance.
     */
    static EventFilter<LocalItem> filterByValue(Converter<? super LocalItem, ? extends Optional<Long>> converter) {
        return Predicates.mapThen(Predicates.nonEmptyElements(TimestampSource.instance()), converter);
    }

    /**
     * The object being tested is ignored, so the filter's answer depends only on the event
     * captured when it is built.
     */
    public static EventFilter<Object> ended(ParkingProcess.ParkingEvent event) {
        return o -> isEnded(event, o);
    }

    // Passes when a stored reminder value other than zero exists for the item
    public static EventFilter<HasNumber> availability(ParkingReminders reminders) {
        // Raw filter that rejects values equal to 0; it is applied to the stored reminder below.
        EventFilter filter = Predicates.notPredicate(Predicates.isEqualTo(0));
        return number -> isAvailable(reminders, filter, number);
    }

    private static boolean isValidated(LocalItem item) {
        return (Boolean) LocalItemFlags.getFlag(item, "Validated");
    }

    private static boolean isEnded(ParkingProcess.ParkingEvent event, Object object) {
        return (event == ParkingProcess.ParkingEvent.ENDED);
    }

    /**
     * The reminder is looked up by the item's numeric id.
     */
    private static boolean isAvailable(ParkingReminders reminders, EventFilter filter, HasNumber hasNumber) {
        return reminders.loadReminder(hasNumber.getNumericId()).filter(filter).isPresent();
    }

    /**
     * Always the exact opposite of ended for the same event.
     */
    public static EventFilter<Object> notEnded(ParkingProcess.ParkingEvent event) {
        return o -> isNotEnded(event, o);
    }

    private static boolean isNotEnded(ParkingProcess.ParkingEvent event, Object object) {
        return event != ParkingProcess.ParkingEvent.ENDED;
    }
}
