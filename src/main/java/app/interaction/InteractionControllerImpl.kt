/*
 * Implements InteractionController by forwarding every listener and session call to
 * InitializingComponent and delegating the inherited holder members to the injected provider. It
 * keeps no state of its own: the listeners live in the component, and the notification answer
 * comes from AvailabilityCheck.
 */
package app.interaction

import injection.config.AppScope
import app.interaction2.AvailabilityCheck
import app.listeners.InitializingErrorListener
import app.listeners.ResourcesListener
import app.session2.SessionInitializationListener
import com.zennotor.vcc.android.components.initializing.InitializingComponent
import com.zennotor.vcc.android.components.navigation.InitializationUserInteractorHolder
import com.zennotor.vcc.android.rest.InteractionType

@AppScope
class InteractionControllerImpl(
    private val initializingComponent: InitializingComponent,
    userInteractorProvider: InitializationUserInteractorHolder,
    private val notificationDisplayingLogic: AvailabilityCheck
) : InteractionController,
    InitializationUserInteractorHolder by userInteractorProvider {

    override fun registerStateListener(listener: ResourcesListener) {
        initializingComponent.attachVccResourcesListener(listener)
    }

    /**
     * Chat listeners are stored in the component as initializing-error listeners;
     * removeChatListener detaches them from the same list.
     */
    override fun addChatListener(listener: InitializingErrorListener) {
        initializingComponent.attachInitializingErrorListener(listener)
    }

    /**
     * Message listeners are attached as flow-control listeners, so removeMessageListener must get
     * the same instance to detach it.
     */
    override fun addMessageListener(listener: SessionInitializationListener) {
        initializingComponent.attachFlowControlListener(listener)
    }

    override fun removeChatListener(listener: InitializingErrorListener) {
        initializingComponent.detachInitializingErrorListener(listener)
    }

    override fun removeMessageListener(listener: SessionInitializationListener) {
        initializingComponent.detachFlowControlListener(listener)
    }

    override fun unregisterStateListener(listener: ResourcesListener) {
        initializingComponent.detachVccResourcesListener(listener)
    }

    /**
     * Setting the type starts a session in the component instead of only storing the value, and
     * each call runs initializeSession again.
     */
    override fun setInteractionType(interactionType: InteractionType) {
        initializingComponent.initializeSession(interactionType)
    }

    /**
     * Read on every call, so the result follows the current state of AvailabilityCheck.
     */
    override fun shouldDisplayNotification(): Boolean = notificationDisplayingLogic.isAvailable

}
