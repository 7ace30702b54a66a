/*
 * Wraps value actions: mapInput converts each input before passing it on, and filterInput passes
 * on only the inputs the filter accepts and drops the rest.
 */
package eu.pelravex.vas.action2;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventFilter;

import app.collect.Converter;

public final class ExecutorOps {

    public static final <F, T> ValueAction<F> mapInput(final ValueAction<T> executor, final Converter<? super F, ? extends T> mapper) {
        return f -> runMapped(executor, mapper, f);
    }

    public static final <F> ValueAction<F> filterInput(final ValueAction<F> executor, final EventFilter<? super F> filter) {
        return f -> runFiltered(filter, executor, f);
    }

    /**
     * Raw types let these helpers serve every type pair, while the generic signatures of the
     * public methods keep callers typed.
     */
    private static final void runMapped(final ValueAction executor, final Converter mapper, final Object param) {
        executor.execute(mapper.convert(param));
    }

    private static final void runFiltered(final EventFilter filter, final ValueAction executor, final Object param) {
        if (filter.accepts(param)) {
            executor.execute(param);
        }
    }
}
