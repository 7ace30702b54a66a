package app.common.view

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import androidx.fragment.app.Fragment
import java.io.Closeable

fun Fragment.observeFragmentKeyboard(action: VisibilityCallback): Closeable {
    // requireView throws if the fragment has no view yet.
    return observeKeyboardVisibility(requireView(), requireActivity().window, action)
}

/**
 * Reports soft-keyboard visibility by diffing the visible display frame against the
 * content root height (minus status/navigation bars). The callback is invoked on the
 * first layout and whenever the visibility changes.
 *
 * Detaches itself when the view is detached from its window. The returned [Closeable]
 * is idempotent and may also be closed explicitly.
 */
fun observeKeyboardVisibility(root: View, window: Window, callback: VisibilityCallback): Closeable {
    // Resolved lazily on the first layout; a missing system resource counts as 0.
    val navigationBarHeight: Int by lazy {
        val resourceId = root.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId > 0) root.resources.getDimensionPixelSize(resourceId) else 0
    }
    val statusBarHeight: Int by lazy {
        val resourceId = root.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) root.resources.getDimensionPixelSize(resourceId) else 0
    }
    // Starts as null so the first layout always reports a value.
    var lastValue: Boolean? = null
    val windowLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val rect = Rect()
            window.decorView.getWindowVisibleDisplayFrame(rect)
            // Example: root 2000, bars 80 and 120, frame 1800 gives 0 (hidden); frame 1000 gives
            // 800 (visible).
            val keyboardHeight = root.height - (statusBarHeight + navigationBarHeight + rect.height())
            val visible = keyboardHeight > 0
            if (lastValue != visible) {
                lastValue = visible
                callback.onVisibilityChanged(visible)
            }
        }
    }
    var treeObserver: ViewTreeObserver? = root.viewTreeObserver
    treeObserver?.addOnGlobalLayoutListener(windowLayoutListener)
    val closeable = Closeable {
        // Removing a listener from a dead observer throws, hence the isAlive check.
        treeObserver?.let { tree ->
            if (tree.isAlive) tree.removeOnGlobalLayoutListener(windowLayoutListener)
        }
        // Clearing the reference makes later close calls do nothing.
        treeObserver = null
    }
    // A detached view is closed at once, so the callback never fires.
    if (!root.isAttachedToWindow) {
        // Not attached to a window: drop the listener immediately.
        closeable.close()
    } else {
        // Self-detach when the view leaves the window.
        root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit
            override fun onViewDetachedFromWindow(v: View) {
                // The attach listener removes itself so it runs at most once.
                root.removeOnAttachStateChangeListener(this)
                closeable.close()
            }
        })
    }
    return closeable
}
