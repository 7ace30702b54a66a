/*
 * Defines the contract for starting and restarting session and interaction initialization, and for
 * attaching and detaching the listeners that receive results, errors, resource changes and flow
 * state. Because it extends EventsSubscriber, an implementation also owns event subscriptions.
 */
package com.zennotor.vcc.android.components.initializing

import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.shared.events.EventsSubscriber
import app.listeners.InitializingErrorListener
import app.listeners.ResourcesListener
import app.listeners.ResultListener
import app.session2.SessionInitializationListener

interface InitializingComponent : EventsSubscriber {
    fun detachVccResourcesListener(listener: ResourcesListener)

    fun addListener(listener: ResultListener)

    fun attachInitializingErrorListener(listener: InitializingErrorListener)

    fun attachFlowControlListener(listener: SessionInitializationListener)

    fun detachInitializingErrorListener(listener: InitializingErrorListener)

    fun restartSession(isTabSwitchReason: Boolean)

    fun detachFlowControlListener(listener: SessionInitializationListener)

    fun isInitialized(): Boolean

    fun initializeSession(interactionType: InteractionType)

    fun attachVccResourcesListener(listener: ResourcesListener)

    /**
     * The Boolean result reports whether the interaction start actually went ahead.
     */
    fun initializeInteraction(initialMessage: String?) : Boolean
}
