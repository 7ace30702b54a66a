/*
 * Static factories assemble converters that map each product to an ItemViewProvider. Each row
 * combines a shared DetailRowBinder with a second filler that is wrapped in a ViewBinder on the
 * picker switcher widget. createMatch registers a default provider and a rule that picks the
 * selected-item content when selectedFilter matches. The picker variant registers further rules
 * for picker and cart-event products on the same Match. MatchFunction wraps the finished Match so
 * it can be used as a Converter. Layout and resource ids come from small private getters.
 */
package eu.pelravex.vas.productlist;

import app.image.ImageFillers;
import app.image.UrlBinder;
import app.view2.ActionFactory;
import app.view2.ButtonContent;
import app.view2.ListViewFiller;
import app.view2.StringResources;
import app.android.resource.LayoutIds2;
import app.android.resource.MessageIds;
import app.android.resource.WidgetIds;
import app.collect.Converter;
import detail.DetailProviders;
import detail.LayoutProviders;
import app.state.ViewState;
import app.text10.TextBinders;
import ui.product.EventHelper;
import product.Listable;
import ui.product.Selectable;
import ui.product.ValueConsumer;
import ui.product.ViewActionCreators;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.Match;
import com.dorrebex.android.toolkit.adapters.ItemViewProvider;
import com.dorrebex.android.toolkit.adapters.SimpleItemViewProvider;
import com.dorrebex.android.toolkit.model.Named;
import com.dorrebex.android.toolkit.model.WithDescription;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.money.HasAmount;
import eu.pelravex.vas.amount.HasFlags;
import eu.pelravex.vas.order2.AmountListener;
import eu.pelravex.vas.order2.FlowStrategies;
import eu.pelravex.vas.order2.HasOrderStage;
import eu.pelravex.vas.order.ProductHandler;
import eu.pelravex.vas.order2.QuantityViewFactory;
import eu.pelravex.vas.order2.ViewBinder;
import eu.pelravex.vas.amount2.OnExceedListener;
import eu.pelravex.vas.amount2.QuantityEditor;
import eu.pelravex.vas.amount2.QuantityHolder;
import eu.pelravex.vas.amount2.UnitHolder;
import eu.pelravex.vas.availability.LabelledItems;
import eu.pelravex.vas.availability.Priced;
import eu.pelravex.vas.availability.StatusHolder;
import eu.pelravex.vas.matchers.HasLabel;
import eu.pelravex.vas.property.PropertySource;
import eu.pelravex.vas.strings.ResourceStrings;
import eu.pelravex.vas.strings.StringsProvider;
import eu.pelravex.vas.staticcache.ScreenUtils;
import eu.pelravex.vas.util.ViewUtils;
import eu.pelravex.vas.functional.MatchFunction;
import eu.pelravex.vas.ui.image.DynamicImageView;
import eu.pelravex.vas.ui.widget.ViewSwitcherWithFlipButton;

import java.util.Currency;
import java.util.List;

/**
 * Utilities to build ViewProviders for Product classes.
 */
public final class ProductViewProviders {

	public static <P extends QuantityEditor & QuantityHolder & Named> ListViewFiller<P> createPickerProvider(
			final StringResources strings, final OnExceedListener dialogLauncher,
			final AmountListener<? super P> listener, final QuantityViewFactory.Mode mode) {
		// The lambda captures the arguments and defers the work until the filler is run with a
		// row's action list and view.
		return (actions, view) -> addPickerView(strings, dialogLauncher, listener, mode, actions, view);
	}

	/**
	 * Creates {@link ListViewFiller} for any POJO that implements {@link HasOrderStage}.
	 */
	public static <Product extends HasOrderStage> ListViewFiller<Product> createProductProvider(
			final ProductHandler<? super Product> consumer, final StringResources strings) {
		// The row binder from FlowStrategies is given the id returned by getPickerLayoutId.
		return FlowStrategies.createRowBinder(consumer, strings, getPickerLayoutId());
	}

	private static <Product> ButtonContent<Product> combineProviders(
			final ListViewFiller<Product> first, final ListViewFiller<Product> second) {
		// The first filler is added before the second, so callers pass the row filler first.
		final ButtonContent<Product> fillers = new ButtonContent<>();
		fillers.add(first);
		fillers.add(second);

		return fillers;
	}

	/**
	 * Combines the row filler with the models filler, the latter wrapped in a {@link ViewBinder}
	 * that uses the given event filter.
	 * 
	 * @param rowfiller
	 *            {@link ListViewFiller} used to fill row UI elements.
	 * @param models
	 *            {@link ListViewFiller} wrapped together with the handler.
	 * @param handler
	 *            event filter passed to the {@link ViewBinder}.
	 */
	public static <Product> ButtonContent<Product> combineWithFilter(
			final ListViewFiller<Product> rowfiller, final ListViewFiller<Product> models,
			final EventFilter<? super Product> handler) {
		// Only the second filler is wrapped; the row filler runs unwrapped. The ViewBinder ties
		// the models filler and the handler to the pickerSwitcher widget.
		return combineProviders(rowfiller, new ViewBinder<>(models, handler, WidgetIds.pickerSwitcher));
	}

	/**
	 * Creates converter of products to corresponding {@link ItemViewProvider} objects, using the
	 * given layout for the detail part of the row.
	 */
	public static <Product extends HasFlags & QuantityHolder & HasOrderStage & StatusHolder & Selectable & LabelledItems & HasAmount & UnitHolder & Listable & Priced & HasLabel & Named & WithDescription & PropertySource> Converter<Product, ItemViewProvider<Product>> createDefaultItemProvider(
			UrlBinder imageSource, boolean noPrice, ValueConsumer<? super Product> priceCreator,
			boolean loadImages, EventFilter<? super Product> handler,
			ProductHandler<? super Product> consumer, StringResources strings,

			int layoutId, Context context, Currency paymentUnit, ViewState state) {
		// Converts the layout id into a detail creator and always passes the selected-item layout
		// id.
		return createItemProviderWithCreator(imageSource, noPrice, priceCreator, loadImages,
				handler, consumer, strings, LayoutProviders.forLayout(layoutId), context,
				paymentUnit, state, getSelectedLayoutId());
	}

	public static <Product extends QuantityHolder & Selectable & HasFlags & HasOrderStage & LabelledItems & HasAmount & UnitHolder & Listable & Priced & HasLabel & Named & WithDescription & PropertySource> Converter<Product, ItemViewProvider<Product>> createItemProviderWithCreator(
			UrlBinder imageSource, boolean noPrice, ValueConsumer<? super Product> priceCreator,
			boolean loadImages, EventFilter<? super Product> handler,
			ProductHandler<? super Product> consumer, StringResources strings,
			ViewActionCreator<? super Product, ? super View> detailCreator, Context context,
			Currency paymentUnit, ViewState state, int selectedLayoutId) {
		// Passed on to createRowBinder as its rightCornerFiller argument.
		ViewActionCreator<Product, View> detailStrategy = DetailProviders.create(context, state);
		final DetailRowBinder<Product> rowBinder = createRowBinder(imageSource, noPrice,
				priceCreator, loadImages, handler, detailCreator, detailStrategy, context,
				paymentUnit);
		final ListViewFiller<Product> detailStategyFiller = createProductProvider(consumer, strings);

		final EventFilter<? super Product> events = emptyEventHandler();
		// Both variants share the same rowBinder instance and the same events filter. The selected
		// variant uses the product provider and the default variant uses the FlowStrategies view
		// binder.
		return wrapMatch(createMatch(
				combineWithFilter(rowBinder, detailStategyFiller, events),
				combineWithFilter(rowBinder, FlowStrategies.createViewBinder(), events),
				selectedLayoutId));
	}

	/**
	 * Creates converter of products to corresponding {@link ItemViewProvider} objects, adding a
	 * quantity picker view for products matched by the picker filter.
	 */
	public static <Product extends HasFlags & StatusHolder & LabelledItems & QuantityEditor & QuantityHolder & HasOrderStage & Selectable & HasAmount & UnitHolder & Listable & Priced & HasLabel & Named & WithDescription & PropertySource> Converter<Product, ItemViewProvider<Product>> createItemProviderWithPicker(
			UrlBinder imageSource, boolean noPrice, ValueConsumer<? super Product> priceCreator,
			boolean loadImages, EventFilter<? super Product> handler,
			ProductHandler<? super Product> consumer, StringsProvider stringsProvider,
			OnExceedListener dialogLauncher, AmountListener<? super Product> listener,
			Context context, int layout, Currency paymentUnit, ViewState state) {
		// One ResourceStrings serves both the product provider and the picker provider below.
		final StringResources strings = new ResourceStrings(context, stringsProvider);
		final ViewActionCreator<Product, View> detailProvider = LayoutProviders.forLayout(layout);
		final ViewActionCreator<Product, View> detailStrategy = DetailProviders.create(context, state);
		final DetailRowBinder<Product> rowBinder = createRowBinder(imageSource, noPrice,
				priceCreator, loadImages, handler, detailProvider, detailStrategy, context,
				paymentUnit);
		final ListViewFiller<Product> detailFiller = createProductProvider(consumer, strings);
		final EventFilter<? super Product> events = emptyEventHandler();

		ButtonContent<Product> selectedViewFiller = combineWithFilter(rowBinder, detailFiller,
				events);
		// The Match is kept so the picker and cart rules can be added before it is wrapped.
		Match<Product, ItemViewProvider<Product>> selectedViewProviders = createMatch(
				selectedViewFiller,
				combineWithFilter(rowBinder, FlowStrategies.createViewBinder(), events),
				getSelectedLayoutId());

		// Same row binder, but the second filler is the quantity picker in PICKER mode.
		ButtonContent<Product> pickerFiller = combineWithFilter(rowBinder, createPickerProvider(
				strings, dialogLauncher, listener,
				QuantityViewFactory.Mode.PICKER), events);
		// Products matching pickerFilter get the empty-item layout filled by the picker content.
		selectedViewProviders.when(pickerFilter()).then(
				new SimpleItemViewProvider<>(getEmptyLayoutId(), ActionFactory
						.fromFiller(pickerFiller)));
		// Products matching the cart event chain get the default-item layout, but with the same
		// content as the selected view.
		selectedViewProviders.when(FlowStrategies.createCartEventChain()).then(
				new SimpleItemViewProvider<>(getDefaultLayoutId(), ActionFactory
						.fromFiller(selectedViewFiller)));
		return wrapMatch(selectedViewProviders);
	}

	private static <Product> Converter<Product, ItemViewProvider<Product>> wrapMatch(
			Match<? super Product, ? extends ItemViewProvider<Product>> match) {
		// MatchFunction turns the Match into a Converter of products to providers.
		return new MatchFunction<>(match);
	}

	/**
	 * Delegates to EventHelper.createEvent; every combined filler in a converter shares the one
	 * result.
	 */
	public static <Product extends Priced> EventFilter<? super Product> emptyEventHandler() {
		return EventHelper.createEvent();
	}

	/**
	 * Both providers use the same layoutId and differ only in their filler.
	 */
	private static <Product extends HasFlags & HasOrderStage & QuantityHolder> Match<Product, ItemViewProvider<Product>> createMatch(
			final ListViewFiller<Product> selectedFiller, final ListViewFiller<Product> defaultFiller,
			int layoutId) {
		final Match<Product, ItemViewProvider<Product>> selectedViewProviders = new Match<>();
		// Used for products that no registered rule handles.
		selectedViewProviders.setDefault(new SimpleItemViewProvider<>(layoutId, ActionFactory
				.fromFiller(defaultFiller)));
		selectedViewProviders.when(selectedFilter())
				.then(new SimpleItemViewProvider<>(layoutId, ActionFactory.fromFiller(selectedFiller)));

		return selectedViewProviders;
	}

	/**
	 * Creates binder used to fill details row part view.
	 */
	public static <Product extends Selectable & HasAmount & UnitHolder & Listable & Priced & HasLabel & Named & WithDescription & PropertySource> DetailRowBinder<Product> createRowBinder(
			UrlBinder imageLoader, boolean noPriceShown,
			ValueConsumer<? super Product> priceFillerCreator, boolean loadImages,
			final EventFilter<? super Product> eventFactory,
			ViewActionCreator<? super Product, ? super View> detailCreator,
			ViewActionCreator<? super Product, ? super View> rightCornerFiller, Context context,
			Currency paymentUnit) {
		// The label and description text come from the product's Named and WithDescription sides.
		final ViewActionCreator<? super Product, ? super TextView> labelCreator = TextBinders.namedText();
		final ViewActionCreator<? super Product, ? super TextView> descriptionCreator = TextBinders
				.withDescription();
		final ViewActionCreator<Product, View> blankViewCreator = ViewActionCreators
				.createDefault();
		final ViewActionCreator<Product, TextView> amountFillerCreation = ViewActionCreators
				.createAmountTextCreator(paymentUnit);
		final ViewActionCreator<Product, TextView> priceFillerCreation = ViewActionCreators
				.createCurrencyTextCreator(paymentUnit);
		final ViewActionCreator<Product, TextView> statusFillerCreation = ViewActionCreators
				.createStatusTextCreator(noPriceShown);
		final ViewActionCreator<Product, CompoundButton> onCheckedCreator = ActionFactory
				.eventAction(eventFactory);
		// The image size is the value 100 passed through ScreenUtils.scaleForDensity with the
		// context's resources.
		final ViewActionCreator<? super Product, ? super DynamicImageView> imageCreatorCreator = ImageFillers
				.createDynamicBinder(ScreenUtils.scaleForDensity(100,
						context.getResources()), imageLoader);
		final ViewActionCreator<Product, View> imageBinderCreator = ViewActionCreators
				.createImageCreator(priceFillerCreator, context);
		// The arguments bind by position to the DetailRowBinder constructor. detailCreator fills
		// statusAction, rightCornerFiller fills amountAction, blankViewCreator fills priceAction,
		// and the amount, price and status creators fill titleAction, rightCornerAction and
		// centerViewAction. imageBinderCreator becomes rowAction.
		return new DetailRowBinder<>(labelCreator, descriptionCreator, detailCreator,
				rightCornerFiller, blankViewCreator, amountFillerCreation, priceFillerCreation,
				statusFillerCreation, onCheckedCreator, loadImages, imageCreatorCreator,
				imageBinderCreator);
	}

	/**
	 * The raw List and AmountListener types accept the typed arguments passed by
	 * createPickerProvider's lambda.
	 */
	private static void addPickerView(StringResources strings, OnExceedListener dialogLauncher,
			AmountListener listener, QuantityViewFactory.Mode controls, List actions, View view) {
		// If the view found under pickerSwitcher is not a ViewSwitcherWithFlipButton, this cast
		// throws a ClassCastException.
		ViewSwitcherWithFlipButton switcher = (ViewSwitcherWithFlipButton) ViewUtils.findView(view,
				WidgetIds.pickerSwitcher);
		// The presenter is appended to the row's actions and is not run here.
		actions.add(FlowStrategies.createSwitcherPresenter(switcher, strings, dialogLauncher,
				listener, controls, getPickerLayoutId()));
	}

	/**
	 * Shared by createProductProvider and addPickerView, so both receive the same id.
	 */
	private static int getPickerLayoutId() {
		return MessageIds.pickerText;
	}

	private static int getDefaultLayoutId() {
		return LayoutIds2.defaultItem;
	}

	private static int getSelectedLayoutId() {
		return LayoutIds2.selectedItem;
	}

	public static int getEmptyLayoutId() {
		return LayoutIds2.emptyItem;
	}

	/**
	 * Decides which products createMatch shows with the selected filler.
	 */
	private static <Product extends HasFlags & HasOrderStage & QuantityHolder> EventFilter<Product> selectedFilter() {
		return FlowStrategies.createCartFilter();
	}

	/**
	 * Decides which products get the picker row in createItemProviderWithPicker.
	 */
	private static <Product extends HasFlags & HasOrderStage & QuantityHolder> EventFilter<Product> pickerFilter() {
		return FlowStrategies.createFlowEvents();
	}
}
