/*
 * Shows the order summary step: once the screen is ready, it fills a product list and a total
 * price view from the cart in the order details. The product list view is inserted at the top of
 * the items container. The next button moves the wizard on with no further checks.
 */
package eu.pelravex.vas.checkout;

import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;
import app.collect.Converter;

import wizard.WizardController;

import android.os.Bundle;
import android.view.ViewGroup;

import com.dorrebex.android.toolkit.view.BaseFiller;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

import common.LabelValue;

import eu.pelravex.vas.fragment.ScreenInitializer;
import eu.pelravex.vas.checkout2.Cart;
import eu.pelravex.vas.checkout2.Cart.CartProduct;
import eu.pelravex.vas.checkout2.OrderSelection;
import eu.pelravex.vas.navigation.FragmentScreen;
import eu.pelravex.vas.order.TotalPriceView;
import eu.pelravex.vas.util.ViewUtils;

import app.ui.filler.TotalPriceFiller;

import java.math.BigDecimal;
import java.util.List;

/**
 * Checkout step showing the order summary.
 */
public class OrderSummaryFragment extends CheckoutStepBase {

	private void fillSummaryViews() {
		// The total price view takes the discount info and the order's gross value from the same
		// cart.
		BaseFiller<Cart> summary = new TotalPriceFiller<>(TotalPriceView.class.cast(ViewUtils.findView(getView(), WidgetIds.totalPrice)),
				Cart::getDiscountInfo, new Converter<Cart, BigDecimal>() {
					@Override
					public BigDecimal convert(Cart source) {
						return source.getOrder().getValueGross();
					}
				}, getCurrency());
		ViewCreatorAndFiller<? super List<CartProduct>> aItems = CurrencyListViews.createCurrencyView(getCurrency(), getFeatureFlags().isEnabled());
		ViewGroup container = (ViewGroup) getView().findViewById(WidgetIds.itemsContainer);
		// Index 0 puts the product list in front of any children the layout already has.
		container.addView(aItems.createView(getContext()), 0);
		Cart orderDetails = getOrderDetails().getOrderSummary();
		// Products are filled first, then the totals, both from the one order summary cart.
		aItems.execute(orderDetails.getProducts());
		summary.execute(orderDetails);
	}

	@Override
	public String getTitle() {
		return FragmentScreen.ORDER_SIMPLE_SUMMARY.getKey();
	}

	@Override
	protected int getLayoutId() {
		return LayoutIds2.ORDER_SUMMARY;
	}

	@Override
	protected void initViews(ScreenInitializer oFactory, Bundle savedInstanceState) {
		// Filling is deferred through the initializer, because the views it looks up must already
		// exist.
		oFactory.addAction(() -> fillSummaryViews());
	}

	@Override
	protected LabelValue<String, Integer> getStepKey() {
		// Summary step key with index 1.
		return LabelValue.of("CheckoutStepSummary", 1);
	}

	@Override
	public void onNext(WizardController<OrderSelection> controller) {
		controller.proceed();
	}
}
