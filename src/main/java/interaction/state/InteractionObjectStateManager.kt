/*
 * Tracks the state of an interaction in a SimpleStateMachine that starts at NonInitialized, and
 * registers the allowed targets for each state in initializeTransitions. setState ignores a
 * request for the current state and throws VccSystemException when changeStatus refuses the move.
 * On success it publishes an InteractionStateChangedEvent to the aggregator and then emits the new
 * state on a subject. observeState exposes that subject, so subscribers see only changes made
 * after they subscribe, while getState reads the machine directly.
 */
package interaction.state

import com.zennotor.vcc.android.VccSystemException
import com.zennotor.vcc.shared.events.IInteractionEventAggregator
import com.zennotor.vcc.shared.helpers.SimpleStateMachine
import com.zennotor.vcc.shared.interaction.InteractionObjectState
import com.zennotor.vcc.shared.interaction.InteractionStateChangedEvent
import injection.config.AppScope
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

@AppScope
class InteractionObjectStateManager constructor(
    private val eventAggregator: IInteractionEventAggregator
) : InteractionStateHolder {

    /**
     * Holds NonInitialized and has no transitions until the init block below registers them.
     */
    private val stateMachine: SimpleStateMachine<InteractionObjectState> = SimpleStateMachine<InteractionObjectState>(InteractionObjectState.NonInitialized)

    /**
     * A PublishSubject replays nothing, so a late subscriber gets no current value and has to call
     * getState for it.
     */
    private val stateSubject: PublishSubject<InteractionObjectState> = PublishSubject.create()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so stateMachine
     * already exists here.
     */
    init {
        this.initializeTransitions()
    }

    private fun initializeTransitions() {
        val nonInitialized = InteractionObjectState.NonInitialized
        
        val initializationInProgress = InteractionObjectState.InitializationInProgress
        
        val initializedWithId = InteractionObjectState.InitializedWithId
        
        val finished = InteractionObjectState.Finished
        
        val initialized = InteractionObjectState.Initialized
        
        val finishing = InteractionObjectState.Finishing
        
        // From NonInitialized the table allows five targets. It allows none of OnCall, Transfer,
        // BeginHold, OnHold or JoinedAfterTransfer directly.
        this.stateMachine.setPossibleTransitions(nonInitialized, arrayOf(initializationInProgress, initializedWithId, finished, initialized, finishing))
        
        val onCall = InteractionObjectState.OnCall
        
        // InitializationInProgress lists itself as a target, but setState returns early on a
        // same-state request, so that move never reaches changeStatus.
        this.stateMachine.setPossibleTransitions(initializationInProgress, arrayOf(initialized, initializedWithId, initializationInProgress, nonInitialized, finishing))
        
        this.stateMachine.setPossibleTransitions(initialized, arrayOf(initializedWithId, nonInitialized, onCall))
        
        val transfer = InteractionObjectState.Transfer
        
        this.stateMachine.setPossibleTransitions(initializedWithId, arrayOf(initializationInProgress, transfer, initialized, nonInitialized, finished, onCall, finishing))
        
        val beginHold = InteractionObjectState.BeginHold
        
        this.stateMachine.setPossibleTransitions(onCall, arrayOf(finishing, initialized, nonInitialized, initializationInProgress, initializedWithId, beginHold, transfer))
        
        val joinedAfterTransfer = InteractionObjectState.JoinedAfterTransfer
        
        this.stateMachine.setPossibleTransitions(transfer, arrayOf(joinedAfterTransfer, initializationInProgress, nonInitialized, finishing))
        
        this.stateMachine.setPossibleTransitions(joinedAfterTransfer, arrayOf(finishing, onCall, initializationInProgress))
        
        val onHold = InteractionObjectState.OnHold
        
        // BeginHold has OnHold as its only target, so in this table a hold runs OnCall, then
        // BeginHold, then OnHold, and ends in OnCall or Finishing.
        this.stateMachine.setPossibleTransitions(beginHold, arrayOf(onHold))
        
        this.stateMachine.setPossibleTransitions(onHold, arrayOf(onCall, finishing))
        
        this.stateMachine.setPossibleTransitions(finishing, arrayOf(nonInitialized, initializationInProgress, initializedWithId, finished))
        
        this.stateMachine.setPossibleTransitions(finished, arrayOf(nonInitialized, initializationInProgress))
        
        this.stateMachine.setPossibleTransitions(onHold, arrayOf(onCall, finishing))
    }

    override fun setState(state: InteractionObjectState) {
        // Captured before the change so that the event can carry the previous state.
        val cacheState = stateMachine.currentState
        
        Timber.d("Interaction state change. Transition from %s to %s", this.getState(), state)
        // This check comes before changeStatus, so a repeated request is neither validated nor
        // announced: no event is published and nothing is emitted.
        if (state == cacheState) {
            Timber.w("Requesting transition to the same state. Ignoring")
            return
        }
        if (!stateMachine.changeStatus(state)) {
            // The throw happens before anything is published, so neither the aggregator nor the
            // subscribers see a refused transition.
            throw VccSystemException("Invalid transition from $cacheState to $state")
        } else {
            Timber.i("Successful transition to %s", state)
            // The aggregator is told first and the subject second. The event takes the new state
            // first and the previous one second, so a move from OnCall to BeginHold sends
            // (BeginHold, OnCall).
            eventAggregator.publish(InteractionStateChangedEvent(state, cacheState))
            stateSubject.onNext(state)
        }
    }

    override fun observeState(): Observable<InteractionObjectState> {
        return this.stateSubject
    }

    override fun getState(): InteractionObjectState {
        return this.stateMachine.currentState
    }
}
