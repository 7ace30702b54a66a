package app.favourites;

import android.os.Parcelable;

import app.collect.Factory;

import com.dorrebex.android.toolkit.model.Named;

import eu.pelravex.vas.amount.ParamEntity;
import eu.pelravex.vas.extras.ExtraValue;

import ui.product.ProductIntentHelper;

/**
 * Singleton factory that wraps a parcelable product in an extra value.
 *
 *
 * @param <P>
 */
public class ParcelableMapper<P extends Parcelable & Named & ParamEntity> implements Factory<ExtraValue, P> {

	/**
	 * It keeps no state, so one raw instance serves every P.
	 */
	private static final ParcelableMapper instance = new ParcelableMapper<>();

	/**
	 * @return the singleton
	 */
	@SuppressWarnings("unchecked")
	public static <P extends Parcelable & Named & ParamEntity> ParcelableMapper<P> getInstance() {
		return instance;
	}

	@Override
	public ExtraValue create(P product) {
		// Returns a fresh helper wrapping the product on each call.
		return new ProductIntentHelper<>(product);
	}
}
