/*
 * Exposes RxJava streams of individual authorization events and of authorization summary events
 * for subscribers to observe.
 */
package com.zennotor.vcc.shared.events

import app.authorization.AuthorizationEvent
import app.authorization.AuthorizationSummaryEvent
import io.reactivex.Observable

interface AuthorizationEventsProvider {
    val authorizationEventStream: Observable<AuthorizationEvent>
    val authorizationSummaryEventStream: Observable<AuthorizationSummaryEvent>
}
