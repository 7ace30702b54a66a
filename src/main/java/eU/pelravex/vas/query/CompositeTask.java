/*
 * Groups Finishable tasks into one. finish calls the inherited dispatch with null, because the
 * Void value type carries no data, and handle finishes a single task.
 */
package eu.pelravex.vas.query;

import eu.pelravex.vas.functional.NotifyingCollection;
import operation.binding.Finishable;

public class CompositeTask extends NotifyingCollection<Finishable, Void> implements Finishable {
    public CompositeTask(final Finishable... tasks) {
        super(tasks);
    }

    @Override
    public void finish() {
        dispatch(null);
    }

    @Override
    protected void handle(final Finishable task, final Void value) {
        task.finish();
    }
}
