/*
 * Singleton action that fills a given SparseIntArray with nine fixed pairs of resource ids,
 * mapping each key id to a string id.
 */
package eu.pelravex.vas.invoices;

import android.util.SparseIntArray;

import app.android.resource.MessageIds;

import app.res.StringIds2;

import com.dorrebex.android.base.interfaces.ValueAction;

public final class StatusCodeMapper implements ValueAction<SparseIntArray> {

	public static final StatusCodeMapper INSTANCE = new StatusCodeMapper();

	private StatusCodeMapper() {
	}

	@Override
	public void execute(SparseIntArray value) {
		// put replaces any entry already held for a key, so calling this on a filled array
		// overwrites these nine keys and leaves all others as they were.
		value.put(StringIds2.stringD3, StringIds2.stringLowerA1);
		value.put(StringIds2.stringT1, StringIds2.stringLowerC1);
		value.put(StringIds2.stringLowerC, StringIds2.stringE0);
		value.put(StringIds2.stringLowerU3, StringIds2.stringZ0);
		// This key and the next one map to the same string id.
		value.put(StringIds2.stringY1, StringIds2.stringL0);
		value.put(StringIds2.stringZ1, StringIds2.stringL0);
		value.put(StringIds2.stringX1, StringIds2.stringK0);
		value.put(StringIds2.stringR1, StringIds2.stringJ0);
        value.put(MessageIds.messageY1, StringIds2.stringLowerB1);
	}
}
