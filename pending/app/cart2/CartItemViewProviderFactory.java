/*
 * Builds the item mapper used for cart rows by stacking three bindings into one BindingList: a
 * quantity picker, a refresh action and a currency/text/icon binder. One CartItemPredicate over
 * the cart source decides between the first two. The list is wrapped in a SimpleItemViewProvider
 * that uses the product list's empty layout id and a ViewBindingCreator, then adapted into the
 * returned ItemMapper. The create method keeps no state, so each call builds fresh bindings.
 */
package app.cart2;

import android.content.Context;

import app.android.resource.WidgetIds;

import app.cart.CartItemPredicate;
import app.cart.CartSource;
import app.cart.ConditionalBinding;

import app.events.filter.Predicates;

import app.filters.AdapterBinding;

import app.image.UrlBinder;

import app.view2.ActionFactory;
import app.view2.BindingList;
import app.view2.StringResources;
import app.view2.ViewBindingCreator;

import ui.adapter3.ItemMapper;

import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.adapters.SimpleItemViewProvider;
import com.dorrebex.android.toolkit.model.Named;
import com.dorrebex.android.toolkit.model.WithDescription;

import eu.pelravex.vas.amount2.QuantityEditor;
import eu.pelravex.vas.amount2.QuantityHolder;
import eu.pelravex.vas.amount2.UnitHolder;
import eu.pelravex.vas.matchers.HasLabel;
import eu.pelravex.vas.money.HasAmount;
import eu.pelravex.vas.order2.AmountListener;
import eu.pelravex.vas.order2.QuantityExceedListener;
import eu.pelravex.vas.order2.QuantityViewFactory;
import eu.pelravex.vas.order2.ViewBinder;
import eu.pelravex.vas.productlist.ProductViewProviders;

import java.util.Currency;

public final class CartItemViewProviderFactory {

	public static <E extends QuantityEditor & QuantityHolder & HasAmount & UnitHolder & Named & WithDescription & HasLabel>
	ItemMapper<E> create(CartSource cartSource,
			EventFilter<? super E> refreshFilter, UrlBinder urlBinder, Context context, Currency priceCurrency,
			StringResources errorProvider, AmountListener<? super E> listener, QuantityViewFactory.Mode mode) {
		// The 100 is passed as the icon size dimension id, which CurrencyViewBinder resolves for
		// each view through DeviceUtils.getDimen.
		final CurrencyViewBinder<E> viewBinder = new CurrencyViewBinder<>(
				priceCurrency, 100, urlBinder
		);
		// A single predicate instance is shared, so the picker binding and the refresh binding
		// judge each item against the same cart source.
		CartItemPredicate predicate = new CartItemPredicate(cartSource);
		// The picker is gated by the negated predicate and reports quantity errors through a
		// QuantityExceedListener built from the same error strings and context.
		ViewBinder<E> vb = new ViewBinder<>(
				ProductViewProviders.createPickerProvider(
						errorProvider,
						new QuantityExceedListener(
								errorProvider,
								context
						),
						listener,
						mode), Predicates.<E>notPredicate(predicate), WidgetIds.quantityPicker);
		BindingList<E> bindingList = new BindingList<>();
		bindingList.add(vb);
		// The refresh action built from the event filter is applied only where the cart predicate
		// holds, the reverse of the picker's condition.
		bindingList.add(new ConditionalBinding<>(predicate, ActionFactory.<E>fromEventFilter(refreshFilter)));
		bindingList.add(viewBinder);
		return new AdapterBinding<>(new SimpleItemViewProvider(
				ProductViewProviders.getEmptyLayoutId(), new ViewBindingCreator(bindingList)));
	}
}
