/*
 * Cart screen that serves as the CartView for its cart fragment. On content creation it builds the
 * rates listener and a CartEventHandler over the session cart, lifecycle bus and stored cart,
 * binds them and sets the title. The getters then hand that handler out as observer registry
 * source, summary publisher, entry consumer and amount listener. openOrder navigates to the order
 * screen with default parameters.
 */
package eu.pelravex.vas.impl.cart;

import app.android.resource.MessageIds;
import app.android.resource.WidgetIds;

import app.cart2.CartObserverRegistry;
import app.cart2.EntryConsumer;

import app.products.ProductsListDependencies;

import ui.product.LongListener;
import ui.summary.SummaryPublisher;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import eu.pelravex.vas.actions.BaseNavigationActivity;
import eu.pelravex.vas.order2.AmountListener;
import eu.pelravex.vas.cart.CartEventHandler;
import eu.pelravex.vas.cart.CartFragmentSupport;
import eu.pelravex.vas.cart.CartState;
import eu.pelravex.vas.navigation.ActivityScreen;

public class CartActivity extends BaseNavigationActivity implements CartView {

	/**
	 * Assigned in onCreateContent; null until then.
	 */
	private LongListener rates;

	/**
	 * Also assigned in onCreateContent, so the getters that dereference it throw
	 * NullPointerException if called before that point.
	 */
	private CartEventHandler cartEventHandler;

	private CharSequence getCartTitle() {
		return getMessageText(MessageIds.cartTitle);
	}

	private void setupCart() {
		cartEventHandler = new CartEventHandler(getVasContext().getSession().getCart(), getVasContext().getLifecycleBus(), getVasContext().getPreferences().getCartStorage());
		CartFragmentSupport.bindCart(cartEventHandler, this);
	}

	protected Fragment createCartFragment() {
		return new CartFragment();
	}

	@Override
	public void openOrder() {
		getNavigation().to(ActivityScreen.ORDER).withDefaults().build().call();

	}

	@Override
	public CartObserverRegistry<CartResponse> getObserverRegistry() {
		return cartEventHandler.getObserverRegistry();
	}

	@Override
	protected void addRetainedFragments(FragmentTransaction fragmentTransaction) {
		fragmentTransaction.c(WidgetIds.cartFragmentContainer, createCartFragment(), "CartFragmentTag");
	}

	@Override
	public SummaryPublisher<CartState> getSummaryPublisher() {
		return cartEventHandler.getSummaryObservable();
	}

	@Override
	public LongListener getRates() {
		return rates;
	}

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		rates = ProductsListDependencies.createRates(getVasContext());
		setupCart();
		setTitle(getCartTitle());
	}

	@Override
	public EntryConsumer getEntryConsumer() {
		return cartEventHandler;
	}

	@Override
	public AmountListener<? super CartContent.CartLine> getAmountListener() {
		return cartEventHandler;
	}
}
