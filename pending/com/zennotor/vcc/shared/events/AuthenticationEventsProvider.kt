package com.zennotor.vcc.shared.events

import authentication.AuthenticationEvent
import authentication.AuthenticationSummaryEvent
import io.reactivex.Observable

/**
 * Exposes authentication events as two Rx streams: individual events and summaries.
 */
interface AuthenticationEventsProvider {
    fun getAuthenticationEventStream(): Observable<AuthenticationEvent>
    fun getAuthenticationSummaryEventStream(): Observable<AuthenticationSummaryEvent>
}
