/*
 * Chooses the launch destination from the shared interaction state and the initialization state,
 * checking them in a fixed priority order within one expression.
 */
package com.zennotor.vcc.android.components.initializing.applaunchflow

import com.zennotor.vcc.android.components.initializing.applaunchflow.AppLaunchFlow.InitializingFlow.GoToMainScreen
import com.zennotor.vcc.android.components.initializing.applaunchflow.AppLaunchFlow.InitializingFlow.GoToSummaryScreen
import com.zennotor.vcc.android.components.initializing.applaunchflow.AppLaunchFlow.InitializingFlow.GoToTransferScreen
import com.zennotor.vcc.android.components.initializing.applaunchflow.AppLaunchFlow.InitializingFlow.RunInitializingFlow
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController
import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider
import com.zennotor.vcc.shared.interaction.InteractionObjectState
import interaction.state.InteractionStateHolder

class DefaultAppLaunchFlow(
    private val stateProvider: InitializationStateProvider,
    private val sessionProvider: SessionFlowController,
    private val interactionStateProvider: InteractionStateHolder
) :
    AppLaunchFlow {
    /**
     * Order matters here. Transfer state is checked first, so an interaction that is post-session
     * initialized but in Transfer still goes to the transfer screen. A post-session-initialized or
     * completed state goes to the main screen. Only then is canRunSummaryForNoWaiting consulted,
     * and RunInitializingFlow is the fallback when none of these apply.
     */
    override fun getInitializingFlow() =
        if (interactionStateProvider.getState() == InteractionObjectState.Transfer) GoToTransferScreen
        else if (stateProvider.isPostSessionInitialized || stateProvider.isCompleted) GoToMainScreen
        else if (sessionProvider.canRunSummaryForNoWaiting()) GoToSummaryScreen
        else RunInitializingFlow
}
