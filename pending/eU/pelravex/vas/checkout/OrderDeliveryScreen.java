/*
 * Builds the delivery address step of checkout: delivery methods with their form, an address field
 * with suggestions, and a priced spinner of delivery methods. createFiller creates the pieces in a
 * fixed order, because each later object takes earlier fields: list provider, view creator,
 * holder, request, renderer, filler, then the totals provider. createStepAction joins the same
 * fields into an AddressExecutor. That executor sends DeliveryParams to the service and passes
 * results through a DeliveryOptionStep, filtered by a diff against the host's current order.
 * Static converters pull names, contacts, method lists and address suggestions out of an
 * OrderSelection, and bindAmounts writes a method's prices into a row.
 */
package eu.pelravex.vas.checkout;

import android.view.View;
import android.widget.TextView;

import com.dorrebex.android.base.interfaces.EqualityChecker;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.toolkit.view.InflatingViewCreator;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

import contact.ContactInfo;

import app.collect.Converter;
import crypto.Transformer;

import eu.pelravex.vas.address.Address;
import eu.pelravex.vas.dynamicform.FormChoiceGroup;
import eu.pelravex.vas.dynamicform.FormChoiceItem;
import eu.pelravex.vas.field.FormFactories;
import eu.pelravex.vas.functional.Factory;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.NullSafeComposedFunction;
import eu.pelravex.vas.location7.LocationDetails;
import eu.pelravex.vas.location7.LocationInfo;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.checkout2.AddressWithNotes;
import eu.pelravex.vas.checkout2.DeliveryAddresses;
import eu.pelravex.vas.checkout2.DeliveryMethods;
import eu.pelravex.vas.checkout2.DeliveryParams;
import eu.pelravex.vas.checkout2.OrderAddressSuggestions;
import eu.pelravex.vas.checkout2.OrderSelection;
import eu.pelravex.vas.money.MoneyFormats;
import eu.pelravex.vas.query.ResultSubscriberFactory;
import eu.pelravex.vas.util.ViewUtils;

import app.view2.LinearLayoutCreator;

import listbinding.BooleanGetter;
import listbinding.BooleanProbe;
import listbinding.FlagGetter;
import listbinding.ItemHolderCreator;
import listbinding.ListFilterBinder;
import listbinding.ListProvider;
import listbinding.ListViewCreator;
import listbinding.SelectableViewCreator;

import listitem.DeliveryListItem;

import operation.binding.ResultListener;

import order.AmountChecks;
import order.CombinedHandlers;
import order.ResultConsumer;
import order.SwitchingViewFiller;

import resources.LayoutIds;
import app.android.resource.WidgetIds;

import app.ui.binding.ConditionalValueProvider;
import app.ui.binding.LabeledSpinnerPresenter;
import app.ui.binding.SuggestionField;

import app.text10.TextFormatters;

import uibinding.ResultBindings;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;

public class OrderDeliveryScreen extends AddressStepBase<AddressWithNotes> {

	/**
	 * Composes OrderSummaryMapper.INSTANCE with ContractToDeliveryMapper.INSTANCE, which returns
	 * the delivery address; the SuggestionField uses it to get the current address from a
	 * selection.
	 */
	public static final Converter<OrderSelection, AddressWithNotes> orderDeliveryConverter = new NullSafeComposedFunction<>(OrderSummaryMapper.INSTANCE, ContractToDeliveryMapper.INSTANCE);
	private static final Converter<LocationDetails, AddressWithNotes> addressCreator = AddressWithNotes::new;
	private static final Converter<OrderSelection, List<? extends LocationDetails>> itemsExtractor = selection -> itemsOf(selection);
	/**
	 * Reads isReqTime from each method; it is handed to the ListProvider.
	 */
	private static final FlagGetter<DeliveryMethods.DeliveryMethod> deliveryAmountGetter = DeliveryMethods.DeliveryMethod::isReqTime;
	private static final Factory<AddressWithNotes> deliveryFactory = AddressWithNotes::new;
	private static final Converter<DeliveryMethods, List<DeliveryMethods.DeliveryMethod>> deliveryItemsGetter = DeliveryMethods::getMethods;
	private static final Converter<OrderSelection, ContactInfo> deliveryDetailsGetter = selection -> addressOf(selection);
	private static final Converter<OrderSelection, String> deliveryNameGetter = selection -> nameOf(selection);
	private static final Converter<OrderSelection, DeliveryMethods> deliveryOrderGetter = selection -> deliveryDetailsOf(selection);
	/**
	 * deliveryStatusGetter (isReqPhoneNumber) and deliveryVisibilityGetter (isReqAddress) are the
	 * two per-method flags given to the ListFilterBinder.
	 */
	private static final BooleanGetter<DeliveryMethods.DeliveryMethod> deliveryStatusGetter = DeliveryMethods.DeliveryMethod::isReqPhoneNumber;
	private static final BooleanProbe<DeliveryMethods.DeliveryMethod> deliveryVisibilityGetter = DeliveryMethods.DeliveryMethod::isReqAddress;
	private static final Transformer<AddressWithNotes, AddressWithNotes> deliveryHolderFactory = AddressWithNotes::new;
	/**
	 * These fields stay null until createFiller runs, and createStepAction, buildListProvider,
	 * createStepState and getVisibleDelivery all read them.
	 */
	private ListProvider<DeliveryMethods.DeliveryMethod> deliveryListProvider;
	private SelectableViewCreator<FormChoiceGroup, FormChoiceItem> deliveryViewCreator;
	private SwitchingViewFiller<DeliveryMethods.DeliveryMethod> deliveryTotalsProvider;
	private ValueGetter<AddressWithNotes> deliveryFiller;
	private SuggestionField<AddressWithNotes, OrderSelection, LocationInfo, LocationDetails> deliveryRenderer;
	private LabeledSpinnerPresenter deliveryRequest;
	private ItemHolderCreator<AddressWithNotes> deliveryHolder;
	private CheckoutStepBase host;
	private ResultConsumer listener;
	/**
	 * Passed to both the SuggestionField and the ListViewCreator.
	 */
	private boolean readOnly;

	public OrderDeliveryScreen(CheckoutStepBase host, ResultConsumer listener, boolean readOnly) {
		super(host, "OrderDelivery");
		this.host = host;
		this.listener = listener;
		this.readOnly = readOnly;
	}

	/**
	 * Returns a raw List so that the extracted addresses fit the itemsExtractor's List<? extends
	 * LocationDetails> type.
	 */
	private static List itemsOf(OrderSelection selection) {
		return extractAddresses(selection.getOrder().getDeliveryAddressSuggestions());
	}

	private LabeledSpinnerPresenter createDeliveryRequest(EqualityChecker<? super LocationDetails> checker, int labelResId,
			ValueAction<? super AddressWithNotes> action) {
		return new LabeledSpinnerPresenter(createAddressStep(action, addressCreator), checker, labelResId);
	}

	private static ContactInfo addressOf(OrderSelection selection) {
		// Walks order, delivery info and delivery without null checks, so each link must be
		// present when this converter is called.
		return selection.getOrder().getDeliveryInfo().getDelivery().getContact();
	}

	private static String nameOf(OrderSelection selection) {
		return selection.getOrder().getDeliveryInfo().getDelivery().getName();
	}

	private static DeliveryMethods deliveryDetailsOf(OrderSelection selection) {
		return selection.getOrder().getAvailableDeliveryMethods();
	}

	/**
	 * Must run after the view creator, list provider, renderer and holder are assigned. The same
	 * ListFilterBinder receives both the currency-aware action and the spinner's selections.
	 */
	private SwitchingViewFiller<DeliveryMethods.DeliveryMethod> buildListProvider() {
		Currency currency = host.getCurrency();
		ListFilterBinder<DeliveryMethods.DeliveryMethod> filterBinder = new ListFilterBinder<>(deliveryViewCreator, deliveryListProvider,
				deliveryRenderer, deliveryHolder, deliveryVisibilityGetter, deliveryStatusGetter);
		CurrencyAwareAction currencyAction = new CurrencyAwareAction(currency, filterBinder);
		OrderDeliveryList deliveryList = new OrderDeliveryList(filterBinder, currency);
		return new SwitchingViewFiller<>(currencyAction, deliveryList, Mappers.textMapper());
	}

	@Override
	protected LabeledSpinnerPresenter createStepState() {
		// Returns null if createFiller has not run yet.
		return deliveryRequest;
	}

	public AddressWithNotes getVisibleDelivery() {
		// Returns the held address only when both objects exist and the renderer's view is
		// VISIBLE; INVISIBLE or GONE both give null.
		return deliveryRenderer != null && deliveryHolder != null && deliveryRenderer.invoke().getVisibility() == View.VISIBLE ? deliveryHolder.getValue() : null;
	}

	@Override
	protected VoidAction createStepAction(ResultSubscriberFactory<Address, Object> addressSource) {
		CombinedHandlers handlers = host.getStepService();
		// The diff compares against the host's order as it stands when the action is built, not
		// when a result comes back.
		ResultListener handler = OrderDeliveryRequests.withSimpleDiff(
				new DeliveryOptionStep(host, listener), handlers, host.getOrder());
		// The same CombinedHandlers object fills several handler parameters, and also supplies the
		// session key, request factory and order source.
		ValueAction<DeliveryParams> requestDispatcher = CheckoutCalls.createSubscription(host.getEventRegistry(), handlers.getSessionKey(),
				handlers.getRequestFactory(), handlers, handlers, handlers, handlers.getOrderSource(), handler);
		return new AddressExecutor(requestDispatcher, deliveryListProvider, deliveryViewCreator, host, deliveryTotalsProvider,
				deliveryFiller, deliveryRenderer, addressSource);
	}

	@Override
	protected List<DeliveryAddresses.DeliveryAddress> buildAddressItems(OrderAddressSuggestions suggestions) {
		return AddressStepBase.extractAddresses(suggestions.getDeliveryAddressSuggestions());
	}

	@Override
	protected ViewCreatorAndFiller<? super OrderSelection> createFiller() {
		// Each view creator and provider is also added to the bindings through
		// ResultBindings.safeResult.
		deliveryListProvider = new ListProvider<>(host.getFormProvider(), deliveryAmountGetter, DeliveryListItem::new);
		getBindings().add(ResultBindings.safeResult(deliveryListProvider::provide, ResultBindings.wrapResult(deliveryListProvider)));
		deliveryViewCreator = new SelectableViewCreator<>(FormFactories.createDialogField(host.getFormProvider(), host.getContext(), host.getDialogRequests(), host.getDialogContext()),
				new InflatingViewCreator<>(LayoutIds.deliveryFormGroup), host.getEventRegistry());
		getBindings().add(ResultBindings.safeResult(deliveryViewCreator::create, deliveryViewCreator));
		deliveryHolder = new ItemHolderCreator<>(deliveryFactory, host.getContext());
		EqualityChecker<LocationInfo> checker = createFieldChecker();
		deliveryRequest = createDeliveryRequest(checker, WidgetIds.deliveryAddress,
				(ValueAction<? super AddressWithNotes>) (ValueAction) deliveryHolder);
		deliveryRenderer = new SuggestionField<>(deliveryHolder, deliveryRequest, orderDeliveryConverter, itemsExtractor,
				Functions.identity(), Functions.identity(), checker, LayoutIds.addressSuggestion, readOnly);
		// ConditionalValueProvider combines the holder, the renderer and a copying transformer
		// into the value that createStepAction hands on.
		deliveryFiller = new ConditionalValueProvider<>(deliveryHolder, deliveryRenderer, deliveryHolderFactory);
		getBindings().add(ResultBindings.safeResult(deliveryRenderer::isShown, deliveryHolder));
		// Built last, because buildListProvider reads every field assigned above.
		deliveryTotalsProvider = buildListProvider();
		// The composed getter goes from selection to DeliveryMethods to the list of methods, as
		// the converter types require.
		return wrapFiller(new ListViewCreator<>(deliveryListProvider, deliveryTotalsProvider, deliveryViewCreator,
				deliveryRenderer, Functions.compose(deliveryOrderGetter, deliveryItemsGetter),
				deliveryNameGetter, deliveryDetailsGetter, LinearLayoutCreator.createVertical(), readOnly));
	}

	@Override
	protected SuggestionField<AddressWithNotes, OrderSelection, LocationInfo, LocationDetails> createSourceStep() {
		return deliveryRenderer;
	}

	/**
	 * Example: gross 12.00 with discounted 9.50 shows a crossed-out 12.00 in originalPrice and
	 * 9.50 in price, with 9.50 as the actual amount. With gross 12.00 alone, price shows 12.00 and
	 * originalPrice is left alone. With no gross price, price text becomes null and the actual
	 * amount stays zero.
	 */
	public static void bindAmounts(DeliveryMethods.DeliveryMethod item, Currency currency, View view) {
		Converter<BigDecimal, String> formatter = MoneyFormats.amountFormatter(currency);
		BigDecimal actualAmount = BigDecimal.ZERO;
		CharSequence originalValue;
		CharSequence discountValue;
		BigDecimal discount = item.getDiscountedPriceGross();
		BigDecimal gross = item.getPriceGross();
		if (discount != null && gross != null) {
			originalValue = (CharSequence) TextFormatters.crossed(formatter).convert(gross);
			discountValue = formatter.convert(discount);
			actualAmount = discount;
		} else if (gross != null) {
			originalValue = null;
			discountValue = formatter.convert(gross);
			actualAmount = gross;
		} else {
			originalValue = null;
			discountValue = null;
		}
		TextView itemPrice = (TextView) view.findViewById(WidgetIds.originalPrice);
		// The original price view is optional in the layout; it is only set and shown when a
		// crossed-out price exists.
		if (itemPrice != null && originalValue != null) {
			itemPrice.setText(originalValue);
			itemPrice.setVisibility(View.VISIBLE);
		}
		// The price view is used without a null check, so every layout passed here must contain
		// it.
		TextView itemDiscount = (TextView) view.findViewById(WidgetIds.price);
		itemDiscount.setText(discountValue);
		// AmountChecks.isValid on the discounted price and the actual amount decides between
		// VISIBLE and GONE.
		ViewUtils.setVisibleOrGone(itemDiscount, AmountChecks.isValid(discount, actualAmount));
	}
}
