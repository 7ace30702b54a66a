/*
 * Fragment and view helpers for the soft keyboard and system bars. On API 29 and below they set
 * the window's soft-input mode, setAdjustResize also pads the view's bottom from window insets,
 * and the status bar height helpers read root window insets and return 0 when the activity,
 * window, view or insets are missing.
 */
package app.common.view

import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import app.config3.SdkVersion
import app.ui.lifecycle.BottomInsetsAnimation
import com.dorrebex.android.toolkit.orZero

/**
 * Returns null without registering anything when the fragment has no view yet, so call it once the
 * view exists.
 */
fun Fragment.setViewInsetsListener() = view?.let { view ->
    ViewCompat.setWindowInsetsAnimationCallback(view, BottomInsetsAnimation(view))
}

fun Fragment.setAdjustResize() {
    // The soft-input mode is set only on API 29 and below; on every level the insets listener
    // below is still installed.
    if (SdkVersion.getSdkInt() <= 29) {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
    view?.let { view ->
        // Pads the bottom of the view by the window insets and consumes them
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val keyboardHeight = systemBarsInsets.bottom
            val imeHeight = imeInsets.bottom
            // When the system bars are not visible both bottoms are added (48 + 300 = 348); otherwise only
            // the system bars bottom is used.
            view.setPadding(
                0,
                0,
                0,
                if (!insets.isVisible(WindowInsetsCompat.Type.systemBars())) {
                    keyboardHeight + imeHeight
                } else {
                    keyboardHeight
                },
            )
            // Returning CONSUMED stops these insets from being dispatched further to child views.
            WindowInsetsCompat.CONSUMED
        }
    }
}

fun Fragment.setAdjustPan() {
    if (SdkVersion.getSdkInt() <= 29) {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }
}

fun Activity.getActivityStatusBarHeight(): Int =
    window?.decorView?.getViewStatusBarHeight() ?: 0

fun View?.getViewStatusBarHeight() = this?.let {
    ViewCompat.getRootWindowInsets(it)?.getInsets(WindowInsetsCompat.Type.statusBars())?.top
}.orZero()

fun Fragment.getFragmentStatusBarHeight(): Int =
    activity?.getActivityStatusBarHeight() ?: 0
