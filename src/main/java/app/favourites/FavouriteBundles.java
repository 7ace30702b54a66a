package app.favourites;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.DialogFragment;

/**
 * Makes stuff passable from activity to activity
 *
 *
 */
public class FavouriteBundles {

	/**
	 * Argument to be passed to favourite product activities
	 */
	static final String FAVOURITE_PRODUCT = "FavouriteArgumentsUtils.FAVOURITE_PRODUCT";

	/**
	 * Creates bundle out of parcelable object that will be used in favourite activities
	 *
	 **/
	public static <T extends Parcelable> Bundle toBundle(T params) {
		// Same key as readProduct, putProduct and extractProduct.
		return bundleWithParcelable(params, FAVOURITE_PRODUCT);
	}

	private static Bundle bundleWithParcelable(Parcelable params, String extra) {
		// Sized for the single entry it holds.
		Bundle bundle = new Bundle(1);
		bundle.putParcelable(extra, params);
		return bundle;
	}


	/**
	 * @param extras represents intent extra or activity arguments
	 * @return any parcelable object
	 */
	public static <T extends Parcelable> T readProduct(Bundle extras) {
		return extras.getParcelable(FAVOURITE_PRODUCT);
	}

	static <Params extends Parcelable> Params getQueryParam(DialogFragment source) {
		// The fragment must already have arguments holding the value stored by putQueryParam.
		return source.getArguments().getParcelable(ADD_FAVOURITE_PRODUCT_QUERY_PARAM);
	}

	/**
	 * The writer and reader share this key, so changing it breaks stored dialog arguments.
	 */
	private static final String ADD_FAVOURITE_PRODUCT_QUERY_PARAM = "BaseAlreadyAddedDialogCreator.AddFavouriteProductQueryParam";


	/**
	 * @param extras fills activity arguments with passed object
	 */
	public static <T extends Parcelable> void putProduct(Bundle extras, T factory) {
		extras.putParcelable(FAVOURITE_PRODUCT, factory);
	}

	static <Params extends Parcelable> void putQueryParam(Params ret, DialogFragment fragment) {
		// The fragment must already have arguments, or this call fails.
		fragment.getArguments().putParcelable(ADD_FAVOURITE_PRODUCT_QUERY_PARAM, ret);
	}

	public static <T extends Parcelable> T extractProduct(Bundle data) {
		return data.getParcelable(FAVOURITE_PRODUCT);
	}
}
