/*
 * Factories that package common view setup steps as ValueAction objects, so a setup can be defined
 * once and applied to any matching view later. Each action does its work only when executed on a
 * view. The listener setters replace whatever listener the view already had. Overloads adapt
 * lambdas, VoidAction and ValueAction callbacks to one shared implementation.
 */
package com.dorrebex.android.toolkit.view

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import androidx.core.view.NestedScrollingChild as E_2

import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.logic.event.SimpleEventDispatcher

import eu.pelravex.android.lifecycle.SafeCycleNotifier

fun <V : View> intervalAction(
    intervalInSec: Long,
    scheduledAction: ValueAction<in V>,
    runRepeatedly: Boolean = true,
    lifecycleNotifier: SafeCycleNotifier
): ValueAction<V> =
    ViewIntervalSetup(intervalInSec, scheduledAction, runRepeatedly, lifecycleNotifier)

/**
 * Same as the overload above, but the dispatcher is also handed to ViewIntervalSetup.
 */
fun <V : View> intervalAction(
    intervalInSec: Long,
    scheduledAction: ValueAction<in V>,
    runRepeatedly: Boolean = true,
    lifecycleNotifier: SafeCycleNotifier,
    restartScheduleEventBus: SimpleEventDispatcher<Unit>
): ValueAction<V> =
    ViewIntervalSetup(intervalInSec, scheduledAction, runRepeatedly, lifecycleNotifier, restartScheduleEventBus)

/**
 * Going through setVisibilityIfDifferent skips the write when the view is already GONE.
 */
fun hideView(): ValueAction<View> = ValueAction<View> { setVisibilityIfDifferent(it, View.GONE) }

fun showView(): ValueAction<View> = ValueAction<View> { setVisibilityIfDifferent(it, View.VISIBLE) }

fun removeAllViews(): ValueAction<ViewGroup> = ValueAction<ViewGroup> { it.removeAllViews() }

fun <T : View> setBackground(drawable: Int): ValueAction<T> =
    ValueAction<T> { it.setBackgroundResource(drawable) }

fun setBackgroundColor(color: Int): ValueAction<View> =
    ValueAction<View> { it.setBackgroundColor(color) }

fun setNestedScrolling(enabled: Boolean): ValueAction<E_2> =
    ValueAction<E_2> { it.setNestedScrollingEnabled(enabled) }

fun withNestedScrollingDisabled(): ValueAction<E_2> = setNestedScrolling(false)

fun setOnRadioCheckedChanged(checkedChanged: () -> Unit): ValueAction<RadioGroup> =
    setOnRadioCheckedChanged { _, _ -> checkedChanged() }

fun setOnRadioCheckedChanged(checkedChanged: VoidAction): ValueAction<RadioGroup> =
    setOnRadioCheckedChanged { _, _ -> checkedChanged.execute() }

/**
 * execute(action) adapts the VoidAction into a click listener, so both overloads share the
 * GlobalClickBus notification below.
 */
fun setOnClick(action: VoidAction): ValueAction<View> = setOnClick(execute(action))

/**
 * Each time the action runs, it replaces the view's current click listener. The bus gets a Pair of
 * the clicked view and null.
 */
fun setOnClick(action: View.OnClickListener): ValueAction<View> = ValueAction<View> { view ->
    view.setOnClickListener { clicked ->
        // Global click observers are notified before the listener runs
        GlobalClickBus.propagateEvent(Pair(clicked, null))
        action.onClick(clicked)
    }
}

@JvmOverloads
@SuppressLint("NewApi")
fun setClipToOutline(clip: Boolean = true): ValueAction<in View> =
    ValueAction<View> { it.clipToOutline = clip }

/**
 * Replaces any touch listener the view already has.
 */
fun setOnViewTouch(listener: View.OnTouchListener): ValueAction<View> =
    ValueAction<View> { it.setOnTouchListener(listener) }

fun onViewTouch(listener: View.OnTouchListener): ValueAction<View> =
    ValueAction<View> { it.setOnTouchListener(listener) }

/**
 * onTouch returns false, so the view's own touch handling, such as clicks, still runs after the
 * action.
 */
fun notConsumedViewTouch(listener: ValueAction<in MotionEvent>): ValueAction<View> =
    onViewTouch(ViewTouchListener(listener, consumedOnTouch = false))

/**
 * onTouch returns true, so the view's own touch handling never sees the event.
 */
fun consumedViewTouch(listener: ValueAction<in MotionEvent>): ValueAction<View> = onViewTouch(
    ViewTouchListener(
        listener,
        consumedOnTouch = true
    )
)

/**
 * The Int is the id of the newly checked button, which Android reports as -1 when the check is
 * cleared.
 */
fun setOnRadioCheckedChanged(checkedChanged: ValueAction<in Int>): ValueAction<RadioGroup> =
    setOnRadioCheckedChanged { _, i -> checkedChanged.execute(i) }

/**
 * Every other radio overload ends here; running it replaces the group's existing listener.
 */
fun setOnRadioCheckedChanged(checkedChanged: (RadioGroup, Int) -> Unit): ValueAction<RadioGroup> =
    ValueAction<RadioGroup> { group ->
        group.setOnCheckedChangeListener { changedGroup, checkedId -> checkedChanged(changedGroup, checkedId) }
    }
