/*
 * Extensions that check whether a LifecycleOwner is resumed, or run an action once its lifecycle
 * reaches a given state. If the owner is already in that state, the action runs at once.
 */
package com.dorrebex.android.toolkit.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

val LifecycleOwner.isResumed
        get() = lifecycle.currentState == Lifecycle.State.RESUMED

fun LifecycleOwner.doOnResumed(action: () -> Unit) = doOnState(Lifecycle.State.RESUMED, action)

fun LifecycleOwner.doOnState(state: Lifecycle.State, action: () -> Unit) =
        if (lifecycle.currentState == state) {
            action()
        } else {
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    // ON_ANY is rejected before targetState is read, because that event has no
                    // target state. The state must match exactly: an owner that is already RESUMED
                    // and is waiting for STARTED fires on ON_PAUSE. The observer removes itself
                    // first, so the action runs at most once.
                    if (event != Lifecycle.Event.ON_ANY && event.targetState == state) {
                        source.lifecycle.removeObserver(this)
                        action()
                    }
                }
            })
        }
