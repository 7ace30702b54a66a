package viewextensions

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import androidx.fragment.app.DialogFragment

/**
 * Window set-up of a full-screen dialog fragment, in the steps BaseDialogFragment takes in its
 * onCreateView: call setupDialogFragment and applyDialogTheme from onCreateView (the title feature
 * must be requested before the dialog gets its content), and setDialogSize once the dialog shows.
 */

/** The dialog gets no title and a transparent window background. */
fun DialogFragment.setupDialogFragment() {
    dialog?.window?.run {
        requestFeature(Window.FEATURE_NO_TITLE)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}

/** The content extends under a transparent status bar. */
fun DialogFragment.applyDialogTheme() {
    dialog?.window?.run {
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        statusBarColor = Color.TRANSPARENT
    }
}

/** Sizes the dialog window; -1 (MATCH_PARENT) fills the screen in that direction. */
fun DialogFragment.setDialogSize(width: Int, height: Int) {
    dialog?.window?.setLayout(width, height)
}
