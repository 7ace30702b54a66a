/*
 * Builds actions that set up a ViewPager: timed automatic paging that pauses while the user
 * touches the pager, and page margin setters. In each paging action a shared boolean holder links
 * its two parts. The touch handler writes the holder on every touch it sees that is not consumed,
 * and the interval action runs its page step only while the holder reads true.
 */
package com.dorrebex.android.toolkit.viewpager

import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.ValueSetter
import com.dorrebex.android.base.interfaces.NonNullValueHolder
import com.dorrebex.android.base.interfaces.andThen
import com.dorrebex.android.base.interfaces.filter
import com.dorrebex.android.base.interfaces.valueSetter
import com.dorrebex.android.toolkit.predicates.isTrue
import com.dorrebex.android.toolkit.view.intervalAction
import com.dorrebex.android.toolkit.view.notConsumedViewTouch
import eu.pelravex.android.lifecycle.SafeCycleNotifier

/**
 * Uses NextPageAction as the page step; otherwise the same as the overload below.
 */
fun changePageOnInterval(intervalInSec: Long, lifecycleNotifier: SafeCycleNotifier): ValueAction<ViewPager> {
    // Starts true so paging runs before any touch.
    val canExecuteHolder = NonNullValueHolder(true)
    return notConsumedViewTouch(viewPagerMotionEvent(canExecuteHolder))
        .andThen(
            intervalAction(
                intervalInSec,
                NextPageAction.filter { canExecuteHolder.isTrue() }, true, lifecycleNotifier
            )
        )
}

fun changePageOnInterval(
    intervalInSec: Long,
    lifecycleNotifier: SafeCycleNotifier,
    nextPageAction: ValueAction<ViewPager>
): ValueAction<ViewPager> {
    val canExecuteHolder = NonNullValueHolder(true)
    return notConsumedViewTouch(viewPagerMotionEvent(canExecuteHolder))
        .andThen(
            intervalAction(
                intervalInSec,
                nextPageAction.filter { canExecuteHolder.isTrue() }, true, lifecycleNotifier
            )
        )
}

fun pageMargin(marginInPixels: Int) = ValueAction<ViewPager> { it.pageMargin = marginInPixels }

fun pageMarginDimens(marginDimension: Int) = ValueAction<ViewPager> {
    // Turns the dimension resource into whole pixels using this pager's resources.
    it.pageMargin = it.resources.getDimensionPixelOffset(marginDimension)
}

/**
 * Paging is allowed only while the user is not pressing or dragging the pager.
 */
private fun viewPagerMotionEvent(
    canExecuteHolder: ValueSetter<Boolean>
): ValueAction<MotionEvent> {
    val canExecuteSetter = canExecuteHolder.valueSetter()
    // DOWN and MOVE pause paging; any other action, such as UP or CANCEL, allows it again.
    return ValueAction { event ->
        canExecuteSetter.execute(event.action != MotionEvent.ACTION_DOWN && event.action != MotionEvent.ACTION_MOVE)
    }
}
