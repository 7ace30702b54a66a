package com.zennotor.vcc.shared.events

import ban.CustomerBanEvent
import io.reactivex.Observable

/**
 * A single stream delivering customer ban events.
 */
interface CustomerBanEventProvider {
    fun getCustomerBanEventStream(): Observable<CustomerBanEvent>
}
