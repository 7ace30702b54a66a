/*
 * Builds up added and updated entries in an EntryListsProvider and turns them into a docket
 * through DocketFactory when executed. The docket is then handed to the callback. Each change ends
 * in reset, which hands this object to the scheduler under its simple class name, so the scheduler
 * decides when execute runs. ImmediateOperationScheduler runs it at once; the delayed scheduler
 * defers it. execute drains the added entries but leaves the updated entries in the provider.
 */
package app.cart2;

import eu.pelravex.vas.amount.ParamEntity;
import eu.pelravex.vas.order2.OrderItem;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CartOperation<Docket, AddedEntry, UpdatedEntry> implements VoidAction, CartEntryHandler<AddedEntry> {
	private EntryListsProvider<AddedEntry, UpdatedEntry> entriesProvider;
	private OperationScheduler scheduler;
	private ValueAction<? super Docket> callback;
	private DocketFactory<Docket, AddedEntry, UpdatedEntry> operationFactory;

	public CartOperation(EntryListsProvider<AddedEntry, UpdatedEntry> entriesProvider,
						 OperationScheduler scheduler, ValueAction<? super Docket> callback, DocketFactory<Docket, AddedEntry, UpdatedEntry> operationFactory) {
		this.entriesProvider = entriesProvider;
		this.scheduler = scheduler;
		this.callback = callback;
		this.operationFactory = operationFactory;
		// Registering through unschedule binds the operation with the delayed scheduler without
		// queueing it, and does nothing with the immediate one.
		scheduler.unschedule(this, getOperationName());
	}

	@Override
	public void reset() {
		scheduler.schedule(this, getOperationName());
	}

	private String getOperationName() {
		// The key is the simple class name, so every instance of the same class shares one key
		// string.
		return getClass().getSimpleName();
	}

	@Override
	public void addNewEntry(ParamEntity newItem, BigDecimal quantity) {
		AddedEntry newEntry = operationFactory.createAddedEntry(newItem, quantity);
		addEntry(newEntry);
		reset();
	}


	@Override
	public void addExistingEntries(List<AddedEntry> existingEntries) {
		for (AddedEntry entry : existingEntries) {
			addEntry(entry);
		}
		reset();
	}

	@Override
	public void apply(EntryAddCallback<AddedEntry> callback, OrderItem itemOrderedBefore, BigDecimal newQuantity) {

		// A null limit hands the item and the current added entries to the callback. Any other
		// limit records an updated entry and reschedules. For example, ExistingEntryOperation's
		// adapter returns its parent id boxed as the limit, which is never null, so it always
		// takes the updated branch.
		if (itemOrderedBefore.getLimit() == null) {
			callback.addEntries(itemOrderedBefore, newQuantity, entriesProvider.getAddedEntries());
		} else {
			UpdatedEntry e = operationFactory.createUpdatedEntry(itemOrderedBefore, newQuantity);
			entriesProvider.addUpdatedEntry(e);
			reset();
		}
	}

	@Override
	public void execute() {
		// Added entries are copied and cleared before the docket is built. Updated entries are
		// passed as the provider returns them, without copying or clearing.
		Docket docket = operationFactory.createDocket(drainAddedEntries(), getUpdatedEntries());
		callback.execute(docket);
	}

	private void addEntry(AddedEntry newItem) {
		entriesProvider.getAddedEntries().add(newItem);
	}

	private List<UpdatedEntry> getUpdatedEntries() {
		return entriesProvider.getUpdatedEntries();
	}

	private List<AddedEntry> drainAddedEntries() {
		// The copy comes before clear, because otherwise the list handed to the docket would
		// already be empty.
		ArrayList<AddedEntry> addedEntries = new ArrayList<>(entriesProvider.getAddedEntries());
		entriesProvider.getAddedEntries().clear();
		return addedEntries;
	}

}
