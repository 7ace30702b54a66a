/*
 * Defines the contract for tracking initialization progress. There is one call to request a step
 * change, an observable stream of steps, and boolean queries about the current step.
 */
package com.zennotor.vcc.android.components.initializing.state

import io.reactivex.Observable

interface InitializationStateProvider {
    
    /**
     * Declaration order matters, because implementations may compare steps by ordinal to decide
     * progress ranges.
     */
    enum class InitializationStep {
        UNINITIALIZED,
        SESSION_INITIALIZATION,
        SESSION_INITIALIZED,
        TECHNICAL_VERIFICATION,
        INTERACTION_INITIALIZATION,
        CUSTOMER_PARTY_INITIALIZED,
        COMPLETED,
        CANCELLED
    }
    
    fun transitionTo(newState: InitializationStep)

    /**
     * Emits each step that an implementation accepts.
     */
    val stateObservable: Observable<InitializationStep>
    
    val currentStep: InitializationStep

    val isUninitialized: Boolean
    
    val isCompleted: Boolean

    val isCancelled: Boolean

    val isInitializationInProgress: Boolean
    
    val isInteractionInitializing: Boolean
    
    val isPostSessionInitialized: Boolean

    val isCustomerPartyInitialized: Boolean
}
