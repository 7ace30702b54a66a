/*
 * Assembles favourite-handling flows and returns them as a ValueCallback2 of products.
 * createValueCallback converts an incoming product to its parcelable form, runs a favourites
 * request through a subscribed executor, and uses a FavouriteResultListener built from the given
 * handler as the subscriber. createDialogCallback builds that handler as a
 * FavouriteSelectionMatcher. Its rules are keyed on the product condition, the context parameter
 * mode and the product flags, and they choose between booking the first favourite directly,
 * showing a favourites dialog, or deciding between those two by favourite count. The class has
 * only static methods and a private constructor.
 */
package app.favourites;

import android.content.Context;
import android.os.Parcelable;

import androidx.fragment.app.DialogFragment;

import app.collect.Converter;
import app.collect.Factory;
import common.LabelValue;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.dialogs.DialogsRequestsManager;
import com.dorrebex.android.toolkit.model.CountProvider;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.amount.Acceptor;
import eu.pelravex.vas.amount.HasFlags;
import eu.pelravex.vas.context.ContextParamMode;
import eu.pelravex.vas.favourite.ProductDialogHandler;
import eu.pelravex.vas.matchers.Checkable2;
import eu.pelravex.vas.order2.ProductConsumer;
import eu.pelravex.vas.query.ResultSubscriberFactory;
import eu.pelravex.vas.strings.StringsProvider;
import eu.pelravex.vas.common.ItemList;
import eu.pelravex.vas.common.ProductWithFavourites;
import eu.pelravex.vas.common.Timed;

import java.util.List;

public final class ProductFavouritesFactory {

    private ProductFavouritesFactory() {
        super();
    }

    /**
     * onValue(product) converts the product with productConverter and executes the subscribed
     * favourites request. The FavouriteResultListener wrapping resultHandler is the listener that
     * was subscribed for its results.
     */
    public static <Product, ParcelableProduct extends Parcelable, Result extends ProductWithFavourites<ParcelableProduct, ProductFavourites>, ProductFavourites> ValueCallback2<Product> createValueCallback(
            FavouriteHandler<? super ParcelableProduct, ? super ProductFavourites> resultHandler,
            ResultSubscriberFactory<? super ParcelableProduct, ? extends Result> subscriberFactory,
            Converter<? super Product, ? extends ParcelableProduct> productConverter) {
        FavouriteResultListener<Result, ParcelableProduct, ProductFavourites> helper = new FavouriteResultListener<>(
                resultHandler);
        // subscribe takes helper as the listener and returns the ValueAction that runs the request
        // for a parcelable product.
        ValueAction<? super ParcelableProduct> executor = subscriberFactory.subscribe(helper);
        // The argument types mean productConverter must run before executor, which is the
        // conversion step that ActionCallbacks.mapped supplies.
        return new CommandValueCallback<>(ActionCallbacks.mapped(executor, productConverter));

    }

    /**
     * Builds the full selection flow for a product. The matcher built here becomes the result
     * handler passed to createValueCallback.
     */
    public static <Product, ParcelableProduct extends Parcelable & HasFlags, ProductFavourites extends ItemList<FavouriteProduct> & CountProvider, FavouriteProduct extends Timed & Parcelable, ProductFavouritesResult extends ProductWithFavourites<ParcelableProduct, ProductFavourites>> ValueCallback2<Product> createDialogCallback(
            ProductCondition condition, StringsProvider stringsProvider,
            DialogsRequestsManager dialogsRequestsManager,
            ResultReceiver2<? super ParcelableProduct> resultReceiver,
            ProductConsumer<? super FavouriteProduct> converter, CompletionCallback completion,
            Acceptor<? super FavouriteProduct> favouriteDialog,
            ResultSubscriberFactory<List<Long>, ? extends Checkable2> bookingSubscriberFactory,
            Factory<? extends DialogFragment, ? super LabelValue<ParcelableProduct, List<FavouriteProduct>>> factory,
            ResultSubscriberFactory<? super ParcelableProduct, ? extends ProductFavouritesResult> favouritesRequestFactory,
            Converter<? super Product, ? extends ParcelableProduct> productConverter,
            Context context) {
        // Rules are registered below, and the matcher ignores any selection whose key matches none
        // of them.
        FavouriteSelectionMatcher<ParcelableProduct, ProductFavourites> match = new FavouriteSelectionMatcher<>(
                condition);

        // Direct path: the first favourite is handed to a consumer that wraps the booking request
        // subscription. That subscription's listener adapter is built from stringsProvider,
        // completion and context.
        FavouriteHandler<? super ParcelableProduct, ProductFavourites> favouriteSelector = new FirstFavouriteSelector<FavouriteProduct, ProductFavourites>(
                FavouriteCollections.createFavouriteConsumer(
                        bookingSubscriberFactory.subscribe(
                                FavouriteCollections.createAdapter(stringsProvider, completion, context))));

        // Dialog path: the product and its favourites are shown in a dialog whose events go to a
        // ProductDialogHandler. The handler is built with resultReceiver, the favouriteDialog
        // acceptor wrapped as a ValueCallback2, converter and completion.
        FavouriteSelectionListener<ParcelableProduct, FavouriteProduct> dialogHandler = createFavouriteDialogPresenter(
                dialogsRequestsManager, resultReceiver,
                new DelegatingReceiver<>(favouriteDialog),
                converter, completion, factory);

        // Wraps dialogHandler as a FavouriteHandler so the matcher and the count router can send
        // product-and-favourites pairs to the dialog.
        FavouriteHandler<ParcelableProduct, ProductFavourites> dialogPresenter = new FavouritePairConsumer<ParcelableProduct, FavouriteProduct, ProductFavourites>(
                dialogHandler);

        // With more than one favourite the dialog is shown. With zero or one, the single favourite
        // is booked directly, and nothing happens when the list is empty.
        FavouriteHandler<ParcelableProduct, ProductFavourites> countBasedRouter = new CountBasedRouter<>(favouriteSelector, dialogPresenter);

        // NO_PARAMS rules: false in the fourth argument selects the first favourite. With true
        // there, the first argument picks the count router when it is false and the dialog when it
        // is TRUE.
        match.when(new FavouriteCondition(null, null, ContextParamMode.NO_PARAMS, false, null)).
                then(favouriteSelector);

        match.when(new FavouriteCondition(false, null, ContextParamMode.NO_PARAMS, true, null)).
                then(countBasedRouter);

        match.when(new FavouriteCondition(Boolean.TRUE, null, ContextParamMode.NO_PARAMS, true, null)).
                then(dialogPresenter);

        // SINGLE_PARAMETRIZED_ONLY with false in the fifth argument repeats the NO_PARAMS pattern.
        match.when(new FavouriteCondition(null, null, ContextParamMode.SINGLE_PARAMETRIZED_ONLY, false, false)).
                then(favouriteSelector);

        match.when(new FavouriteCondition(false, null, ContextParamMode.SINGLE_PARAMETRIZED_ONLY, true, false)).
                then(countBasedRouter);

        match.when(new FavouriteCondition(true, null, ContextParamMode.SINGLE_PARAMETRIZED_ONLY, true, false)).
                then(dialogPresenter);

        // With the fifth argument true, false in the fourth argument goes straight to the dialog.
        // With true there, the first and second arguments both false give the count router, and
        // true in the second argument gives the dialog.
        match.when(new FavouriteCondition(null, null, ContextParamMode.SINGLE_PARAMETRIZED_ONLY, false, true)).
                then(dialogPresenter);

        match.when(new FavouriteCondition(false, false, ContextParamMode.SINGLE_PARAMETRIZED_ONLY, true, true)).
                then(countBasedRouter);

        match.when(new FavouriteCondition(null, true, ContextParamMode.SINGLE_PARAMETRIZED_ONLY, true, true)).
                then(dialogPresenter);

        // MULTIPLE_PARAMETRIZED_ALLOWED rules. With the fourth and fifth arguments false, the
        // first favourite is selected.
        match.when(new FavouriteCondition(null, null, ContextParamMode.MULTIPLE_PARAMETRIZED_ALLOWED, false, false)).
                then(favouriteSelector);

        match.when(new FavouriteCondition(true, null, ContextParamMode.MULTIPLE_PARAMETRIZED_ALLOWED, true, false)).
                then(countBasedRouter);

        match.when(new FavouriteCondition(true, null, ContextParamMode.MULTIPLE_PARAMETRIZED_ALLOWED, true, false)).
                then(dialogPresenter);

        // With the fifth argument true and the fourth null, a true first and second argument show
        // the dialog, while a false first argument uses the count router.
        match.when(new FavouriteCondition(true, true, ContextParamMode.MULTIPLE_PARAMETRIZED_ALLOWED, null, true)).
                then(dialogPresenter);

        match.when(new FavouriteCondition(false, null, ContextParamMode.MULTIPLE_PARAMETRIZED_ALLOWED, null, true)).
                then(countBasedRouter);

        // The matcher receives the favourites results, so each callback value runs the request and
        // then this rule table.
        return createValueCallback(match, favouritesRequestFactory, productConverter);
    }


    /**
     * Builds the presenter used when favourites are shown to the user. ProductDialogHandler
     * receives the dialog's events together with the continuation, booking callback, mapper and
     * completion.
     */
    private static <ParcelableProduct extends Parcelable, FavouriteProduct extends Parcelable> FavouriteSelectionListener<ParcelableProduct, FavouriteProduct> createFavouriteDialogPresenter(
            DialogsRequestsManager dialogsRequestsManager,
            ResultReceiver2<? super ParcelableProduct> continuation,
            ValueCallback2<? super FavouriteProduct> produtBooking,
            ProductConsumer<? super FavouriteProduct> adMapper, CompletionCallback completion,
            Factory<? extends DialogFragment, ? super LabelValue<ParcelableProduct, List<FavouriteProduct>>> dialogFactory) {
        ProductDialogHandler<ParcelableProduct, FavouriteProduct> dialogHandler = new ProductDialogHandler<>(
                continuation, produtBooking, adMapper, completion);
        // The class name is used as the dialog tag, so every presenter built here shares the same
        // tag.
        String tag = ProductFavouritesFactory.class.getName();
        return new ProductFavouritesDialogPresenter<>(dialogsRequestsManager, tag,
                dialogHandler, dialogFactory);
    }
}
