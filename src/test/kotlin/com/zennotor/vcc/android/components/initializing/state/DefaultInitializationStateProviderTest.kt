package com.zennotor.vcc.android.components.initializing.state

import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider.InitializationStep.CANCELLED
import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider.InitializationStep.COMPLETED
import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider.InitializationStep.INTERACTION_INITIALIZATION
import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider.InitializationStep.SESSION_INITIALIZATION
import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider.InitializationStep.SESSION_INITIALIZED
import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider.InitializationStep.TECHNICAL_VERIFICATION
import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider.InitializationStep.UNINITIALIZED
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The video SDK's initialization steps: the transitions its state machine allows, and the in-progress flags read by step order. */
class DefaultInitializationStateProviderTest {

    @Test
    fun allowedStepsEmitWhileRefusedAndRepeatedStepsAreDropped() {
        val provider = DefaultInitializationStateProvider()
        val steps = provider.stateObservable.test()

        provider.transitionTo(SESSION_INITIALIZATION)
        provider.transitionTo(SESSION_INITIALIZATION)
        provider.transitionTo(CANCELLED)
        provider.transitionTo(COMPLETED) // CANCELLED only restarts
        assertTrue(provider.isCancelled)
        provider.transitionTo(SESSION_INITIALIZATION)

        steps.assertValues(UNINITIALIZED, SESSION_INITIALIZATION, CANCELLED, SESSION_INITIALIZATION)
        assertEquals(SESSION_INITIALIZATION, provider.currentStep)
    }

    @Test
    fun progressFlagsFollowStepOrder() {
        val provider = DefaultInitializationStateProvider()
        assertFalse(provider.isInitializationInProgress)

        provider.transitionTo(SESSION_INITIALIZATION)
        assertTrue(provider.isInitializationInProgress)
        assertFalse(provider.isPostSessionInitialized)

        provider.transitionTo(SESSION_INITIALIZED)
        assertFalse(provider.isPostSessionInitialized)
        provider.transitionTo(TECHNICAL_VERIFICATION)
        assertTrue(provider.isPostSessionInitialized)
        provider.transitionTo(INTERACTION_INITIALIZATION)
        assertTrue(provider.isInteractionInitializing)

        provider.transitionTo(COMPLETED)
        assertTrue(provider.isCompleted)
        assertFalse(provider.isInitializationInProgress)
        assertFalse(provider.isPostSessionInitialized)
    }
}
