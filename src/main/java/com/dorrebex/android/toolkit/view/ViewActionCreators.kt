/*
 * Builds ViewActionCreator values, each of which turns a target (usually a view, possibly null)
 * into a ValueAction that later applies a data item to it. Most functions are thin wrappers that
 * reduce to a few core creators (showWhen, checked, compoundButton, enabledWhen, fill, onClick).
 * They reshape predicates with not, always or never, and combine creators with and or
 * MultiViewActionCreator. Overloads taking a view id wrap the view-level creator with _toView or
 * on. Data flows from item to predicate or extractor to a view setter.
 */
package com.dorrebex.android.toolkit.view

import android.view.View
import android.widget.CheckBox
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.TextView
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.ValueGetter
import com.dorrebex.android.base.interfaces.ValueSetter
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.base.interfaces.asValueAction
import com.dorrebex.android.base.interfaces.toValueAction
import com.dorrebex.android.toolkit.Match
import com.dorrebex.android.toolkit.actions.matchedFill
import com.dorrebex.android.toolkit.predicates.always
import com.dorrebex.android.toolkit.predicates.isEqual
import com.dorrebex.android.toolkit.predicates.never
import com.dorrebex.android.toolkit.predicates.not
import com.dorrebex.android.toolkit.text.textFrom

/**
 * Every target gets the same shared EmptyViewCreatorAndFiller instance, whatever the item type.
 */
fun <T> emptyViewAction() : ViewActionCreator<T, Any?> =
    ViewActionCreator<T, Any?> { EmptyViewCreatorAndFiller.INSTANCE }

/**
 * never() makes the show predicate false for every item, so the view always takes showWhen's
 * default ifNot, View.GONE.
 */
fun <T> hide(resourceViewId: Int) : ViewActionCreator<T, View?> =
    showWhen(resourceViewId, never())

fun <T> show(resourceViewId: Int) : ViewActionCreator<T, View?> =
    showWhen(resourceViewId, always())

/**
 * The Boolean item itself is the predicate, so true hides the view and false shows it.
 */
fun hideWhenTrue(resourceViewId: Int) : ViewActionCreator<Boolean, View?> =
    hideWhen(resourceViewId) {this}

fun <T> hideWhen(resourceViewId: Int, whenToHide: T.() -> Boolean) : ViewActionCreator<T, View?> =
    hideWhen(whenToHide)._toView(resourceViewId)

/**
 * Inverts the predicate with not and reuses showWhen, so hidden views get View.GONE rather than
 * View.INVISIBLE.
 */
fun <T> hideWhen(whenToHide: T.() -> Boolean) : ViewActionCreator<T, View?> =
    showWhen(not(whenToHide))

/**
 * ifNot is the visibility used when the predicate is false; passing View.INVISIBLE keeps the
 * view's layout space.
 */
fun <T> showWhen(resourceViewId: Int,
                 whenToShow: T.() -> Boolean,
                 ifNot: Int = View.GONE) : ViewActionCreator<T, View?> =
    showWhen(whenToShow, ifNot)._toView(resourceViewId)

fun showWhenTrue(resourceViewId: Int, ifNot: Int = View.GONE) : ViewActionCreator<Boolean, View?> =
    showWhen(resourceViewId, {this}, ifNot)

/**
 * The view-level creator: for each view it delegates to the three-argument showWhen, which
 * receives the possibly null view.
 */
fun <T> showWhen(whenToShow: T.() -> Boolean, ifNot: Int = View.GONE) : ViewActionCreator<T, View?> =
    ViewActionCreator { view -> showWhen(view, whenToShow, ifNot) }

fun <T> checked(checkableViewId: Int,
                checkStateProvider: T.() -> Boolean) : ViewActionCreator<T, View?> =
    checked<T, Checkable?>(checkStateProvider)._toView(checkableViewId)

/**
 * V is bounded by nullable Checkable, so the filler may be handed a null view.
 */
fun <T, V : Checkable?> checked(checkStateProvider: T.() -> Boolean) : ViewActionCreator<T, V> =
    ViewActionCreator { checkable -> CheckableFiller(checkable, checkStateProvider) }

fun <T> compoundButton(selectedStates: () -> MutableCollection<T>,
                       onChanged: () -> Unit = { }): ViewActionCreator<T, CompoundButton?> =
    compoundButton(selectedStates, {this}, onChanged)

/**
 * isSelected defaults to membership of key() in the collection. For example, checking an item with
 * key 5 adds 5 and unchecking removes it. selectedStates is called anew on each access, so it must
 * return the same live collection for changes to persist.
 */
fun <T, KEY> compoundButton(selectedStates: () -> MutableCollection<KEY>,
                       key: T.() -> KEY,
                       onChanged: () -> Unit = { },
                       isSelected: T.() -> Boolean = {
                           selectedStates().contains(key())
                       }): ViewActionCreator<T, CompoundButton?> = compoundButton(isSelected) {item, newState ->
    if (newState) {
        // Duplicate handling is the collection's own: a set keeps one entry, while a list appends
        // another.
        selectedStates().add(item.key())
    }
    else {
        selectedStates().remove(item.key())
    }
    // Runs after either branch, even when add or remove left the collection unchanged.
    onChanged()
}

fun <T> selectedWhen(isSelected: T.() -> Boolean) : ViewActionCreator<T, View?> =
    ViewActionCreator { view -> SelectableViewFiller(view, isSelected) }

fun <T> checkBox(checkStateProvider: T.() -> Boolean) : ViewActionCreator<T, CheckBox?> =
    checked(checkStateProvider)

fun <T> radioButton(checkStateProvider: T.() -> Boolean) : ViewActionCreator<T, Checkable?> =
    checked(checkStateProvider)

/**
 * The click-handling filler comes first and the check-state filler is attached after it with and.
 */
fun <T> compoundButton(checkStateProvider: T.() -> Boolean,
                       selectionSetter: SelectionSetter<in T>) : ViewActionCreator<T, CompoundButton?> =
    ViewActionCreator<T, CompoundButton?> { button -> CheckableButtonFiller(button, selectionSetter) }
        .and(checked(checkStateProvider))

/**
 * valueProvider.value is read each time an item is filled and compared with ==, so the checked
 * item follows the current value.
 */
fun <T> checkedWhenEqualTo(checkableViewId: Int,
                           valueProvider: ValueGetter<out T>) : ViewActionCreator<T, View?> =
    checked(checkableViewId) { this == valueProvider.value }

/**
 * For a null view, visibilityProvider is never evaluated and nothing is set.
 */
fun <T> visibilityFrom(visibilityProvider: T.() -> Int) : ViewActionCreator<T, View?> =
    ViewActionCreator { view ->
        ValueAction { r ->
            view?.let { setVisibilityIfDifferent(it, visibilityProvider(r)) }
        }
    }

fun <T> showOrInvisible(whenToShow: T.() -> Boolean) : ViewActionCreator<T, View?> =
    showWhen(whenToShow, View.INVISIBLE)

fun <T> disabledWhen(whenIsDisabled: T.() -> Boolean) : ViewActionCreator<T, View?> =
    enabledWhen(not(whenIsDisabled))

fun enabledWhenTrue() : ViewActionCreator<Boolean, View?> =
    enabledWhen {this}

fun <T> enabledWhen(whenIsEnabled: T.() -> Boolean) : ViewActionCreator<T, View?> =
    ViewActionCreator { view -> enabled(view, whenIsEnabled) }

/**
 * The varargs are copied into a mutable list handed to MultiViewActionCreator, so every filler
 * targets the same view.
 */
fun <T, V> fill(vararg fillers: ViewActionCreator<in T, in V>) : ViewActionCreator<T, V> =
    MultiViewActionCreator(mutableListOf(*fillers))

/**
 * The view is captured when the action is created; the item arrives later when the action runs.
 */
fun <T, V> fill(filler: V.(T) -> Unit) : ViewActionCreator<T, V> =
    filler { view -> ValueAction<T> { value -> filler(view, value) } }

// A filler that yields no action for a view gets the empty action.
fun <T, V> fill(filler: (V) -> ((T) -> Unit)?) : ViewActionCreator<T, V> =
    ViewActionCreator { view ->
        val action = filler(view)
        (if (action != null) ValueAction<T> { action(it) } else ValueAction.NO_OP) as ValueAction<in T>
    }

/**
 * The creator simply forwards the view to filler, which must return the action itself.
 */
fun <T, V> filler(filler: (V) -> ValueAction<in T>) : ViewActionCreator<T, V> =
    ViewActionCreator { view -> filler(view) }

// Views that are missing are skipped instead of being passed to the filler.
inline fun <T, V> safeFill(crossinline filler: (V) -> ((T) -> Unit)) : ViewActionCreator<T, V> =
    fill<T, V> { view: V -> if (view != null) filler(view) else null }

/**
 * Built on safeFill, so a null view gets no background change and color is never evaluated.
 */
fun <T> backgroundColor(color: T.() -> Int) : ViewActionCreator<T, View> =
    safeFill<T, View> { v -> { value: T -> v.setBackgroundColor(color(value)) } }

/**
 * The setup action receives the target view, not the data item.
 */
fun <T, V> justSetup(setup: ValueAction<in V>) : ViewActionCreator<T, V> =
    setup.onView()

fun <T, V> justSetup(setup: (V) -> Unit) : ViewActionCreator<T, V> =
    justSetup(ValueAction<V> { setup(it) })

fun <T, V> justSetup(viewId: Int, setup: (V) -> Unit) : ViewActionCreator<T, View?> =
    justSetup<T, V>(ValueAction<V> { setup(it) })._toView(viewId)

/**
 * The ValueAction is wrapped by execute and routed to the listener-based onClick.
 */
fun <T> onClick(action: ValueAction<in T>) : ViewActionCreator<T, View?> =
    onClick(execute(action))

/**
 * The VoidAction ignores the clicked item.
 */
fun <T> onClick(action: VoidAction) : ViewActionCreator<T, View?> =
    onClick<T>(action.toValueAction())

fun <T> onClick(action: (T) -> Unit) : ViewActionCreator<T, View?> =
    onClick(ValueAction<T> { action(it) })

fun <T> onClick(viewId: Int, action: ValueAction<in T>) : ViewActionCreator<T, View?> =
    onClick(action).on(viewId)

fun <T> onClick(viewId: Int, action: (T) -> Unit) : ViewActionCreator<T, View?> =
    onClick(action).on(viewId)

/**
 * Core click creator: every other onClick overload ends here.
 */
fun <V : View?, T> onClick(listener: OnDataViewClickListener<in V, in T>) : ViewActionCreator<T, V> =
    ViewActionCreator { view -> ClickableViewFiller(view, listener) }

/**
 * Every creator in the match is turned into a ValueAction for the same view v, and matchedFill
 * selects among those actions per item.
 */
fun <T, V> matched(match: Match<in T, out ViewActionCreator<in T, in V>>) : ViewActionCreator<T, V> =
    ViewActionCreator { v -> matchedFill(match.copy { creator -> creator.createViewAction(v) } as Match<T, ValueAction<in T>>) }

/**
 * The text extractor applies to the view this creator receives, while the click listener is bound
 * to the child found by viewId.
 */
fun <T> textWithClick(viewId: Int,
                      extractor: T.() -> CharSequence,
                      action: ValueAction<T>) : ViewActionCreator<T, TextView?> =
    textFrom(extractor).and(onClick(action)._toView(viewId))

/**
 * The target is a ValueSetter rather than a view; each item is passed to it through asValueAction.
 */
fun <T> value() : ViewActionCreator<T, ValueSetter<T>> =
    ViewActionCreator { setter -> setter.asValueAction() }
