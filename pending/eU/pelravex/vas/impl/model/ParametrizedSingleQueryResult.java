/*
 * Result wrapper whose setValue forwards to the wrapped result R, which accepts P or a supertype
 * of it.
 */
package eu.pelravex.vas.impl.model;

import android.os.Parcel;

import unnamed.ValueSettable;

/**
 * Simple delegation to a wrapped object
 */
public abstract class ParametrizedSingleQueryResult<R extends ValueSettable<? super P>, P> extends SingleQueryResult<R> implements ValueSettable<P> {

	public ParametrizedSingleQueryResult() {
		super();
	}

	public ParametrizedSingleQueryResult(Parcel in) {
		super(in);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setValue(P value) {
		// A null result drops the value without error.
		final ValueSettable<? super P> obj = (ValueSettable<? super P>) getResult();
		if (obj != null)
			obj.setValue(value);
	}

}
