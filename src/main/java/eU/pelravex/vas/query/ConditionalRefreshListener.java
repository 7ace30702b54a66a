/*
 * Wraps a value action so that values accepted by the filter first call finish on the refresher;
 * every value, accepted or not, then reaches the delegate.
 */
package eu.pelravex.vas.query;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventFilter;
import operation.binding.Finishable;

class ConditionalRefreshListener<Param> implements ValueAction<Param> {
    private ValueAction<? super Param> delegate;
    private Finishable refresher;
    private EventFilter<? super Param> filter;

    public ConditionalRefreshListener(ValueAction<? super Param> delegate,
                                      Finishable refresher,
                                      EventFilter<? super Param> filter) {
        this.delegate = delegate;
        this.refresher = refresher;
        this.filter = filter;
    }

    @Override
    public void execute(Param p) {
        if (filter.accepts(p)) {
            // Order matters here: finish runs before the delegate executes, and only for accepted
            // values.
            refresher.finish();
        }
        delegate.execute(p);
    }
}
