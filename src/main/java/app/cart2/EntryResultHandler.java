/*
 * Receives new entries built from an entity and quantity, or a batch of existing entries.
 */
package app.cart2;

import eu.pelravex.vas.amount.ParamEntity;

import java.math.BigDecimal;
import java.util.List;

public interface EntryResultHandler<AddedEntry> {

	void addNewEntry(ParamEntity entity, BigDecimal quantity);

	void addExistingEntries(List<AddedEntry> existingEntries);
}
