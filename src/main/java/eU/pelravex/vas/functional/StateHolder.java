/*
 * Holds one state value and registers itself with a StateRegistry under the given id when
 * constructed. On save it returns the value as it is, and on restore it replaces it.
 */
package eu.pelravex.vas.functional;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.lifecycle.StateSaver;

public class StateHolder<State> implements StateSaver<State> {


	private State state;

	public StateHolder(StateRegistry restorer, String id) {
		// Registration happens in the constructor, so the registry can already reach this holder
		// while state is still null.
		restorer.register(id, this);
	}

	public State getState() {
		return state;
	}

	public void setState(State state) {
		this.state = state;
	}

	@Override
	public void onRestoreInstanceState(State savedState) {
		state = savedState;
	}

	@Override
	public State onSaveInstanceState() {
		return state;
	}

}
