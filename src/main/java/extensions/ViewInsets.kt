package extensions

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Height of the status bar over the given view, from its window insets. Gives 0 while the view is
 * not attached, because it has no insets yet.
 */
fun getViewStatusBarHeight(view: View): Int =
    ViewCompat.getRootWindowInsets(view)?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0
