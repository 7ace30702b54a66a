package app.favourites;

import android.os.Parcelable;

import app.collect.Converter;
import app.collect.Factory;
import app.intent.callers.IntentLauncher;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.model.Named;

import eu.pelravex.vas.amount.Acceptor;
import eu.pelravex.vas.amount.ParamEntity;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.extras.ExtraValue;
import eu.pelravex.vas.functional.ComposedFunction;
import eu.pelravex.vas.navigation.ActivityScreen;

import intents.IntentHandlerFactory;

import productparams.ProductProviderFactory;

/**
 * Static helpers that open product params and handle the returned intent.
 */
public final class FavouritePresenters {

	private static <Product, ParcelableProduct extends Parcelable & Named & ParamEntity>
			Factory<ExtraValue, Product> wrapMapper(Converter<? super Product, ? extends ParcelableProduct> mapper) {
		// Applies mapper first, then wraps the parcelable product in an ExtraValue.
		return new ComposedFunction<>(mapper, ParcelableMapper.getInstance());
	}

	/**
	 * Prepares command object that opens product params for the given product
	 *
	 *
	 * @param launcher intent launcher
	 * @param handler handles the result intent
	 * @param intentId
	 * @param mapper to product parms
	 * @return command taking the product as it's parameter
	 */
	public static <Product, ParcelableProduct extends Parcelable & Named & ParamEntity>
			Acceptor<Product> createFavouritePresenter(IntentLauncher launcher, IntentHandlerFactory handler, String intentId,
				Converter<? super Product, ? extends ParcelableProduct> mapper,
				Converter<? super Product, ? extends LocationAwareContext> location) {
		// The request id is "Favourite" followed by intentId, so "Add" becomes "FavouriteAdd".
		return ProductProviderFactory.createProvider(launcher, "Favourite" + intentId,
			wrapMapper(mapper), ActivityScreen.FAVOURITE_PRODUCT_PARAMS, handler,
			location);
	}

	/**
	 * Converts passed object on the fly to desired params and invokes the target command
	 *
	 *
	 * @param handler invoked with params as it's argument
	 * @param adapter converting to params
	 * @return generic converting proxy
	 */
	public static <Product, Params> Acceptor<Product> createPresenter(
		ValueAction<? super Params> handler, Factory<? extends Params, ? super Product> adapter) {
		// Converts each product with adapter, then hands the result to handler.
		return new ConvertingCommandHandler<>(handler, adapter);
	}

	/**
	 * Creates intent handler that delivers the product from the result intent to the given handler
	 *
	 */
	public static <Product extends Parcelable> IntentHandlerFactory createIntentHandler(ProductResultHandler<? super Product> handler) {
		// The handler gets the product from the result intent, or null if there is no intent.
		return new ProductIntentHandler<Product>(handler);
	}

}
