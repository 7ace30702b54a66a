/*
 * Static factories that build ValueAction callbacks from view lookups, filters, setters, mappers
 * and listeners, and that chain them together. Most methods only adapt their arguments and hand
 * them to ActionCallbacks, ViewFillActionsKt or Functions; the rest are short lambdas or loops
 * written here. Several results can be joined into one action with combineActions or
 * fromListFiller.
 */
package app.view2;

import android.view.View;
import android.widget.CompoundButton;

import app.android.resource.WidgetIds;
import app.collections3.CollectionFunctions;
import app.collect.Converter;
import app.validation3.Enableable;

import com.dorrebex.android.base.interfaces.ParamActionList;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.base.interfaces.ValueSetter;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.toolkit.Match;
import com.dorrebex.android.toolkit.model.DataCollection;
import com.dorrebex.android.toolkit.view.EmptyViewCreatorAndFiller;
import com.dorrebex.android.toolkit.view.ViewActionCreator;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;
import com.dorrebex.android.toolkit.view.ViewFillActionsKt;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.util.ViewUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ViewActions {
    /**
     * Id used to find the compound button. findCompoundButton casts whatever ViewUtils returns
     * under this id, so a view of another type there throws ClassCastException.
     */
    public static final int CHECK_BOX_ID = WidgetIds.compoundButton;

    public static CompoundButton findCompoundButton(View view) {
        return (CompoundButton) ViewUtils.findView(view, CHECK_BOX_ID);
    }

    /**
     * Lets the filler append any number of actions to a fresh list, then wraps that list in a
     * ParamActionList.
     */
    public static <T> ValueAction<T> fromListFiller(View v, ListViewFiller<T> filler) {
        List<ValueAction<? super T>> actions = new ArrayList<>();
        filler.fillList(actions, v);
        return new ParamActionList<>(actions);
    }

    /**
     * Uses View.GONE as the hidden state, so a rejected value also removes the view's layout
     * space.
     */
    public static <T> ValueAction<T> showWhenDefault(View view, EventFilter<? super T> tester) {
        return showWhen(view, tester, View.GONE);
    }

    /**
     * Adapts the tester's accepts method to the function form the Kotlin helper takes.
     */
    public static <T> ValueAction<T> showWhen(View view, final EventFilter<? super T> tester, int notVisibleState) {
        return ViewFillActionsKt.showWhen(view, tester::accepts, notVisibleState);
    }

    public static <T> ValueAction<T> fromMapper(Converter<? super T, ? extends ValueAction<? super T>> mapper) {
        return ActionCallbacks.flatMapped(mapper);
    }

    /**
     * Passes the empty filler as the cleanup side of wrapWithCleanup.
     */
    public static <T> ValueAction<Optional<T>> forSingleItem(ValueAction<? super T> action) {
        return pairWithEmpty(emptyFiller(), action);
    }

    public static <MainType, NestedType> ValueAction<MainType> mapAction(ValueAction<? super NestedType> action, Function1<? super MainType, ? extends NestedType> converter) {
        return ActionCallbacks.mapWithFunction(action, converter);
    }

    public static <MainType, NestedType> ValueAction<MainType> mapFunction(ValueAction<? super NestedType> action, Converter<? super MainType, ? extends NestedType> converter) {
        return ActionCallbacks.mapped(action, converter);
    }

    public static <T> ValueAction<Optional<T>> pairWithEmpty(ValueAction<? super Void> empty, ValueAction<? super T> action) {
        return ActionCallbacks.wrapWithCleanup(action, empty);
    }

    /**
     * Gets the nested value through the getter, wrapped by Functions.valueFunction.
     */
    public static <MainType, NestedType> ValueAction<MainType> mapOptional(ValueAction<? super NestedType> action, ValueGetter<? extends NestedType> getter) {
        return mapFunction(action, Functions.valueFunction(getter));
    }

    /**
     * The setter's setValue method serves directly as the action's execute.
     */
    public static <T> ValueAction<T> fromValueSetter(ValueSetter<? super T> settable) {
        return settable::setValue;
    }

    public static <From, To> ValueAction<From> fromValueSetterMapped(ValueSetter<? super To> settable, Converter<? super From, ? extends To> converter) {
        return mapFunction(fromValueSetter(settable), converter);
    }

    public static <T> ValueAction<T> enabledWhen(final EventFilter<? super T> tester, View view) {
        return ViewFillActionsKt.enabled(view, tester::accepts);
    }

    public static <T> ValueAction<T> filterAction(final EventFilter<? super T> tester, ValueAction<? super T> action) {
        return ActionCallbacks.connectSink(tester, action);
    }

    public static <T> ValueAction<T> conditionalAction(final EventFilter<? super T> tester, Enableable enableable) {
        // Enables the target exactly while the tester accepts the latest value.
        return value -> enableable.setEnabled(tester.accepts(value));
    }

    public static <T> ValueAction<T> fromEventListener(final EventPropagator<? super T> listener) {
        return listener::propagateEvent;
    }

    public static <T> ValueAction<T> matchAction(Match<? super T, ? extends ValueAction<? super T>> matcher) {
        return ActionCallbacks.fromMatch(matcher);
    }

    /**
     * The supplier is handed to ViewFillActionsKt.lazy and is not invoked here.
     */
    public static <T, V extends View> ValueAction<T> lazyViewAction(ViewActionCreator<? super T, ? super V> viewActionCreator, Function0<? extends V> viewSupplier) {
        return ViewFillActionsKt.lazy(viewActionCreator, viewSupplier);
    }

    @SafeVarargs
    public static <T> ValueAction<T> combineActions(ValueAction<? super T>... actions) {
        return ActionCallbacks.combine(actions);
    }

    public static ViewCreatorAndFiller<Object> emptyFiller() {
        return EmptyViewCreatorAndFiller.INSTANCE;
    }

    /**
     * Runs the action on the items in iteration order; an empty iterable does nothing.
     */
    private static <T> void executeAll(ValueAction<T> action, Iterable<? extends T> items) {
        for (T item : items) {
            action.execute(item);
        }
    }

    /**
     * Looks the child up once, at call time, and adds the created action to actions. Whatever the
     * lookup returns, including null, is passed on to the creator unchanged.
     */
    public static <T, V extends View> void addViewAction(Collection<ValueAction<? super T>> actions, int viewId, View parent,
                                                         ViewActionCreator<? super T, ? super V> viewActionCreator) {
        V view = ViewUtils.findView(parent, viewId);
        actions.add(viewActionCreator.createViewAction(view));
    }

    /**
     * Converts the DataCollection to a List through CollectionFunctions.collectionData before
     * action runs.
     */
    public static <T> ValueAction<DataCollection<T>> forDataCollection(ValueAction<? super List<T>> action) {
        return mapFunction(action, CollectionFunctions.collectionData());
    }

    /**
     * Returns a lambda that delegates to executeAll, applying action to each element.
     */
    public static <T> ValueAction<Iterable<? extends T>> forIterable(final ValueAction<? super T> action) {
        return items -> executeAll(action, items);
    }

    /**
     * Wraps each value with Functions.optionOf before the Optional-taking action receives it.
     */
    public static <T> ValueAction<T> forItems(ValueAction<? super Optional<T>> action) {
        return mapFunction(action, Functions.optionOf());
    }
}
