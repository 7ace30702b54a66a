package app.favourites;

import android.os.Parcelable;

import app.collect.Converter;
import app.collect.Factory;
import app.intent.callers.IntentLauncher;
import app.view2.StringResources;

import androidx.fragment.app.DialogFragment;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.dialogs.DialogsRequestsManager;
import com.dorrebex.android.toolkit.model.CountProvider;
import com.dorrebex.android.toolkit.model.Named;

import eu.pelravex.vas.amount.Acceptor;
import eu.pelravex.vas.amount.FlaggedNamedItem;
import eu.pelravex.vas.amount.HasFlags;
import eu.pelravex.vas.amount.ParamEntity;
import eu.pelravex.vas.common.ItemList;
import eu.pelravex.vas.common.ParamsModifier;
import eu.pelravex.vas.common.ProductWithFavourites;
import eu.pelravex.vas.common.Timed;
import eu.pelravex.vas.common.Toggleable;
import eu.pelravex.vas.context.ContextData;
import eu.pelravex.vas.context.LocatedContextSupplier;
import eu.pelravex.vas.matchers.Checkable2;
import eu.pelravex.vas.order2.ProductConsumer;
import eu.pelravex.vas.query.ResultSubscriberFactory;
import ui.product.Selectable;
import ui.product.ProductReceiver;

import common.LabelValue;

import java.util.List;

import oblerio.ActivityEnvironment;

import intents.IntentHandlerFactory;

/**
 * Creates command object that takes passed model instance and reacts upon the favourite product addition.
 *
 *
 */
public final class FavouriteProductFactory {

	/**
	 * Creates completion callback that runs the given action.
	 *
	 */
	public static CompletionCallback createFavouriteRequest(ValueAction<?> target) {
		return new CommandRunner(target);
	}

	/**
	 * Creates product provider that delivers the product to other actions.
	 *
	 *
	 * @param environment provides entry data
	 * @param favouriteConsumer the favourite products receiver
	 * @param params converts native model objects to params parcelable form
	 * @param addResultfactory produces result of add favourite parameterized command
	 * @param addFactory creates parameters instance with add favourite request
	 * @param parcelableParamsMapper converts parcelable params to parameterized product
	 * @param checkedFavouritesFactory handles the ids of checked favourites
	 * @param dialogFactory creates dialog fragment
	 * @param removeFactory provides the product together with its favourites
	 * @param callback receiver for product param object
	 * @param condition the filters applied to dialog
	 * @return product provider
	 */
	public static <Product extends FlaggedNamedItem & Selectable,
			ParcelableProduct extends Parcelable & HasFlags & Named & ParamEntity, FavouriteProduct extends Timed & Parcelable,
			AddToFavouriteParams extends ParamsModifier<AddToFavouriteParams> & Parcelable,
			ProductFavourites extends CountProvider & ItemList<FavouriteProduct>> ProductReceiver<Product> createFavouriteProductProvider(
				ActivityEnvironment environment,
				ProductConsumer<? super FavouriteProduct> favouriteConsumer, Converter<? super Product, ? extends ParcelableProduct> params,
				ResultSubscriberFactory<AddToFavouriteParams, ? extends Toggleable<AddToFavouriteParams>> addResultfactory,
				Factory<? extends AddToFavouriteParams, ? super Product> addFactory,
				Converter<? super ParcelableProduct, ? extends Product> parcelableParamsMapper,
				ResultSubscriberFactory<List<Long>, ? extends Checkable2> checkedFavouritesFactory,
				Factory<? extends DialogFragment, ? super LabelValue<ParcelableProduct, List<FavouriteProduct>>> dialogFactory,
				ResultSubscriberFactory<? super ParcelableProduct, ? extends ProductWithFavourites<ParcelableProduct, ProductFavourites>> removeFactory,
				Converter<? super FavouriteProduct, ? extends Product> mapper, ProductResultHandler<? super Parcelable> callback,
				CompletionCallback handler, ProductCondition condition, StringResources strings) {

		// Everything below is built from this one environment.
		ContextData contextData = environment.getContextData();
		DialogsRequestsManager m = environment.getDialogsRequestsManager();
		IntentLauncher launcher = environment.getIntentLauncher();
		IntentHandlerFactory intentHandler = FavouritePresenters.createIntentHandler(callback);
		LocatedContextSupplier contextFactory = new LocatedContextSupplier(environment.getProvider());
		// Both the add strategy and the add-to-favourites callback below share this presenter and
		// its intent id.
		Acceptor<Product> intentCaller = FavouritePresenters.createFavouritePresenter(launcher, intentHandler, StrategyFactory.class.getName(), params,
			contextFactory);
		// Must exist before the strategy, which takes it as its add action.
		ValueAction<? super AddToFavouriteParams> factory = FavouriteDialogFactory.createLinkedPresenter(m, callback, addResultfactory, environment.getContext(),
			strings, condition);
		ResultReceiver2 strategy = StrategyFactory.createReceiver(condition.getProductType(), factory, intentCaller, addFactory);

		// Picked products go through parcelableParamsMapper to the strategy. Picked favourites go
		// through mapper to the intent presenter.
		ValueCallback2 handleFavouriteProduct = ProductFavouritesFactory.createDialogCallback(condition, contextData, m,
			param -> deliverProduct(strategy, parcelableParamsMapper, param),
			favouriteConsumer, handler,
			favourite -> addToFavourites(intentCaller, mapper, favourite),
			checkedFavouritesFactory, dialogFactory, removeFactory, params, environment.getContext());
		// Dialog callbacks and strategy results share one router.
		return new ResultRouter<>(handleFavouriteProduct, strategy);
	}

	/**
	 * Raw types: the converted value goes to the strategy without a type check.
	 */
	private static void deliverProduct(ResultReceiver2 strategy, Converter parcelableParamsMapper, Parcelable param) {
		strategy.receive(parcelableParamsMapper.convert(param));
	}

	private static void addToFavourites(Acceptor intentCaller, Converter mapper, Timed favourite) {
		// mapper must return a FlaggedNamedItem, or this cast fails.
		intentCaller.accept((FlaggedNamedItem) mapper.convert(favourite));
	}

}
