/*
 * Declares video readiness operations: a live availability stream, a host-video await, and
 * subscription start and stop.
 */
package com.zennotor.vcc.android.components.initializing.interactionmediaavailability

import io.reactivex.Observable
import io.reactivex.Single

interface MediaAvailabilityContract {
    fun getVideoAvailability(): Observable<Boolean>
    fun awaitHostVideoAvailable(withTimeout: Boolean): Single<Boolean>
    fun clearSubscriptions()
    fun subscribeEvents()
}
