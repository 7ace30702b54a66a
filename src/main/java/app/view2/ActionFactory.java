package app.view2;

import android.view.View;
import android.widget.TextView;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.base.interfaces.ValueSetter;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.Match;
import com.dorrebex.android.toolkit.view.MultiViewActionCreator;
import com.dorrebex.android.toolkit.view.ViewActionCreator;
import com.dorrebex.android.toolkit.view.ViewActionCreatorWithSetup;

import eu.pelravex.vas.matchers.Enablable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Static factories for view action creators and value actions, used by the list rows and screens:
 * binding to a child view by id, visibility by a filter, combining, mapping the bound value, view
 * setup, clicks, and list fillers.
 */
public final class ActionFactory {

    private ActionFactory() {
    }

    // ---- the bound view's child

    /**
     * The child with viewId is looked up once, when the action is created; a missing child gets
     * an action that does nothing.
     */
    @SuppressWarnings("unchecked")
    public static <T, V, P> ViewActionCreator<T, P> forView(final int viewId, final ViewActionCreator<? super T, ? super V> creator) {
        return view -> {
            View child = view instanceof View ? ((View) view).findViewById(viewId) : null;
            if (child == null) {
                return ValueAction.NO_OP;
            }
            return creator.createViewAction((V) child);
        };
    }

    public static <T, V, P> ViewActionCreator<T, P> forChild(int viewId, ViewActionCreator<? super T, ? super V> creator) {
        return forView(viewId, creator);
    }

    public static <T, V, P> ViewActionCreator<T, P> forChildView(int viewId, ViewActionCreator<? super T, ? super V> creator) {
        return forView(viewId, creator);
    }

    public static <T, V, P> ViewActionCreator<T, P> forViewId(int viewId, ViewActionCreator<? super T, ? super V> creator) {
        return forView(viewId, creator);
    }

    public static <T, V, P> ViewActionCreator<T, P> withLayout(int viewId, ViewActionCreator<? super T, ? super V> creator) {
        return forView(viewId, creator);
    }

    public static <T, V, P> ViewActionCreator<T, P> withValue(int viewId, ViewActionCreator<? super T, ? super V> creator) {
        return forView(viewId, creator);
    }

    public static <T, V, P> ViewActionCreator<T, P> withTitle(int viewId, ViewActionCreator<? super T, ? super V> creator) {
        return forView(viewId, creator);
    }

    public static <T, V, P> ViewActionCreator<T, P> fromId(int viewId, ViewActionCreator<? super T, ? super V> creator) {
        return forView(viewId, creator);
    }

    // ---- visibility

    /**
     * The child with viewId is shown while the filter accepts the bound value, otherwise gone.
     */
    public static <T, P> ViewActionCreator<T, P> visibility(int viewId, EventFilter<? super T> filter) {
        return forView(viewId, ActionFactory.<T, View>visibleWhen(filter));
    }

    public static <T, P> ViewActionCreator<T, P> forViewId(int viewId, EventFilter<? super T> filter) {
        return visibility(viewId, filter);
    }

    public static <T, P> ViewActionCreator<T, P> withFilter(int viewId, EventFilter<? super T> filter) {
        return visibility(viewId, filter);
    }

    public static <T, P> ViewActionCreator<T, P> withVisibility(int viewId, EventFilter<? super T> filter) {
        return visibility(viewId, filter);
    }

    public static <T, P> ViewActionCreator<T, P> visibleWhen(int viewId, EventFilter<? super T> filter) {
        return visibility(viewId, filter);
    }

    public static <T, P> ViewActionCreator<T, P> visibleIf(int viewId, EventFilter<? super T> filter) {
        return visibility(viewId, filter);
    }

    /**
     * The bound view itself is shown while the filter accepts the bound value, otherwise gone.
     */
    public static <T, P> ViewActionCreator<T, P> visibleWhen(final EventFilter<? super T> filter) {
        return view -> ViewActions.<T>showWhen((View) view, filter, View.GONE);
    }

    public static <T, P> ViewActionCreator<T, P> forPredicate(EventFilter<? super T> filter) {
        return visibleWhen(filter);
    }

    public static <T, P> ViewActionCreator<T, P> fromPredicate(EventFilter<? super T> filter) {
        return visibleWhen(filter);
    }

    public static <T, P> ViewActionCreator<T, P> filterBy(EventFilter<? super T> filter) {
        return visibleWhen(filter);
    }

    /**
     * The bound view is gone while the filter accepts the bound value, otherwise shown.
     */
    public static <T, P> ViewActionCreator<T, P> goneWhen(final EventFilter<? super T> filter) {
        return visibleWhen((EventFilter<T>) value -> !filter.accepts(value));
    }

    /**
     * The flag is read on every value; the value itself is not looked at.
     */
    public static <T, P> ViewActionCreator<T, P> visibleIf(final Enablable flag) {
        return visibleWhen((EventFilter<T>) value -> flag.isEnabled());
    }

    public static <T, P> ViewActionCreator<T, P> visibleById(int viewId, Enablable flag) {
        return forView(viewId, ActionFactory.<T, View>visibleIf(flag));
    }

    /**
     * The bound view is enabled while the filter accepts the bound value.
     */
    public static <T, P> ViewActionCreator<T, P> when(final EventFilter<? super T> filter) {
        return view -> ViewActions.<T>enabledWhen(filter, (View) view);
    }

    // ---- several creators on one view

    /**
     * Each creator makes its action from the same view, in the given order.
     */
    @SafeVarargs
    public static <T, V> ViewActionCreator<T, V> combine(ViewActionCreator<? super T, ? super V>... creators) {
        List<ViewActionCreator<? super T, ? super V>> list = new ArrayList<>();
        Collections.addAll(list, creators);
        return new MultiViewActionCreator<T, V>((List) list);
    }

    @SafeVarargs
    public static <T, V> ViewActionCreator<T, V> group(ViewActionCreator<? super T, ? super V>... creators) {
        return combine(creators);
    }

    public static <T, V> ViewActionCreator<T, V> combined(ViewActionCreator<? super T, ? super V> first, ViewActionCreator<? super T, ? super V> second) {
        return combine(first, second);
    }

    public static <T, V> ViewActionCreator<T, V> forView(ViewActionCreator<? super T, ? super V> first, ViewActionCreator<? super T, ? super V> second) {
        return combine(first, second);
    }

    public static <T, V> ViewActionCreator<T, V> withFiller(ViewActionCreator<? super T, ? super V> first, ViewActionCreator<? super T, ? super V> second) {
        return combine(first, second);
    }

    // ---- value actions

    @SafeVarargs
    public static <T> ValueAction<T> sequence(ValueAction<? super T>... actions) {
        return ViewActions.combineActions(actions);
    }

    public static <T> ValueAction<T> both(ValueAction<? super T> first, ValueAction<? super T> second) {
        return sequence(first, second);
    }

    public static <MainType, NestedType> ValueAction<MainType> mapFunction(ValueAction<? super NestedType> action, Converter<? super MainType, ? extends NestedType> converter) {
        return ViewActions.mapFunction(action, converter);
    }

    public static <MainType, NestedType> ValueAction<MainType> mapOptional(ValueAction<? super NestedType> action, ValueGetter<? extends NestedType> getter) {
        return ViewActions.mapOptional(action, getter);
    }

    public static <T> ValueAction<T> fromValueSetter(ValueSetter<? super T> setter) {
        return ViewActions.fromValueSetter(setter);
    }

    public static <T> ValueAction<T> matchAction(Match<? super T, ? extends ValueAction<? super T>> matcher) {
        return ViewActions.matchAction(matcher);
    }

    // ---- the bound value

    /**
     * The converter turns each bound value into the value the creator's action receives.
     */
    public static <F, T, V> ViewActionCreator<F, V> mapInput(final ViewActionCreator<? super T, ? super V> creator, final Converter<? super F, ? extends T> converter) {
        return view -> {
            final ValueAction<? super T> action = creator.createViewAction(view);
            return value -> action.execute(converter.convert(value));
        };
    }

    public static <F, T, V> ViewActionCreator<F, V> withConverter(ViewActionCreator<? super T, ? super V> creator, Converter<? super F, ? extends T> converter) {
        return mapInput(creator, converter);
    }

    public static <F, T, V> ViewActionCreator<F, V> withSource(ViewActionCreator<? super T, ? super V> creator, Converter<? super F, ? extends T> converter) {
        return mapInput(creator, converter);
    }

    public static <F, T, V> ViewActionCreator<F, V> withMapping(ViewActionCreator<? super T, ? super V> creator, Converter<? super F, ? extends T> converter) {
        return mapInput(creator, converter);
    }

    public static <F, T, V> ViewActionCreator<F, V> withData(ViewActionCreator<? super T, ? super V> creator, Converter<? super F, ? extends T> converter) {
        return mapInput(creator, converter);
    }

    public static <F, T, V> ViewActionCreator<F, V> map(ViewActionCreator<? super T, ? super V> creator, Converter<? super F, ? extends T> converter) {
        return mapInput(creator, converter);
    }

    public static <F, T, V> ViewActionCreator<F, V> pair(ViewActionCreator<? super T, ? super V> creator, Converter<? super F, ? extends T> converter) {
        return mapInput(creator, converter);
    }

    public static <F, T, V> ViewActionCreator<F, V> viewActionOf(ViewActionCreator<? super T, ? super V> creator, Converter<? super F, ? extends T> converter) {
        return mapInput(creator, converter);
    }

    // ---- actions that do not use the view

    /**
     * The view is ignored; every bound value goes to action.
     */
    public static <T, P> ViewActionCreator<T, P> fromAction(ValueAction<? super T> action) {
        return view -> action;
    }

    public static <T, P> ViewActionCreator<T, P> fromValue(ValueAction<? super T> action) {
        return fromAction(action);
    }

    public static <T, P> ViewActionCreator<T, P> fromConsumer(ValueAction<? super T> action) {
        return fromAction(action);
    }

    /**
     * Every bound value is stored in the holder.
     */
    public static <T, P> ViewActionCreator<T, P> toHolder(ValueSetter<? super T> holder) {
        return fromAction(ViewActions.fromValueSetter(holder));
    }

    // ---- the view itself

    /**
     * setup gets the view once, when the action is created; bound values are ignored.
     */
    public static <T, V> ViewActionCreator<T, V> forView(final ValueAction<? super V> setup) {
        return view -> {
            setup.execute(view);
            return ValueAction.NO_OP;
        };
    }

    public static <T, V> ViewActionCreator<T, V> viewAction(ValueAction<? super V> setup) {
        return forView(setup);
    }

    public static <T, V> ViewActionCreator<T, V> configure(ValueAction<? super V> setup) {
        return forView(setup);
    }

    public static <T, V> ViewActionCreator<T, V> onCreated(ValueAction<? super V> setup) {
        return forView(setup);
    }

    /**
     * setup runs on the view before creator makes its action from it.
     */
    public static <T, V> ViewActionCreator<T, V> withSetup(ViewActionCreator<? super T, ? super V> creator, ValueAction<? super V> setup) {
        return new ViewActionCreatorWithSetup<T, V>(creator, setup);
    }

    public static <T, V> ViewActionCreator<T, V> combineWith(ViewActionCreator<? super T, ? super V> creator, ValueAction<? super V> setup) {
        return withSetup(creator, setup);
    }

    // ---- clicks

    /**
     * A click on the view passes the last bound value to action; before any value a click does
     * nothing.
     */
    public static <T, P> ViewActionCreator<T, P> clickAction(final ValueAction<? super T> action) {
        return view -> {
            final List<T> bound = new ArrayList<>(1);
            ((View) view).setOnClickListener(v -> {
                if (!bound.isEmpty()) {
                    action.execute(bound.get(0));
                }
            });
            return (ValueAction<T>) value -> {
                bound.clear();
                bound.add(value);
            };
        };
    }

    public static <T, P> ViewActionCreator<T, P> onClick(ValueAction<? super T> action) {
        return clickAction(action);
    }

    public static <T, P> ViewActionCreator<T, P> clickAction(int viewId, ValueAction<? super T> action) {
        return forView(viewId, clickAction(action));
    }

    public static <T, P> ViewActionCreator<T, P> onClick(int viewId, ValueAction<? super T> action) {
        return clickAction(viewId, action);
    }

    public static <T, P> ViewActionCreator<T, P> clickOn(int viewId, ValueAction<? super T> action) {
        return clickAction(viewId, action);
    }

    /**
     * A click on the view stores its last bound value in the holder.
     */
    public static <T, P> ViewActionCreator<T, P> fromSelection(ValueSetter<? super T> holder) {
        return clickAction(ViewActions.fromValueSetter(holder));
    }

    public static <T, P> ViewActionCreator<T, P> fromSelection(ValueAction<? super T> action) {
        return clickAction(action);
    }

    // ---- text

    /**
     * The child TextView with viewId shows the converted bound value.
     */
    public static <T, P> ViewActionCreator<T, P> textFor(int viewId, final Converter<? super T, ? extends CharSequence> text) {
        return forView(viewId, (ViewActionCreator<T, TextView>) textView -> value -> textView.setText(text.convert(value)));
    }

    // ---- nothing

    /**
     * Ignores both the view and the bound values.
     */
    public static <T, P> ViewActionCreator<T, P> emptyAction() {
        return view -> ValueAction.NO_OP;
    }

    public static <T, P> ViewActionCreator<T, P> defaultAction() {
        return emptyAction();
    }

    public static <T, P> ViewActionCreator<T, P> defaultViewCreator() {
        return emptyAction();
    }

    public static <T, P> ViewActionCreator<T, P> noop() {
        return emptyAction();
    }

    // ---- list fillers

    /**
     * The filler adds its actions for each view; each bound value goes to all of them.
     */
    public static <T, P> ViewActionCreator<T, P> create(ListViewFiller<T> filler) {
        return view -> ViewActions.fromListFiller((View) view, filler);
    }

    public static <T, P> ViewActionCreator<T, P> fromFiller(ListViewFiller<T> filler) {
        return create(filler);
    }

    public static <T, P> ViewActionCreator<T, P> forListFiller(ListViewFiller<T> filler) {
        return create(filler);
    }

    public static <T, P> ViewActionCreator<T, P> fillerOf(ListViewFiller<T> filler) {
        return create(filler);
    }

    public static <T, P> ViewActionCreator<T, P> listFiller(ListViewFiller<T> filler) {
        return create(filler);
    }
}
