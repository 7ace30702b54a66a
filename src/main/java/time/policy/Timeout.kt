/*
 * A closed choice of timeout: a time in milliseconds, infinite, or left unspecified.
 */
package time.policy

internal sealed interface Timeout {
    data class Time(val timeInMillis: Int) : Timeout
    object Infinite : Timeout
    object Unspecified : Timeout
}
