/*
 * Reports network availability to ConnectionListener objects. An available network is passed on at
 * once and cancels any pending loss notice, while a loss is reported only when a timer fires.
 */
package com.zennotor.vcc.android.receivers

import android.net.NetworkInfo
import com.zennotor.util.extensions.subscribeObservableWithDefaults
import connectivity.ConnectionListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class ConnectivityAvailabilityBroadcastReceiver : ConnectivityBroadcastReceiver<ConnectionListener>() {

    private val subscriptions = CompositeDisposable()

    private fun clearSubscriptions() {
        // clear disposes the pending timers but leaves the composite usable for later losses.
        subscriptions.clear()
    }

    private fun addSubscription(disposable: Disposable) {
        subscriptions.add(disposable)
    }

    override fun notifyConnectionLost() {
        // Delayed so that short breaks in the network are ignored.
        addSubscription(Observable.timer(3000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithDefaults {
                listeners.forEach { listener -> listener.notifyConnectionUnavailable() }
            })
    }

    override fun onConnectionAvailable(currentConnection: NetworkInfo) {
        // A loss at 0 s followed by availability at 1 s cancels the timer, so listeners hear only
        // of availability.
        clearSubscriptions()
        listeners.forEach { listener -> listener.notifyConnectionAvailable() }
    }

}
