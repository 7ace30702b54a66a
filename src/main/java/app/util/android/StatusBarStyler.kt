/*
 * Sets the light status bar flag on an activity's or dialog's window and reads it back, using the
 * decor view's system UI visibility bits. Both setters pass through applyLightStatusBar, which can
 * let ThemeOverrideStore replace the requested value.
 */
package app.util.android

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.Window

object StatusBarStyler {

    private fun applyLightStatusBar(
        window: Window,
        isLight: Boolean,
        overrideByDefaultTheme: Boolean
    ) {
        var shouldApplyLightStatusBar = isLight
        // A non-null override wins over isLight, and a null override leaves isLight in force.
        if (overrideByDefaultTheme) {
            ThemeOverrideStore.getLightStatusOverride()?.let { shouldApplyLightStatusBar = it }
        }
        window.decorView.systemUiVisibility =
            if (shouldApplyLightStatusBar) {
                // Only the light status bar bit is added or cleared, and all other visibility bits
                // are kept.
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
    }

    fun setLightStatusBar(
        activity: Activity,
        isLight: Boolean,
        overrideByDefaultTheme: Boolean = true
    ) {
        applyLightStatusBar(activity.window, isLight, overrideByDefaultTheme)
    }

    fun setDialogLightStatusBar(
        dialog: Dialog,
        isLight: Boolean,
        overrideByDefaultTheme: Boolean = true
    ) {
        // A dialog without a window is skipped.
        dialog.window?.let {
            applyLightStatusBar(it, isLight, overrideByDefaultTheme)
        }
    }

    fun isLightStatusBar(activity: Activity): Boolean {
        return isWindowLightStatusBar(activity.window)
    }

    fun isWindowLightStatusBar(window: Window): Boolean {
        // True only when the light status bar bit is set, whatever the other bits are.
        return window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
