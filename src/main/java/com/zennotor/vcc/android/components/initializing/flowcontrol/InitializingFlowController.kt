/*
 * Declares the operations that control the initializing flow: registering and removing resource
 * and session-state listeners, checking asynchronously whether an interaction is possible, and
 * starting, requesting or stopping an interaction.
 */
package com.zennotor.vcc.android.components.initializing.flowcontrol

import app.listeners.ResourcesListener
import app.session2.SessionInitializationListener
import com.zennotor.vcc.android.rest.InteractionType
import io.reactivex.Single

interface InitializingFlowController {
    fun addListener(listener: ResourcesListener)
    fun addStateListener(listener: SessionInitializationListener)
    fun checkInteractionPossible(): Single<Boolean>
    fun removeListener(listener: ResourcesListener)
    fun removeStateListener(listener: SessionInitializationListener)
    fun requestInteraction(interactionType: InteractionType, forceNewSession: Boolean)
    fun start(startInteractionIfPossible: Boolean, initialMessage: String?)
    fun stopInteraction(isTabSwitchReason: Boolean)
}
