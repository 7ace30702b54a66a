/*
 * Exposes one RxJava stream of customer ban events.
 */
package com.zennotor.vcc.shared.events

import app.sentinel.CustomerBanEvent
import io.reactivex.Observable

interface CustomerBanEventProvider {
    val customerBanEventStream: Observable<CustomerBanEvent>
}
