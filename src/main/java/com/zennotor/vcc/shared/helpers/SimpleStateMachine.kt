/*
 * Holds a current state and lets it change only along transitions registered beforehand.
 * setPossibleTransitions records the allowed targets for a source state and also adds that source
 * to each target's from-list. changeStatus checks the current state's target list and throws when
 * the move is not listed. reset jumps to any state without a check. Every assignment of the
 * current state is logged with its old and new value.
 */
package com.zennotor.vcc.shared.helpers

import timber.log.Timber

class SimpleStateMachine<T> constructor(currentState: T) {

    inner class Transition {

        var statesTo: MutableList<T> = ArrayList()
        var statesFrom: MutableList<T> = ArrayList()
    }

    var currentState: T = currentState
        set(value) {
            Timber.d("Setting ${SimpleStateMachine::class.java.simpleName}.${::currentState.name} from:$field to:$value")
            field = value
        }

    private val transitions: HashMap<T, Transition> = HashMap()

    private fun changeCurrentState(newState: T): Boolean {

        currentState = newState
        return true
    }

    private fun getTransition(state: T): Transition? {

        // A state seen for the first time gets an empty entry, so the lookup below always finds
        // one.
        if (!transitions.containsKey(state))
            transitions.put(state, Transition())

        return transitions[state]
    }

    private fun setFromTransition(state: T, stateFrom: T) {

        getTransition(state)?.statesFrom?.add(stateFrom)
        getTransition(state)?.statesFrom?.add(stateFrom)
    }

    private fun transitionPossible(currentState: T, newState: T): Boolean {

        // A state that was never given targets yields null here, so every move away from it is
        // rejected.
        val possibleStateTo = transitions[currentState]?.statesTo
        return possibleStateTo != null && possibleStateTo.contains(newState)
    }

    fun changeStatus(newState: T) : Boolean {

        // For example, after setPossibleTransitions(A, [B]), moving from A to B succeeds, but
        // moving back from B to A throws because B has no targets.
        if (!transitionPossible(currentState, newState)) {
            Timber.e("state machine: Invalid transition from: $currentState to: $newState")
            throw RuntimeException("State change not possible. $currentState -> $newState")
        }

        return changeCurrentState(newState)
    }

    fun reset(resetState: T) {
        currentState = resetState
    }

    fun setPossibleTransitions(state: T, statesTo: Array<T>) {

        for (stateTo in statesTo)
            getTransition(state)?.statesTo?.add(stateTo)

        for (stateFrom in statesTo)
            setFromTransition(stateFrom, state)
    }
}
