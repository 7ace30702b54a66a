package extensions

import android.view.View
import com.dorrebex.android.toolkit.view.rootWindowInsetsCompat
import com.dorrebex.android.toolkit.view.statusBarsTop

/**
 * Height of the status bar over the given view, from its window insets. Gives 0 while the view is
 * not attached, because it has no insets yet.
 */
fun getViewStatusBarHeight(view: View): Int = view.rootWindowInsetsCompat?.statusBarsTop() ?: 0
