/*
 * Exposes the subject through which the bus pushes events.
 */
package app.events.bus

import kyc.KnowYourCustomerEvent as Event
import io.reactivex.subjects.Subject

interface EventSubscriber {
    fun getEventSubject(): Subject<Event>
}
