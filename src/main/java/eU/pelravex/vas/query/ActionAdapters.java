/*
 * Static factories that adapt plain actions, setters, event propagators and runnables into the
 * ResultListener and ErrorListener callback types, and that compose those listeners by mapping,
 * filtering and chaining. Most mapping variants end in a MappingListener built by wrap, and adapt
 * uses executeMapped, so the converter runs before the target sees a value. Filtering goes through
 * FilteredResultListener, and chaining goes through CompositeListener, CompositeConsumer2 or
 * ActionCallbacks.combine. The class keeps no state, so its factories can be called in any order.
 */
package eu.pelravex.vas.query;

import android.content.Context;
import app.collect.Converter;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueSetter;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.logic.event.EventPropagator;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.ToastAction;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.matchers.Checkable2;
import eu.pelravex.vas.matchers.EventFilters;
import eu.pelravex.vas.matchers.ResultHolder;
import eu.pelravex.vas.matchers.Pair2;
import operation.binding.ErrorListener;
import operation.binding.MappingListener;
import operation.binding.NoOpListener;
import operation.binding.ResultErrorListener;
import operation.binding.ResultListener;

public final class ActionAdapters {


    /**
     * The converter's output, not the raw event, is what reaches the action.
     */
    private static void executeMapped(ValueAction mappedTarget, Converter mapper, Object event) {
        mappedTarget.execute(mapper.convert(event));
    }

    /**
     * This works in two steps: the action first becomes a ResultListener of T, then wrapValue puts
     * ResultMapper in front of it, so the listener accepts a ResultHolder of T.
     */
    public static <T> ResultListener<ResultHolder<T>> toGenericAction(ValueAction<? super T> direct) {
        ResultListener<T> adapted = toResultListener(direct);
        return wrapValue(adapted);
    }

    public static ResultErrorListener<Object, Object> noOp() {
        return NoOpListener.INSTANCE;
    }

    /**
     * Each call builds a new ToastAction that holds the context and the resource id.
     */
    public static ErrorListener<Object> contextResource(Context context, int resource) {
        return new ToastAction<>(context, resource);
    }

    /**
     * The returned listener converts each error with mapper and then executes target with the
     * result, so target never sees the original event.
     */
    public static <E, F> ErrorListener<? super E> adapt(ValueAction<? super F> target, Converter<? super E, ? extends F> mapper) {
        return event -> executeMapped(target, mapper, event);
    }

    @SafeVarargs
    public static <T> ErrorListener<T> chain(ErrorListener<? super T>... eventHandlers) {
        return new CompositeConsumer2<>(eventHandlers);
    }

    /**
     * Listens for Pair2 values and forwards to target whatever Functions.firstSelector picks from
     * each pair.
     */
    public static <F> ResultListener<Pair2<F, ?>> wrapNested(ResultListener<? super F> target) {
        return wrap(target, Functions.<F>firstSelector());
    }

    /**
     * Fixes the filter to EventFilters.sourceFilter and passes everything else unchanged to
     * filtered.
     */
    public static <R extends Checkable2, E> ResultListener<R> mapTo(ResultListener<? super R> target, ErrorListener<? super E> mapped, Converter<? super R, ? extends E> mapper) {
        return filtered(EventFilters.sourceFilter(), target, mapped, mapper);
    }

    /**
     * The converter-based wrappers in this class end here, in a MappingListener that holds both
     * the target and the mapper.
     */
    public static <Main, Nested> ResultListener<Main> wrap(ResultListener<? super Nested> target, Converter<? super Main, ? extends Nested> mapper) {
        return new MappingListener<>(target, mapper);
    }

    /**
     * The event is dropped, and the action runs once for each result.
     */
    public static <Main> ResultListener<Main> fromRunnable(VoidAction action) {
        return event -> runAction(action, event);
    }

    public static <Main> ResultListener<Main> fromExecutable(ValueAction<? super Main> executable) {
        return executable::execute;
    }

    public static <T> ResultListener<T> fromValueSetter(ValueSetter<? super T> setter) {
        return setter::setValue;
    }

    public static <R, E> ResultListener<R> filtered(EventFilter<? super R> handler, ResultListener<? super R> target, ErrorListener<? super E> mapped, Converter<? super R, ? extends E> mapper) {
        return new FilteredResultListener<>(handler, target, mapped, mapper);
    }

    public static <E> ResultListener<E> fromEventPropagator(EventPropagator<? super E> propagator) {
        return propagator::propagateEvent;
    }

    @SafeVarargs
    public static <T> ResultListener<T> chainAll(ResultListener<? super T>... eventHandlers) {
        return new CompositeListener<>(eventHandlers);
    }

    @SafeVarargs
    public static <Main> ResultListener<Main> chainExecutables(ValueAction<? super Main>... executables) {
        // ActionCallbacks.combine merges the actions into one, which is then exposed as a
        // listener, so a single result feeds every action in the list.
        ValueAction<Main> chained = ActionCallbacks.<Main>combine(executables);
        return fromExecutable(chained);
    }

    /**
     * Takes the event only to match the listener's shape, then ignores it.
     */
    private static void runAction(VoidAction action, Object event) {
        action.execute();
    }

    public static <Main> ErrorListener<Main> fromRunnableConsumer(VoidAction action) {
        return event -> runWith(action, event);
    }

    /**
     * ResultMapper sits between the holder and direct, so direct receives the converted value
     * rather than the ResultHolder.
     */
    public static <T> ResultListener<ResultHolder<T>> wrapValue(ResultListener<? super T> direct) {
        return wrap(direct, ResultMapper.<T>instance());
    }

    public static <T> ResultListener<T> toResultListener(ValueAction<? super T> action) {
        return action::execute;
    }

    /**
     * Has the same shape as runAction and serves the error-listener variant; the event is ignored.
     */
    private static void runWith(VoidAction action, Object event) {
        action.execute();
    }

    public static <Main> ErrorListener<Main> fromExecutableConsumer(ValueAction<? super Main> agentAction) {
        return agentAction::execute;
    }

    /**
     * Each incoming F is converted by Functions.optionOf before target sees it, which is why
     * target is typed to take Optional values.
     */
    public static <F> ResultListener<F> unwrapFirst(ResultListener<? super Optional<F>> target) {
        return wrap(target, Functions.<F>optionOf());
    }

    public static <Main> ResultListener<Main> fromExecutableAction(ValueAction<? super Main> action) {
        return action::execute;
    }
}
