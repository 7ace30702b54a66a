/*
 * Keeps a current state of any type and a map from each state to its allowed targets and known
 * sources, which setPossibleTransitions fills. changeStatus checks the current state's targets and
 * logs through Timber when the new state is not among them. It switches to the new state and
 * returns true in both cases, while reset sets the state with no check and no log.
 */
package com.zennotor.vcc.shared.helpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class BrokenSimpleStateMachine<T> {
    private T currentState;
    private HashMap<T, Transition> transitions;

    /**
     * statesTo holds the states this one may move to, and statesFrom holds the states registered
     * as leading into it.
     */
    class Transition {
        public List<T> statesTo = new ArrayList();
        public List<T> statesFrom = new ArrayList();

        public Transition() {
        }
    }

    public BrokenSimpleStateMachine(T interactionState) {
        this.currentState = interactionState;
        this.transitions = new HashMap<>();
    }

    private boolean changeCurrentState(T newState) {
        this.currentState = newState;
        return true;
    }

    /**
     * Creates an empty record on first lookup, so a state needs no separate registration step.
     */
    private Transition getTransition(T state) {
        if (!this.transitions.containsKey(state)) {
            this.transitions.put(state, new Transition());
        }
        return this.transitions.get(state);
    }

    private void setFromTransition(T state, T from) {
        Transition transition = getTransition(state);
        transition.statesFrom.add(from);
    }

    private boolean transitionPossible(T from, T to) {
        return this.transitions.get(from).statesTo.contains(to);
    }

    public boolean changeStatus(T newStatus) {
        if (transitionPossible(this.currentState, newStatus)) {
            return changeCurrentState(newStatus);
        }
        Timber.i("state machine: Invalid transition from: " + this.currentState + " to: " + newStatus);
        return changeCurrentState(newStatus);
    }

    public T getCurrentState() {
        return this.currentState;
    }

    public void reset(T state) {
        this.currentState = state;
    }

    /**
     * Example: a call with A and [B, C] adds B and C to A's targets, and adds A to the sources of
     * B and C.
     */
    public void setPossibleTransitions(T currentState2, T[] nextStates) {
        Transition currentInteractionStatusTransitions = getTransition(currentState2);
        for (T to : nextStates) {
            currentInteractionStatusTransitions.statesTo.add(to);
        }
        for (T to2 : nextStates) {
            setFromTransition(to2, currentState2);
        }
    }
}
