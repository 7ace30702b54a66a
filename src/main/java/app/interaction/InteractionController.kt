/*
 * Declares the contract for attaching and detaching three kinds of listeners, starting a session
 * for an interaction type, and deciding whether a notification should show, on top of the
 * inherited InitializationUserInteractorHolder members. Each add or register call has a matching
 * remove or unregister for the same listener type.
 */
package app.interaction

import app.listeners.InitializingErrorListener
import app.listeners.ResourcesListener
import app.session2.SessionInitializationListener
import com.zennotor.vcc.android.components.navigation.InitializationUserInteractorHolder
import com.zennotor.vcc.android.rest.InteractionType

interface InteractionController : InitializationUserInteractorHolder {
    fun registerStateListener(listener: ResourcesListener)
    fun addChatListener(listener: InitializingErrorListener)
    fun addMessageListener(listener: SessionInitializationListener)
    fun removeChatListener(listener: InitializingErrorListener)
    fun removeMessageListener(listener: SessionInitializationListener)
    fun unregisterStateListener(listener: ResourcesListener)
    fun setInteractionType(interactionType: InteractionType)
    fun shouldDisplayNotification(): Boolean
}
