/*
 * Static factories that build ValueAction and VoidAction callbacks by composing small lambdas.
 * Most adapters go through mapped, which converts each incoming value and forwards the result, or
 * through flatMapped, which picks the downstream action for each value. Filtering goes through
 * FilteredExecutor.of, and fan-out goes through ParamActionList, ActionList or CompositeSetter.
 * The private apply, supply, pass and run helpers hold the lambda bodies, so the lambda-based
 * actions do their work only when executed. The class holds no fields.
 */
package eu.pelravex.vas.action2;

import app.collect.Converter;
import app.events.filter.Predicates;
import com.dorrebex.android.base.interfaces.ActionList;
import com.dorrebex.android.base.interfaces.EqualityChecker;
import com.dorrebex.android.base.interfaces.ParamActionList;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.base.interfaces.ValueSetter;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.toolkit.Match;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.vas.functional.CompositeSetter;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.matchers.Enablable;
import eu.pelravex.vas.matchers.Identifiable2;
import eu.pelravex.vas.matchers.Mappers;
import kotlin.jvm.functions.Function1;
import operation.binding.ErrorListener;
import operation.binding.ResultListener;

public final class ActionCallbacks {

    /**
     * Generic action creator
     *
     * @param executor      executor of target
     * @param eventSource   source of the events carrying the operation result
     * @param lifecycleOwner state registry for saving the state
     * @param key           key to identify state member in lifecycleOwner
     * @param paramCheck    checker of passed param
     * @param actionType    type of the operation whose events are handled
     * @param <P>           the event executor parameter
     * @param <T>           the type of original operation, embedded in the event
     * @param <R>           the type of result
     * @param <E>           the type of error
     */
    public static <P, T, R, E> WindowActionCreator<P, R, E> actionCreator(ValueAction<? super P> executor,
                                                                          EventSource<? extends OperationResultEvent<T, P, R, E>> eventSource, StateRegistry lifecycleOwner, String key, EqualityChecker<? super P> paramCheck, T actionType) {
        // Wires ActionCreatorImpl with the EventGetters accessors for the event's param, result
        // and error. It also adds two filters: EventFiltersKt.finishedPredicate() and one built
        // from actionType by actionsFor. paramCheck is passed through unchanged for comparing
        // params.
        return new ActionCreatorImpl<P, R, E, OperationResultEvent<T, P, R, E>>(executor, eventSource, lifecycleOwner, key, EventGetters.<P>paramGetter(),
                EventGetters.<R>resultGetter(), EventGetters.<E>errorGetter(), EventFiltersKt.finishedPredicate(), paramCheck,
                EventFiltersKt.<T>actionsFor(actionType));
    }

    public static ValueAction<Object> toCallback(VoidAction action) {
        // The incoming value is dropped and only the VoidAction runs, so it can sit wherever a
        // ValueAction<Object> is expected.
        return fromRunnable(action);
    }

    /**
     * These helper bodies use raw types so that one method serves every generic signature, while
     * the public factories keep the types checked.
     */
    private static void applyFunction(ValueAction next, Function1 function, Object o) {
        next.execute(function.invoke(o));
    }

    private static void applyGetter(ValueAction next, Converter getter, Object o) {
        next.execute(getter.convert(o));
    }

    /**
     * Two-stage dispatch: the converter picks an action from the value, then that same value is
     * handed to the chosen action. A result that is not a ValueAction fails here with
     * ClassCastException.
     */
    private static void applyMapper(Converter converter, Object o) {
        ((ValueAction) converter.convert(o)).execute(o);
    }

    /**
     * The getter is read on each run, so later runs see its current value rather than one captured
     * at creation.
     */
    private static void supplyValue(ValueAction next, ValueGetter getter) {
        next.execute(getter.getValue());
    }

    private static void passValue(ValueAction next, Object value) {
        next.execute(value);
    }

    /**
     * The value parameter exists only to fit the ValueAction lambda shape and is ignored.
     */
    private static void runTask(VoidAction task, Object value) {
        task.execute();
    }

    public static <V> ValueAction<V> fromSetter(ValueSetter<? super V> executor) {
        return executor::setValue;
    }

    public static ValueAction<Object> fromRunnable(VoidAction runnable) {
        return o -> runTask(runnable, o);
    }

    @SafeVarargs
    public static <V> ValueAction<V> fromSetters(final ValueSetter<? super V>... executor) {
        // All given setters are wrapped in one CompositeSetter, so one executed value is handed to
        // that setter, which holds the whole array.
        return fromSetter(new CompositeSetter<>(executor));
    }

    /**
     * Maps passed values with the given function before handing them to the executor.
     *
     * @param function executor of mapped values
     * @param mapper   function mapping passed values
     * @return executor for unmapped values
     */
    public static <Main, Nested> ValueAction<Main> mapWithFunction(final ValueAction<? super Nested> function, final Function1<? super Main, ? extends Nested> mapper) {
        return o -> applyFunction(function, mapper, o);
    }

    /**
     * Passes only the values accepted by {@link Predicates#nonNullTester()} to the executor.
     *
     * @param executor executor of accepted values
     * @return filtered executor
     */
    public static <T> ValueAction<T> onMainThread(final ValueAction<? super T> executor) {
        return FilteredExecutor.of(Predicates.<T>nonNullTester(), executor);
    }

    @SafeVarargs
    public static <V> ValueAction<Object> combineValues(final ValueSetter<? super V>... setters) {
        // The incoming value is first passed through Functions.nullFunction(), and that output
        // goes to the setters through fromSetters.
        return mapped(fromSetters(setters), Functions.nullFunction());
    }

    @SafeVarargs
    public static <V> ValueAction<V> combine(ValueAction<? super V>... executors) {
        return new ParamActionList<>(executors);
    }


    public static <Main, Nested> ValueAction<Main> supplyMapped(ValueAction<? super Nested> executor, final ValueGetter<? extends Nested> getter) {
        // The incoming Main value goes into Functions.valueFunction(getter), and only that
        // function's output reaches the executor.
        return mapped(executor, Functions.valueFunction(getter));
    }

    public static <Main, Nested> ValueAction<Main> mapTo(ValueAction<? super Nested> executor, Converter<? super Main, ? extends Nested> refiner) {
        return mapped(executor, refiner);
    }

    public static <T> ValueAction<T> mapToResult(ValueAction<? super ParcelableTarget> executor, Converter<? super T, ? extends ParcelableTarget> resultGetter) {
        return mapped(executor, resultGetter);
    }

    public static <P_, Nested> ValueAction<P_> mapped(final ValueAction<? super Nested> executor,
                                                      final Converter<? super P_, ? extends Nested> refiner) {
        // Core adapter used by most factories here: each executed value is converted by refiner,
        // and the converted value, including null, is forwarded to executor. For example, a length
        // converter turns execute("abc") into executor.execute(3).
        return o -> applyGetter(executor, refiner, o);
    }

    public static <T> ValueAction<Optional<T>> wrapResult(ValueAction<? super T> executor) {
        // Same as wrapWithCleanup, with NoOpExecutor as the cleanup branch.
        return wrapWithCleanup(executor, NoOpExecutor.getInstance());
    }

    public static <T> ValueAction<Optional<T>> wrapWithCleanup(ValueAction<? super T> executor, ValueAction<? super Void> cleanup) {
        // Each Optional is tested with Predicates.elementsOfAll(). On a match, it is unwrapped
        // with Functions.unwrapOrNull() and passed to executor; otherwise cleanup runs with the
        // value first passed through nullFunction.
        return connectBoth(Predicates.elementsOfAll(), mapped(executor, Functions.unwrapOrNull()), ignoreValue(cleanup));
    }

    public static <T> ValueAction<T> flatMapped(Converter<? super T, ? extends ValueAction<? super T>> resultMapper) {
        // resultMapper is consulted for every value, so different values may go to different
        // actions; see applyMapper.
        return o -> applyMapper(resultMapper, o);
    }

    public static <T> ValueAction<T> unwrapResult(ValueAction<? super Optional<T>> executor) {
        // Each incoming value is wrapped with Functions.optionOf() before it reaches the executor,
        // the opposite direction of wrapResult.
        return mapped(executor, Functions.<T>optionOf());
    }

    public static VoidAction guarded(VoidAction executor, Enablable predicate) {
        // ConditionalCallback receives the executor and the Enablable together; guardedBy below
        // makes the same call with the arguments swapped.
        return new ConditionalCallback(executor, predicate);
    }

    public static VoidAction all(VoidAction... executors) {
        return new ActionList(executors);
    }

    public static <T> ValueAction<Iterable<? extends T>> forEachIterable(ValueAction<? super T> executor) {
        return new IterableConsumer<>(executor);
    }

    public static <Main, Nested> ValueAction<Main> mapToConstant(ValueAction<? super Nested> executor, Nested value) {
        // Functions.constant(value) is built once here and applied to each incoming value, so the
        // input itself never reaches the executor.
        return mapped(executor, Functions.constant(value));
    }

    /**
     * Passes the ids of identifiable values to the given action.
     *
     * @param hostAction action receiving the ids
     * @return action accepting identifiable values
     */
    public static ValueAction<Identifiable2> toLocation(ValueAction<Long> hostAction) {
        return mapped(hostAction, Mappers.<Identifiable2>idMapper());
    }

    public static <V> ValueAction<V> toValueSink(ValueSetter<? super V> value) {
        return fromSetter(value);
    }

    public static <N> ValueAction<Object> ignoreValue(ValueAction<? super N> next) {
        // The same nullFunction mapping as combineValues: the incoming value goes through
        // Functions.nullFunction() before next.
        return mapped(next, Functions.nullFunction());
    }

    public static <T> VoidAction emptyAction(ValueAction<? super T> next) {
        // next is executed with null every time the returned VoidAction runs.
        return fromValue(next, null);
    }

    public static <T> VoidAction fromSupplier(ValueAction<? super T> next, ValueGetter<? extends T> getter) {
        return () -> supplyValue(next, getter);
    }

    public static <T> VoidAction fromValue(ValueAction<? super T> next, T value) {
        // value is captured once at creation and passed unchanged on every run. For example,
        // fromValue(a, 5) calls a.execute(5) each time.
        return () -> passValue(next, value);
    }

    public static VoidAction guardedBy(Enablable predicate, VoidAction next) {
        return guarded(next, predicate);
    }

    public static <T> ValueAction<T> fromCallback(final ResultListener<? super T> callback) {
        // Adapts the listener's onResult method into a ValueAction; fromConsumer below does the
        // same with onError.
        return callback::onResult;
    }

    public static <T> ValueAction<T> fromConsumer(final ErrorListener<? super T> consumer) {
        return consumer::onError;
    }

    public static <T> ValueAction<T> connectEvents(final ValueAction<? super T> target, final EventFilter<? super T> predicate) {
        // connectEvents and connectSink both delegate to FilteredExecutor.of with the same pair
        // and differ only in argument order.
        return FilteredExecutor.of(predicate, target);
    }

    public static <T> ValueAction<T> connectRunnable(EventFilter<? super T> predicate, final VoidAction executor) {
        // The action goes through connectSink, so the predicate gate applies before fromRunnable
        // drops the value and runs the VoidAction.
        return connectSink(predicate, fromRunnable(executor));
    }

    public static <T> ValueAction<T> connectSink(EventFilter<? super T> predicate, final ValueAction<? super T> executor) {
        return FilteredExecutor.of(predicate, executor);
    }

    public static <T> ValueAction<T> connectBoth(EventFilter<? super T> predicate, final ValueAction<? super T> ifTrue,
                                                 final ValueAction<? super T> ifFalse) {
        // Branches on each value: Functions.selectWhen builds the converter that flatMapped uses
        // to choose between ifTrue and ifFalse, and the chosen action receives the original value.
        return flatMapped(Functions.selectWhen(predicate, ifTrue, ifFalse));
    }

    public static <P> ValueAction<P> fromEvent(final EventPropagator<? super P> propagator) {
        // Each executed value is handed to the propagator's propagateEvent.
        return propagator::propagateEvent;
    }

    public static <P> ValueAction<P> fromMatch(final Match<? super P, ? extends ValueAction<? super P>> match) {
        // Functions.matchFunction turns the Match into a converter, and flatMapped then runs
        // whichever action it yields with the same value.
        return flatMapped(Functions.matchFunction(match));
    }

}
