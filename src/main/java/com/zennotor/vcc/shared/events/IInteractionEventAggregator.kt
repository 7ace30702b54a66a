/*
 * Event hub contract: publish any event, observe one event class through getStream, then close.
 */
package com.zennotor.vcc.shared.events

import io.reactivex.Observable

interface IInteractionEventAggregator {
    fun <TEvent> publish(event: TEvent)
    fun <TEvent> getStream(eventType: Class<TEvent>): Observable<TEvent>
    fun close()
}
