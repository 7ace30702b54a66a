/*
 * Assembles the product row views used by the details screen. createItemViewProvider combines a
 * ProductRowFiller with a ViewBinder. The filler binds text, prices, status and the image, and the
 * binder adds an item-specific sub view into the itemR container. Both are grouped in a
 * ButtonContent and served by a SimpleItemViewProvider with the given layout. The sub view is
 * chosen per item by a Match: two flow strategies inflate fixed layouts, one shows a quantity
 * switcher, and any other item gets an empty filler.
 */
package eu.pelravex.vas.productdetails;

import app.accounts.AccountTransaction2;
import app.android.resource.LayoutIds2;
import app.android.resource.MessageIds;
import app.android.resource.WidgetIds;
import app.api2.ClientFactory;
import app.collect.Converter;
import app.image.ApiService;
import app.image.CacheProvider;
import app.image.ImageFillers;
import app.text10.TextBinders;
import app.view.factories.TrackingActions;
import app.view.factories.ViewFactories;
import app.view2.ButtonContent;
import app.view2.ConstantProvider;
import app.view2.ListViewFiller;
import app.view2.StringResources;
import app.view2.ViewActions;
import app.view2.ViewAdders;
import app.view2.ViewBindingCreator;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.Match;
import com.dorrebex.android.toolkit.adapters.ItemViewProvider;
import com.dorrebex.android.toolkit.adapters.SimpleItemViewProvider;
import com.dorrebex.android.toolkit.view.DynamicViewFiller;
import com.dorrebex.android.toolkit.view.InflatingViewCreator;
import com.dorrebex.android.toolkit.view.ViewActionCreator;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.vas.amount2.OnExceedListener;
import eu.pelravex.vas.context.ContextData;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.order2.AmountListener;
import eu.pelravex.vas.order2.FlowStrategies;
import eu.pelravex.vas.order2.ProductConsumer;
import eu.pelravex.vas.order2.QuantityExceedListener;
import eu.pelravex.vas.order2.QuantityViewFactory;
import eu.pelravex.vas.order2.ViewBinder;
import eu.pelravex.vas.product.ProductViewCreatorSelector;
import eu.pelravex.vas.product2.CartProduct;
import eu.pelravex.vas.staticcache.ScreenUtils;
import eu.pelravex.vas.strings.ResourceStrings;
import eu.pelravex.vas.ui.widget.ViewSwitcherWithFlipButton;
import eu.pelravex.vas.util.ViewUtils;
import ui.product.EventHelper;
import ui.product.OrderLineUtils;
import ui.product.ProductRowFiller;
import ui.product.StatusNameMapper;
import ui.product.ViewActionCreators;
import view.creator.ViewCreatorPair;
import view.creator.ViewCreatorSource;

import java.util.Currency;
import java.util.List;

public final class ProductRowFactory {
    /**
     * Package-level access to the default id, used when the switcher presenter is built.
     */
    static int getLayoutId() {
        return getDefaultLayoutId();
    }

    /**
     * Ignores the item and returns the empty filler, so items matching no case get no extra view.
     */
    private static ViewCreatorAndFiller createFiller(CartProduct.CartProductData item) {
        return ViewActions.emptyFiller();
    }

    private static Match<CartProduct.CartProductData, ViewCreatorSource<CartProduct.CartProductData, ? super CartProduct.CartProductData>> createMatch(StringResources resources, AccountTransaction2 paymentHandler, ProductConsumer<? super CartProduct.CartProductData> presenter, AmountListener<? super CartProduct.CartProductData> amountListener, Context context, QuantityViewFactory.Mode mode) {
        // One exceed listener is shared with the switcher case below.
        QuantityExceedListener exceedListener = new QuantityExceedListener(resources, context);
        Match ducat = new Match();
        // Items that meet none of the three conditions fall back to the empty filler.
        ducat.setDefault(createFillerAction());
        // The cart event chain and cart filter cases differ only in the layout they inflate,
        // layoutN1 or layoutO1.
        ducat.when(FlowStrategies.createCartEventChain()).then(createInflatingAction(resources, presenter, LayoutIds2.layoutN1));
        ducat.when(FlowStrategies.createCartFilter()).then(createInflatingAction(resources, presenter, LayoutIds2.layoutO1));
        // Quantity editing goes through the switcher, which reports amounts to amountListener and
        // over-limit input to the shared exceed listener.
        ducat.when(FlowStrategies.createFlowEvents()).then(createSwitcherAction(resources, paymentHandler, amountListener, mode, exceedListener));
        return ducat;
    }

    private static ViewCreatorSource<CartProduct.CartProductData, CartProduct.CartProductData> createFillerAction() {
        return item -> createFiller(item);
    }

    public static ItemViewProvider<CartProduct.CartProductData> createItemViewProvider(ViewActionCreator<? super CartProduct.CartProductData, ? super View> itemPresenter, CacheProvider cacheProvider, ContextData data, AccountTransaction2 paymentHandler, ProductConsumer<? super CartProduct.CartProductData> presenter, AmountListener<? super CartProduct.CartProductData> amountListener, int layoutId, Context context, Currency currency, ViewActionCreator<? super CartProduct.CartProductData, ? super View> statusPresenter) {
        ApiService apiService = ClientFactory.createApiService(cacheProvider);
        ViewActionCreator selectionPresenter = ViewActionCreators.createDefault();
        // The tracking action and the quantity mode passed on further down both come from
        // data.getTracker().
        ViewActionCreator viewActionCreator = TrackingActions.createTrackingAction(context, data.getTracker());
        // The flag given to StatusNameMapper is the result of OrderLineUtils.isNetPrice on the
        // context data.
        boolean grossDisplay = OrderLineUtils.isNetPrice(data);
        ViewActionCreator amountPresenter = ViewActionCreators.createAmountTextCreator(currency);
        ViewActionCreator currencyPresenter = ViewActionCreators.createCurrencyTextCreator(currency);
        // The image size is 100 scaled by ScreenUtils for the current density, then given to the
        // image binder.
        int defaultImageSize = ScreenUtils.scaleForDensity(100, context.getResources());
        ProductRowFiller rowViewCreator = new ProductRowFiller(itemPresenter, ViewFactories.createDefaultCreator(), statusPresenter, viewActionCreator, selectionPresenter, ImageFillers.createDynamicBinder(defaultImageSize, apiService), amountPresenter, currencyPresenter, TextBinders.viewFor(WidgetIds.itemB1, new StatusNameMapper(grossDisplay)));
        // The selector maps each item to its sub view creator through the Match from createMatch,
        // using strings for this context and the tracker's quantity mode.
        Converter quantityViewCreator = new ProductViewCreatorSelector(ProductRowFactory.createMatch(new ResourceStrings(context, data), paymentHandler, presenter, amountListener, context, data.getTracker().getMode()));
        ListViewFiller viewMaker = new ListViewFiller<CartProduct.CartProductData>() {
            @Override
            public void fillList(List<ValueAction<? super CartProduct.CartProductData>> bindings, View view) {
                // Finds the itemR container in each row view and adds one DynamicViewFiller
                // binding per call.
                ViewGroup productContainer = (ViewGroup) ViewUtils.findView(view, WidgetIds.itemR);
                // LayoutParams(-1, -2) gives the sub view match-parent width and wrap-content
                // height.
                bindings.add(new DynamicViewFiller(new ConstantProvider(productContainer), quantityViewCreator, ViewAdders.paramsAdder(new ViewGroup.LayoutParams(-1, -2)), Functions.identity()));
            }
        };

        // Uses the same itemR id as the filler above.
        ViewBinder productContentBinder = new ViewBinder(viewMaker, EventHelper.createEvent(), WidgetIds.itemR);

        ButtonContent containerCreator = new ButtonContent();
        // Both binders are grouped so one ViewBindingCreator applies them to each row inflated
        // from layoutId.
        containerCreator.add(rowViewCreator);
        containerCreator.add(productContentBinder);
        return new SimpleItemViewProvider(layoutId, new ViewBindingCreator(containerCreator));
    }

    private static ViewCreatorSource<CartProduct.CartProductData, CartProduct.CartProductData> createInflatingAction(StringResources resources, ProductConsumer<? super CartProduct.CartProductData> presenter, int id) {
        // Inflates the given layout and binds it through FlowStrategies with the presenter,
        // strings and default id.
        return new ViewCreatorPair(new InflatingViewCreator(id), FlowStrategies.createViewAction(presenter, resources, getDefaultLayoutId()));
    }

    private static ViewCreatorSource<CartProduct.CartProductData, CartProduct.CartProductData> createSwitcherAction(final StringResources resources, final AccountTransaction2 paymentHandler, final AmountListener<? super CartProduct.CartProductData> amountListener, final QuantityViewFactory.Mode mode, final OnExceedListener exceedListener) {
        return new ViewCreatorPair(new InflatingViewCreator(LayoutIds2.layoutS), new ViewActionCreator<CartProduct.CartProductData, View>() {
            @Override
            public ValueAction<CartProduct.CartProductData> createViewAction(View view) {
                // The inflated layoutS view must hold a ViewSwitcherWithFlipButton at itemS, or
                // the cast fails.
                ViewSwitcherWithFlipButton viewSwitcherWithFlipButton = (ViewSwitcherWithFlipButton) ViewUtils.findView(view, WidgetIds.itemS);
                return FlowStrategies.createSwitcherPresenter(viewSwitcherWithFlipButton, resources, exceedListener, amountListener, mode, ProductRowFactory.getLayoutId());
            }
        });
    }

    protected static ItemViewProvider<CartProduct.CartProductData> createDefaultProvider(ViewActionCreator<? super CartProduct.CartProductData, ? super View> itemPresenter, CacheProvider cacheProvider, ContextData data, AccountTransaction2 paymentHandler, ProductConsumer<? super CartProduct.CartProductData> presenter, AmountListener<? super CartProduct.CartProductData> amountListener, Context context, Currency currency) {
        // The status presenter is chosen from the settings value in the context data, and rows use
        // layoutT1.
        ViewActionCreator statusPresenter = ViewFactories.createCreatorFor(data.getSettings().getValue());
        return ProductRowFactory.createItemViewProvider(itemPresenter, cacheProvider, data, paymentHandler, presenter, amountListener, LayoutIds2.layoutT1, context, currency, statusPresenter);
    }

    /**
     * Shared by getLayoutId and createInflatingAction as the id passed on to FlowStrategies.
     */
    private static int getDefaultLayoutId() {
        return MessageIds.messageW1;
    }
}
