/*
 * Holds a state value registered with a StateRegistry and passes it through a transform each time
 * it is saved. A restore stores the incoming value without transforming it, and getState returns
 * the raw value.
 */
package eu.pelravex.vas.functional;

import app.collect.Converter;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.lifecycle.StateSaver;

public class TransformingStateHolder<S> implements StateSaver<S> {

	/**
	 * Identity by default, so the short constructor saves state unchanged.
	 */
	private Converter<? super S, ? extends S> transform = Functions.identity();

	private S state;

	public TransformingStateHolder(StateRegistry restorer, String id) {
		register(restorer, id);
	}

	public TransformingStateHolder(StateRegistry restorer, String id, S initialState, Converter<? super S, ? extends S> transform) {
		// The fields are set before registering, so the registry never reaches this holder without
		// its initial state and transform.
		this.state = initialState;
		this.transform = transform;
		register(restorer, id);
	}


	private void register(StateRegistry restorer, String id) {
		// The key is the runtime class name followed by id, so two different subclasses given the
		// same id register under different keys.
		restorer.register(getClass().getName() + id, this);
	}

	public S getState() {
		return state;
	}

	public void setState(S state) {
		this.state = state;
	}

	@Override
	public void onRestoreInstanceState(S savedState) {
		state = savedState;
	}

	@Override
	public S onSaveInstanceState() {
		return transform.convert(state);
	}

}
