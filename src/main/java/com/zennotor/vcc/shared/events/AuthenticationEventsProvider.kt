/*
 * Exposes RxJava streams of individual authentication events and of authentication summary events
 * for subscribers to observe.
 */
package com.zennotor.vcc.shared.events

import app.authentication.AuthenticationEvent
import app.authentication.AuthenticationSummaryEvent
import io.reactivex.Observable

interface AuthenticationEventsProvider {
    val authenticationEventStream: Observable<AuthenticationEvent>
    val authenticationSummaryEventStream: Observable<AuthenticationSummaryEvent>
}
