package app.interaction2

import app.interaction3.InteractionState
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.shared.interaction.InteractionObjectState
import interaction.state.InteractionStateHolder
import injection.config.AppScope
@AppScope
class InputAvailability(
    private val interactionStateProvider: InteractionStateHolder,
    private val interactionTypeProvider: InteractionState,
    private val sessionProvider: SessionFlowController,
) : AvailabilityCheck {

    /**
     * Because && binds tighter than ||, this reads as mode check || (not chat && state check). Any
     * session mode other than CcSessionMode or NoWaiting gives true before the interaction type or
     * state is looked at.
     */
    override val isAvailable
        get() =
            // available in any session mode other than CC and no-waiting
            (sessionProvider.getSessionMode() !is SessionFlowController.SessionMode.CcSessionMode &&
                    sessionProvider.getSessionMode() != SessionFlowController.SessionMode.NoWaiting)

                    || interactionTypeProvider.type != InteractionType.Chat
                    // in case of not chat interation then we must just perform additional state check
                    && (interactionStateProvider.state == InteractionObjectState.Initialized
                    || interactionStateProvider.state == InteractionObjectState.OnCall)

}
