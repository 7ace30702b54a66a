/*
 * A contract for anything that exposes an event name as a String.
 */
package app.fraud.contract

interface EventNameProvider {
    val eventName: String
}
