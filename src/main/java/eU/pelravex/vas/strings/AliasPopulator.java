/*
 * A shared ValueAction that adds one entry to a SparseIntArray, mapping
 * MessageIds.REPLACED_MESSAGE to MessageIds.REPLACEMENT_MESSAGE, the same id-to-id form as an
 * alias table.
 */
package eu.pelravex.vas.strings;

import android.util.SparseIntArray;

import app.android.resource.MessageIds;

import com.dorrebex.android.base.interfaces.ValueAction;

public class AliasPopulator implements ValueAction<SparseIntArray> {

    public static final AliasPopulator INSTANCE = new AliasPopulator();

    @SuppressWarnings("unchecked")
    @Override
    public void execute(SparseIntArray input) {
        input.put(MessageIds.REPLACED_MESSAGE, MessageIds.REPLACEMENT_MESSAGE);
    }
}
