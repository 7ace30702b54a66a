/*
 * Creates added and updated entries, then combines lists of them into one docket.
 */
package app.cart2;

import eu.pelravex.vas.amount.ParamEntity;
import eu.pelravex.vas.order2.OrderItem;

import java.math.BigDecimal;
import java.util.List;

public interface DocketFactory<Docket, AddedEntry, UpdatedEntry> {

	UpdatedEntry createUpdatedEntry(OrderItem itemOrderedBefore, BigDecimal newQuantity);

	AddedEntry createAddedEntry(ParamEntity newItem, BigDecimal quantity);

	Docket createDocket(List<AddedEntry> addedEntries, List<UpdatedEntry> updatedEntries);
}
