/*
 * Extends CartPresenter so it can also act as an EntryConsumer. Each accepted entry is handed to
 * an ExistingEntryOperation built over the data source, and then the shared CartController is
 * asked to remove products derived from entries. setupDataSource must run before accept, because
 * itemsHolder is only created there. stateHolder is the same controller instance that is also
 * given to the superclass.
 */
package eu.pelravex.vas.cart;

import app.cart.CartController;
import app.cart2.CartEntryHandler;
import app.cart2.EntryConsumer;
import app.cart2.EntryIdentity;
import app.cart2.ExistingEntryOperation;
import app.collect.Converter;
import com.dorrebex.android.logic.event.EventSource;
import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.vas.action2.OperationType;
import eu.pelravex.vas.analytics.BasicProduct;
import eu.pelravex.vas.analytics.ProductIdentity;
import eu.pelravex.vas.purchase.ProductPurchase;

import java.util.Collections;
import java.util.List;

public class CartEventHandler extends CartPresenter implements EntryConsumer {

	/**
	 * Null until setupDataSource runs; accept dereferences it without a check.
	 */
	private ExistingEntryOperation<ProductPurchase> itemsHolder;
	private final CartController stateHolder;

	public CartEventHandler(final EventSource<? extends OperationResultEvent<OperationType, ?, ?, ?>> eventBus,
			final EventSource<LifecycleEvent> eventSource, CartController stateHolder) {
		super(eventBus, eventSource, stateHolder);
		this.stateHolder = stateHolder;
	}

	@Override
	public void accept(final EntryIdentity timestampedEntry) {
		itemsHolder.addExistingEntry(timestampedEntry);
		// The converter turns an entry into a one-element product list. The entry id becomes a
		// string and the quantity is narrowed with intValue. For example, entry id 42 with
		// quantity 3 becomes BasicProduct("42", 3).
		stateHolder.removeFrom(new Converter<EntryIdentity, List<ProductIdentity>>() {
			@Override public List<ProductIdentity> convert(final EntryIdentity input) {
				return Collections.<ProductIdentity>singletonList(new BasicProduct(String.valueOf(input.getEntryId()), input.getQuantity().intValue()));
			}
		});
	}

	@Override
	protected void setupDataSource(final CartEntryHandler<ProductPurchase> dataSource) {
		// The superclass setup runs first, then the operation wrapper is built over the same
		// dataSource that the presenter received.
		super.setupDataSource(dataSource);
		itemsHolder = new ExistingEntryOperation<>(dataSource);
	}
}
