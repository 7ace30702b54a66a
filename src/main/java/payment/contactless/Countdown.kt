/*
 * Holds a remaining-seconds count as a private Int that nothing outside can read.
 */
package payment.contactless

class Countdown(private val secondsRemaining: Int)
