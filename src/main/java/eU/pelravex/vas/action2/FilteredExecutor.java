/*
 * Runs the wrapped action only for elements the filter accepts. Rejected elements are dropped with
 * no call and no signal to the caller.
 */
package eu.pelravex.vas.action2;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventFilter;

public class FilteredExecutor<P> implements ValueAction<P> {
    private final EventFilter<? super P> filter;
    private final ValueAction<? super P> action;

    @Override
    public void execute(P element) {
        if (this.filter.accepts(element)) {
            this.action.execute(element);
        }
    }

    /**
     * Factory form of the constructor. It returns the interface type so call sites need not name
     * this class.
     */
    public static <P> ValueAction<P> of(EventFilter<? super P> filter, ValueAction<? super P> action) {
        return new FilteredExecutor<>(filter, action);
    }

    public FilteredExecutor(EventFilter<? super P> filter, ValueAction<? super P> action) {
        this.filter = filter;
        this.action = action;
    }
}
