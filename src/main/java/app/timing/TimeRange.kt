/*
 * Contract for a time span whose start, end and duration may each be null.
 */
package app.timing

interface TimeRange {
    val startTime: Long?
    val endTime: Long?
    val duration: Long?
}
