/*
 * Implementers start subscriptions in subscribeEvents and collect each Disposable into the shared
 * CompositeDisposable.
 */
package com.zennotor.vcc.shared.events

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import timber.log.Timber

interface EventsSubscriber {
    fun subscribeEvents()

    val disposables: CompositeDisposable

    fun unsubscribeEvents() {
        Timber.d("unsubscribeEvents")
        // clear disposes every collected subscription but keeps the container usable for a later
        // subscribeEvents.
        disposables.clear()
    }

    fun Disposable.collect() {
        disposables.add(this)
    }
}
