/*
 * Fills an order summary view from ExtendedOrderDetails. Each static converter, and the
 * consistency filter, wraps a private static getter that walks the details object down to one
 * value. createViewAction finds four widgets inside the given view, builds one filler per widget
 * with the currency taken from the settings, and returns them together as a ParamActionList.
 */
package eu.pelravex.vas.checkout;

import app.android.resource.WidgetIds;

import android.view.View;

import app.collect.Converter;
import app.collect.NullResultConverter;
import app.ui.fillers.ConditionalAmountFiller;
import app.ui.fillers.CountAmountFiller;
import app.ui.fillers.HiddenAmountFiller;
import app.ui.fillers.TripleAmountFiller;

import com.dorrebex.android.base.interfaces.ParamActionList;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.checkout2.ExtendedOrderDetails;
import eu.pelravex.vas.checkout2.OrderDeliveryInfo;
import eu.pelravex.vas.checkout2.OrderDetails;
import eu.pelravex.vas.context.ContextData;
import eu.pelravex.vas.ui.text.LabeledDoubleText;
import eu.pelravex.vas.ui.text.LabeledTripleText;
import eu.pelravex.vas.util.ViewUtils;

import order.AmountChecks;

import ui.product.OrderLineUtils;

import products.QuavaVio2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public class SummaryViewCreator
		implements ViewActionCreator<ExtendedOrderDetails, View> {

	/**
	 * Each converter is a stateless lambda over a private static method, so one instance serves
	 * every SummaryViewCreator and every view it builds.
	 */
	private static final Converter<ExtendedOrderDetails, Integer> itemCountGetter = y_ ->
			countItems(
					y_);

	private static final Converter<ExtendedOrderDetails, BigDecimal> orderTotalGetter = y_ ->
			getOrderTotal(
					y_);

	private static final Converter<ExtendedOrderDetails, BigDecimal> discountGetter = y_ ->
			getDiscount(
					y_);

	/**
	 * Returns the whole payment info object, typed as QuavaVio2.
	 */
	private static final Converter<ExtendedOrderDetails, QuavaVio2> currencyValueGetter =
			OrderDetails::getPaymentInfo;

	private static final Converter<ExtendedOrderDetails, String> descriptionGetter = y_ ->
			getDescription(
					y_);

	private static final Converter<ExtendedOrderDetails, BigDecimal> amountGetter = y_ ->
			getAmount(
					y_);

	private static final Converter<ExtendedOrderDetails, QuavaVio2> itemGetter = y_ ->
			getItem(
					y_);

	private static final Converter<ExtendedOrderDetails, String> itemNameGetter = y_ ->
			getItemName(
					y_);

	/**
	 * Lets the delivery filler check the delivery's discount amount against its price through
	 * AmountChecks.isValid.
	 */
	private static final EventFilter<ExtendedOrderDetails> consistencyCheck = y_ ->
			isConsistent(
					y_);

	private static final Converter<ExtendedOrderDetails, BigDecimal> itemPriceGetter = y_ ->
			getItemPrice(
					y_);

	private static final Converter<ExtendedOrderDetails, BigDecimal> itemAmountGetter = y_ ->
			getItemAmount(y_);

	private static final Converter<ExtendedOrderDetails, BigDecimal> balanceGetter = y_ ->
			getBalance(y_);

	private static final Converter<ExtendedOrderDetails, BigDecimal> limitGetter = y_ ->
			getLimit(y_);

	/**
	 * Used only to resolve the currency and handed to the item-count filler.
	 */
	private ContextData settings;

	public SummaryViewCreator(ContextData settings) {
		this.settings = settings;
	}

	/**
	 * Like every getter here, this follows the chain without null checks, so the summary and its
	 * item list must be present.
	 */
	private static Integer countItems(ExtendedOrderDetails input) {
		return input.getOrderSummary().getItems().size();
	}

	private static BigDecimal getOrderTotal(ExtendedOrderDetails input) {
		return input.getOrderSummary().getTotal().getValue();
	}

	private static BigDecimal getBalance(ExtendedOrderDetails input) {
		return input.getPaymentInfo().getBalance();
	}

	private static BigDecimal getLimit(ExtendedOrderDetails input) {
		return input.getPaymentInfo().getLimit();
	}

	private static BigDecimal getDiscount(ExtendedOrderDetails input) {
		return input.getOrderSummary().getDiscount().getAmount();
	}

	private static String getDescription(ExtendedOrderDetails input) {
		return input.getPaymentInfo().getDescription();
	}

	private static BigDecimal getAmount(ExtendedOrderDetails input) {
		return input.getPaymentInfo().getAmount();
	}

	private static QuavaVio2 getItem(ExtendedOrderDetails input) {
		return input.getDeliveryInfo().getDelivery();
	}

	private static String getItemName(ExtendedOrderDetails input) {
		return input.getDeliveryInfo().getDelivery().getName();
	}

	private static boolean isConsistent(ExtendedOrderDetails input) {
		OrderDeliveryInfo oi = input.getDeliveryInfo();
		return AmountChecks.isValid(oi.getDiscountInfo().getAmount(), oi.getDelivery().getPrice());
	}

	private static BigDecimal getItemPrice(ExtendedOrderDetails input) {
		return input.getDeliveryInfo().getDelivery().getPrice();
	}

	private static BigDecimal getItemAmount(ExtendedOrderDetails input) {
		return input.getDeliveryInfo().getDiscountInfo().getAmount();
	}

	@Override
	public ValueAction<ExtendedOrderDetails> createViewAction(View widget) {
		List<ValueAction<ExtendedOrderDetails>> actions = new ArrayList<ValueAction<ExtendedOrderDetails>>(4);
		// Resolved once per call and shared by all four fillers.
		Currency codeToGet = OrderLineUtils.getCurrency(settings);
		// The item-count widget gets the count, order total and discount getters plus the
		// settings.
		actions.add(new CountAmountFiller((LabeledDoubleText) ViewUtils.findView(
				widget, WidgetIds.summaryItems), settings, codeToGet, itemCountGetter, orderTotalGetter, discountGetter));
		// The payment widget gets the payment info, description and amount getters and the
		// NullResultConverter instance.
		actions.add(new HiddenAmountFiller(
				(LabeledDoubleText) ViewUtils.findView(widget, WidgetIds.summaryPayment), codeToGet, currencyValueGetter,
				descriptionGetter, amountGetter,
				NullResultConverter.getInstance()));
		// The delivery widget gets the delivery item, the consistency filter, and the name, price
		// and discount-amount getters.
		actions.add(new ConditionalAmountFiller((LabeledDoubleText) ViewUtils.findView(
				widget, WidgetIds.summaryDelivery), codeToGet, itemGetter, consistencyCheck,
				itemNameGetter, itemPriceGetter, itemAmountGetter));
		// Only the balance widget is cast to LabeledTripleText, and it gets the balance and limit
		// getters. Every cast assumes its id resolves to that view type; any other type throws
		// ClassCastException.
		actions.add(new TripleAmountFiller((LabeledTripleText) ViewUtils.findView(
				widget, WidgetIds.summaryBalance), codeToGet, balanceGetter, limitGetter));
		return new ParamActionList<ExtendedOrderDetails>(actions);
	}

}
