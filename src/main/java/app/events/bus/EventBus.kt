/*
 * Contract for posting know-your-customer events to registered subscribers.
 */
package app.events.bus

import kyc.KnowYourCustomerEvent as Event

interface EventBus {
    fun register(listener: EventSubscriber)
    fun unregister(listener: EventSubscriber)
    fun post(event: Event)
}
