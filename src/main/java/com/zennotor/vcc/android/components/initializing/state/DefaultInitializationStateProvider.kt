/*
 * Tracks the current initialization step in a SimpleStateMachine that starts at UNINITIALIZED,
 * with the allowed moves registered once in the constructor. Every accepted transition is also
 * pushed into a BehaviorSubject, so a subscriber gets the latest step at once and then every later
 * change. The boolean queries read the state machine directly rather than the subject. Some of
 * them compare steps by their enum declaration order. transitionTo is the single entry point for
 * changing state. It ignores same-state requests and emits only transitions that the machine
 * accepts.
 */
package com.zennotor.vcc.android.components.initializing.state

import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider.InitializationStep
import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider.InitializationStep.*
import com.zennotor.vcc.shared.helpers.SimpleStateMachine
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class DefaultInitializationStateProvider : InitializationStateProvider {
    
    private val stateMachine =
        SimpleStateMachine(UNINITIALIZED)
    /**
     * A BehaviorSubject replays its most recent value to each new subscriber, which is why the
     * initial step is pushed in init.
     */
    private var stateSubject = BehaviorSubject.create<InitializationStep>()
    init {
        initializeTransitions()
        // Runs after the transition table is filled, so subscribers start from UNINITIALIZED, the
        // state machine's initial state.
        stateSubject.onNext(currentStep)        
    }
    // Registers the states reachable from each state
    private fun initializeTransitions() {
        stateMachine.setPossibleTransitions(
            UNINITIALIZED, arrayOf(SESSION_INITIALIZATION,
            TECHNICAL_VERIFICATION,
            COMPLETED,
            INTERACTION_INITIALIZATION))        
        stateMachine.setPossibleTransitions(
            SESSION_INITIALIZATION, arrayOf(SESSION_INITIALIZED,
            CANCELLED,
            UNINITIALIZED,
            COMPLETED,
            INTERACTION_INITIALIZATION))
        stateMachine.setPossibleTransitions(
            SESSION_INITIALIZED, arrayOf(TECHNICAL_VERIFICATION,
            CANCELLED,
            UNINITIALIZED,
            SESSION_INITIALIZATION,
            COMPLETED,
            INTERACTION_INITIALIZATION))
        stateMachine.setPossibleTransitions(
            TECHNICAL_VERIFICATION, arrayOf(INTERACTION_INITIALIZATION,
            CANCELLED,
            COMPLETED,
            SESSION_INITIALIZED,
            SESSION_INITIALIZATION))
        stateMachine.setPossibleTransitions(
            INTERACTION_INITIALIZATION, arrayOf(COMPLETED,
            CANCELLED,
            TECHNICAL_VERIFICATION,
            SESSION_INITIALIZED,
            SESSION_INITIALIZATION,
            SESSION_INITIALIZED))
        
        // COMPLETED is not terminal, because it can fall back to UNINITIALIZED or to earlier
        // steps.
        stateMachine.setPossibleTransitions(
            COMPLETED, arrayOf(UNINITIALIZED,
            CANCELLED,
            INTERACTION_INITIALIZATION,
            TECHNICAL_VERIFICATION,
            SESSION_INITIALIZED))

        // From CANCELLED, only a restart from UNINITIALIZED or SESSION_INITIALIZATION is allowed.
        stateMachine.setPossibleTransitions(
            CANCELLED, arrayOf(UNINITIALIZED,
            SESSION_INITIALIZATION))
    }
    
    override val stateObservable: BehaviorSubject<InitializationStep>
        get() {
            return stateSubject
        }

    override val isCompleted: Boolean
        get() {
            return currentStep == COMPLETED
        }
    
    override val isInteractionInitializing: Boolean
        get() {
            return currentStep == INTERACTION_INITIALIZATION
        }

    override val isCancelled: Boolean
        get() {
            return currentStep == CANCELLED
        }

    override val isCustomerPartyInitialized: Boolean
        get() {
            return currentStep == CUSTOMER_PARTY_INITIALIZED
        }

    override val isInitializationInProgress: Boolean
        get() {
            // Uses enum ordinal order. SESSION_INITIALIZATION through CUSTOMER_PARTY_INITIALIZED
            // count as in progress. UNINITIALIZED, COMPLETED and CANCELLED, which is declared
            // after COMPLETED, do not.
            return currentStep >= SESSION_INITIALIZATION && currentStep < COMPLETED
        }

    override fun transitionTo(newState: InitializationStep) {
        val oldState = stateMachine.currentState
        try {
            if (newState == oldState) {
                Timber.w("initialization state machine: Requesting transition to the same state. Ignoring")
            } else if (stateMachine.changeStatus(newState)) {
                Timber.i("initialization state machine: Successful transition to %s", newState)
                // stateObservable returns stateSubject, so this updates the same subject that was
                // seeded in init.
                stateObservable.onNext(newState)
            }
        } catch (ex: RuntimeException) {
            // Exceptions from the state machine are logged and not rethrown, so callers never see
            // a failed transition.
            Timber.e("initialization state machine runtime exception: " + ex.toString());
        }

    }
    override val isPostSessionInitialized: Boolean
        get() {
            // Both bounds are strict. SESSION_INITIALIZED itself gives false, while
            // TECHNICAL_VERIFICATION, INTERACTION_INITIALIZATION and CUSTOMER_PARTY_INITIALIZED
            // give true.
            return currentStep > SESSION_INITIALIZED && currentStep < COMPLETED
        }

    override val currentStep: InitializationStep
        get() {
            return stateMachine.currentState
        }
    override val isUninitialized: Boolean
        get() {
            return currentStep == UNINITIALIZED
        }

}
