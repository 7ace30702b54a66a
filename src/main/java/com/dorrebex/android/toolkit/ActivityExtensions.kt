/*
 * Extension helpers for Activity and ActivityProvider that cover keyboard hiding, system-window
 * fitting, adding fragments, finishing with a result and choosing soft input modes. The
 * ActivityProvider overloads of hideKeyboard, setDecorFitsSystemWindows and setSoftInputMode act
 * on its context Activity, and the fragment helpers forward to the fragment manager functions of
 * the same name.
 */
package com.dorrebex.android.toolkit

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dorrebex.android.toolkit.fragments.addFragment
import com.dorrebex.android.toolkit.fragments.addFragmentNow
import com.dorrebex.android.toolkit.view.imeAndSystemBarsInsets
import com.dorrebex.android.toolkit.view.hideKeyboard
import com.dorrebex.android.toolkit.view.updateMarginsToFit

fun Activity.hideKeyboard() {
    // Does nothing when no view has focus, because currentFocus is then null.
    currentFocus?.hideKeyboard()
}

fun ActivityProvider.setDecorFitsSystemWindows(fits: Boolean) = context.setDecorFitsSystemWindows(fits)

fun ActivityProvider.hideKeyboard() = context.hideKeyboard()


fun Activity.setDecorFitsSystemWindows(fits: Boolean) = WindowCompat.setDecorFitsSystemWindows(window, fits)

fun FragmentActivity.addFragment(container: Int, fragment: Fragment, tag: String? = null) {
    supportFragmentManager.addFragment(container, fragment, tag)
}

fun FragmentActivity.addFragmentNow(fragment: Fragment, tag: String? = null) {
    supportFragmentManager.addFragmentNow(fragment, tag)
}

/**
 * The lambda defers building the fragment, so no instance is created when the add is skipped.
 */
fun FragmentActivity.addFragmentOnce(
    savedInstanceState: Bundle?,
    container: Int,
    fragment: () -> Fragment,
    tag: String? = null
) {
    // A non-null bundle means the activity is being recreated and the fragment manager restores
    // its own fragments, so adding here again would duplicate the fragment.
    if (savedInstanceState == null) {
        addFragment(container, fragment(), tag)
    }
}

fun Activity.finishWithOkResult(data: Intent? = null) {
    // The result is set before finish() so that it is delivered to the calling activity.
    setOkResult(data)
    finish()
}

fun Activity.finishWithResult(resultCode: Int, data: Intent? = null) {
    setResult(resultCode, data)
    finish()
}

/**
 * The root content frame that setContentView fills.
 */
val Activity.contentView get() = findViewById<View>(android.R.id.content)

fun Activity.setOkResult(data: Intent?) {
    setResult(Activity.RESULT_OK, data)
}

fun ActivityProvider.setSoftInputMode(softInputMode: Int) {
    // Skipped silently when the activity has no window.
    context.window?.setSoftInputMode(softInputMode)
}

fun ActivityProvider.setSoftInputModeAlwaysHidden() =
    setSoftInputModeWithResize(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

fun ActivityProvider.setSoftInputModeAlwaysVisible() =
    setSoftInputModeWithResize(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

fun ActivityProvider.setSoftInputModeUnspecifiedWithResize() =
    setSoftInputModeWithResize(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)

/**
 * On Android 11 (R) and later, resizing is driven by IME insets through ActivityProvider's member
 * extension with a no-op callback, so the mode is passed unchanged. On older versions
 * SOFT_INPUT_ADJUST_RESIZE is OR-ed in, so ALWAYS_HIDDEN becomes ALWAYS_HIDDEN | ADJUST_RESIZE.
 */
fun ActivityProvider.setSoftInputModeWithResize(softInputMode: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        context.contentView.resizeWindowOnImeWindowInsetsVisibilityChangeAnd() {}
        setSoftInputMode(softInputMode)
    } else {
        setSoftInputMode(softInputMode or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}

/**
 * Passes the combined IME and system bar insets to updateMarginsToFit.
 */
fun View.updateMarginsToFitBetweenImeAndSystemBars(insets: WindowInsetsCompat) =
    updateMarginsToFit(insets.imeAndSystemBarsInsets)
