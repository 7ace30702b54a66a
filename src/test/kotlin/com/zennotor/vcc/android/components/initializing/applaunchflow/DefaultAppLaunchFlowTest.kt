/*
 * Builds a DefaultAppLaunchFlow from three fakes and asks it for its InitializingFlow. The first
 * fake answers true only to isCompleted, and only when completed is set. The second answers true
 * to everything, and the third returns the given interaction state.
 */
package com.zennotor.vcc.android.components.initializing.applaunchflow

import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.components.initializing.applaunchflow.AppLaunchFlow.InitializingFlow
import com.zennotor.vcc.shared.interaction.InteractionObjectState
import org.junit.Assert.assertEquals
import org.junit.Test

/** Where the SDK opens: a transfer in progress first, then the main screen once initialized, then the no-waiting summary, else initialization. */
class DefaultAppLaunchFlowTest {

    private fun flow(state: InteractionObjectState, completed: Boolean) = DefaultAppLaunchFlow(
        fake { name, _ -> name == "isCompleted" && completed }, fake { _, _ -> true }, fake { _, _ -> state }).getInitializingFlow()

    @Test
    fun transferWinsOverACompletedInitialization() {
        // The Transfer state picks the transfer screen even when initialization is completed.
        assertEquals(InitializingFlow.GoToTransferScreen, flow(InteractionObjectState.Transfer, completed = true))
    }

    @Test
    fun summaryIsShownOnlyBeforeInitializationCompletes() {
        // OnCall maps to the main screen when completed and to the summary screen when not.
        assertEquals(listOf(InitializingFlow.GoToMainScreen, InitializingFlow.GoToSummaryScreen),
            listOf(true, false).map { flow(InteractionObjectState.OnCall, it) })
    }
}
