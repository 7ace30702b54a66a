package app.common.view

import android.view.View
import androidx.appcompat.app.AppCompatDialog

/**
 * The dialog form of AppCompatActivity.clearWindowAccessibility: the window's decor view is left out
 * of accessibility and the title is blanked, so screen readers do not announce the window itself.
 */
public fun AppCompatDialog.clearWindowAccessibility() {
    window?.run {
        decorView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        peekDecorView()?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
    setTitle(" ")
}
