/*
 * Adds a typed view over the first result, where getResult is an unchecked cast of getFirstResult.
 */
package eu.pelravex.vas.entity;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.matchers.ResultHolder;

import app.collect.Converter;
import app.parcel.ParcelCreator;

public class TypedResponse<R> extends SingleResultResponse implements ResultHolder<R> {

	public static final Parcelable.Creator<TypedResponse> CREATOR = new ParcelCreator<>(TypedResponse.class);

	public TypedResponse() {
		super();
	}

	protected TypedResponse(Parcel in) {
		super(in);
	}

	@Override
	public R getResult() {
		return this.<R> getFirstResult();
	}

	public <F> F mapResult(Converter<? super R, ? extends F> converter) {
		R result = getResult();
		// A missing first result yields null, and the converter is not called.
		return result != null ? converter.convert(result) : null;
	}
}
