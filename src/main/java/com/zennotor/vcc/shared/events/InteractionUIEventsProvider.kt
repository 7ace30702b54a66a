/*
 * Exposes one RxJava stream of UI lock events.
 */
package com.zennotor.vcc.shared.events

import app.events4.UILockedEvent
import io.reactivex.Observable

interface InteractionUIEventsProvider {
    val uiLockedStream: Observable<UILockedEvent>
}
