/*
 * Opens and closes bottom sheets and date pickers from a fragment. showBottomSheet checks that the
 * fragment is attached and then hands its child manager to showBottomSheetWithManager. That
 * function builds a OneBottomSheetFragment around the given fragment class, applies every option
 * through its setters and shows it. showDatePicker builds a OneDatePicker whose callback turns the
 * picked year, month and day into a Calendar, applies the date limits and shows it on the child
 * manager. Closing works by finding a BottomSheetDialogFragment as the direct parent.
 */
package com.calnono.one.components.extension

import alert.newInstance
import android.os.Bundle
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calnono.one.components.view.bottomsheet.OneBottomSheetFragment
import com.calnono.one.components.view.datepicker.OneDatePicker
import java.util.Calendar
import ui.resources2.DimenIds

/**
 * Does nothing unless the direct parent is a BottomSheetDialogFragment. Allowing state loss avoids
 * the IllegalStateException a plain dismiss throws after the host's state is saved.
 */
fun Fragment.dismissParentBottomSheet() {
    (parentFragment as? BottomSheetDialogFragment)?.dismissAllowingStateLoss()
}

/**
 * The Calendar given to action is a fresh current-time instance with only year, month and day
 * replaced, so it keeps the time of picking. The month goes straight to Calendar.set, which counts
 * months from zero.
 */
private fun createDatePicker(dateToInitialize: Calendar, action: ((Calendar) -> Unit)?): OneDatePicker =
    OneDatePicker.newInstance({ _, year, month, day ->
        action?.invoke(Calendar.getInstance().also { it.set(year, month, day) })
    }, dateToInitialize)

/**
 * Create new instance safe of OneBottomSheetFragment
 * @param fragmentClass inner fragment
 * @param swipeable if fragment is closed by swipe
 * @param customDpsFromTop customize free top space length
 * @param fragmentArgs pass parameters to inner fragments
 */
fun <T : Fragment> Fragment.showBottomSheet(
    fragmentClass: Class<T>,
    swipeable: Boolean = true,
    @DimenRes customDpsFromTop: Int = DimenIds.bottomSheetTopOffset,
    fitContents: Boolean = true,
    @StringRes contentDesc: Int? = null,
    isShowClose: Boolean = true,
    isCancelable: Boolean = true,
    topLine: Boolean = true,
    actionClose: (() -> Unit)? = null,
    actionOnViewCreated: (() -> Unit)? = null,
    @StringRes closeContentDesc: Int? = null,
    readIconCloseLastPosition: Boolean = true,
    fragmentArgs: Bundle? = null
) {
    // Returns silently when the fragment is detached, because childFragmentManager throws until
    // the fragment is attached.
    if (this.isAdded && this.context != null) {
        showBottomSheetWithManager(
            this.childFragmentManager,
            fragmentClass, swipeable, customDpsFromTop, fitContents, contentDesc, isShowClose, isCancelable, topLine,
            actionClose, actionOnViewCreated, closeContentDesc, readIconCloseLastPosition, fragmentArgs
        )
    }
}

fun <T : Fragment> showBottomSheetWithManager(
    fragmentManager: FragmentManager,
    fragmentClass: Class<T>,
    swipeable: Boolean = true,
    @DimenRes customDpsFromTop: Int = DimenIds.bottomSheetTopOffset,
    fitContents: Boolean = true,
    @StringRes contentDesc: Int? = null,
    isShowClose: Boolean = true,
    isCancelable: Boolean = true,
    topLine: Boolean = true,
    actionClose: (() -> Unit)? = null,
    actionOnViewCreated: (() -> Unit)? = null,
    @StringRes closeContentDesc: Int? = null,
    readIconCloseLastPosition: Boolean = true,
    fragmentArgs: Bundle? = null
) {
    newInstance(fragmentClass, fragmentArgs).apply {
        setHeightOffsetRes(customDpsFromTop)
        setDraggable(swipeable)
        setFitToContents(fitContents)
        setTitleRes(contentDesc)
        setShowCloseButton(isShowClose)
        setDialogCancelable(isCancelable)
        setCloseListener {
            actionClose?.invoke()
        }
        setShowHeader(topLine)
        setCreatedListener {
            actionOnViewCreated?.invoke()
        }
        // closeContentDesc is applied only when non-null, while contentDesc goes to setTitleRes
        // even when it is null.
        closeContentDesc?.let {
            setCloseDescriptionRes(it)
        }
        setAnchorToContent(readIconCloseLastPosition)
    }.also { bottomSheet: OneBottomSheetFragment<T> ->
        bottomSheet.show(fragmentManager, null)
    }
}

fun Fragment.showDatePicker(
    dateToInitialize: Calendar,
    minDate: Calendar,
    maxDate: Calendar? = null,
    action: ((Calendar) -> Unit)? = null
) {
    createDatePicker(dateToInitialize, action).apply {
        setMinDate(minDate)
        // The upper limit is set only when a maxDate is given; minDate is always applied.
        maxDate?.let { setMaxDate(it) }
    }.also { it.show(this.childFragmentManager, "Datepickerdialog") }
}

/**
 * Closes the One dialog this fragment is shown in: the bottom sheet that hosts it.
 */
fun Fragment.closeOneDialog() {
    dismissParentBottomSheet()
}
