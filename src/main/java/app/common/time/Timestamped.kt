package app.common.time

import java.util.Date

/**
 * Defines a contract for objects that have a date/time component.
 *
 * This interface provides a standard way to access the timestamp of an object.
 */
interface Timestamped {
    /**
     * Gets the value of the date component of this object.
     */
    val date: Date

    /**
     * Gets the time value of this object as a long.
     */
    val timeMillis: Long
}
