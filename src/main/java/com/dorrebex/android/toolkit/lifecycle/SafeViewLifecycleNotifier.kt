/*
 * Derives a started/stopped cycle for a view from a parent SafeCycleNotifier, so listeners count
 * as started only while the parent is started and the view is attached. It subscribes to the
 * parent only while attached and keeps the parent's state in parentStarted. The started flag
 * ensures each start and stop reaches listeners once.
 */
package com.dorrebex.android.toolkit.lifecycle

import android.view.View
import androidx.core.view.ViewCompat
import eu.pelravex.android.lifecycle.SafeCycleNotifier

class SafeViewLifecycleNotifier(
    private val view: View,
    parentNotifier: SafeCycleNotifier
) : SafeCycleNotifier {

    private var parentStarted = false
    private var started = false

    private val listeners = mutableListOf<SafeCycleNotifier.SafeCycleListener>()

    init {
        val listener = object : SafeCycleNotifier.SafeCycleListener {
            override fun onSafeCycleStarted() {
                parentStarted = true
                if (isViewAttached()) {
                    callStarted()
                }
            }

            override fun onSafeCycleStopped() {
                parentStarted = false
                if (isViewAttached()) {
                    callStopped()
                }
            }
        }

        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                parentNotifier.registerListener(listener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                parentNotifier.unregisterListener(listener)
                // Detaching counts as a stop if the parent was running. parentStarted keeps its
                // value, and re-attaching registers with the parent again.
                if (parentStarted) {
                    callStopped()
                }
            }
        })

        // Covers a view that is already attached at construction, because the attach callback only
        // fires on a later attach.
        if (isViewAttached()) {
            parentNotifier.registerListener(listener)
        }
    }

    private fun callStarted() {
        if (!started) {
            started = true
            listeners.forEach { it.onSafeCycleStarted() }
        }
    }

    private fun callStopped() {
        if (started) {
            started = false
            listeners.forEach { it.onSafeCycleStopped() }
        }
    }

    private fun isViewAttached() = ViewCompat.isAttachedToWindow(view)

    override fun registerListener(listener: SafeCycleNotifier.SafeCycleListener) {
        listeners += listener

        // A late listener gets started at once when both conditions hold, without changing started
        // or notifying the other listeners.
        if (parentStarted && isViewAttached()) {
            listener.onSafeCycleStarted()
        }
    }

    override fun unregisterListener(listener: SafeCycleNotifier.SafeCycleListener) {
        listeners -= listener
    }
}
