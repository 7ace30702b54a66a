/*
 * Composite IntentWriter that treats a collection of writers as one. writeToIntent passes the
 * intent to the inherited dispatch, and handle is the per-element hook that makes one writer write
 * into that intent.
 */
package app.intent.callers;

import android.content.Intent;

import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.functional.NotifyingCollection;

import java.util.List;

public class IntentModifierList extends NotifyingCollection<IntentWriter, Intent> implements IntentWriter {

    /**
     * Accepts any list of writer subtypes, so a list of a concrete writer class can be passed
     * without copying it here.
     */
    public IntentModifierList(final List<? extends IntentWriter> intentModifiers) {
        super(intentModifiers);
    }

    public IntentModifierList(final IntentWriter... intentModifiers) {
        super(intentModifiers);
    }

    @Override
    public void writeToIntent(final Intent intent) {
        dispatch(intent);
    }

    /**
     * Every writer receives the same Intent object, so each one sees the changes made by the
     * writers handled before it.
     */
    @Override
    protected void handle(final IntentWriter listener, final Intent intent) {
        listener.writeToIntent(intent);
    }
}
