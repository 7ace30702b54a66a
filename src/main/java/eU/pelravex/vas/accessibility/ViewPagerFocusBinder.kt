/*
 * Moves a `ViewPager` to the page holding whichever child just gained accessibility focus. The
 * page index is read from the child's tag, and the page change waits for the next layout pass.
 * `perform` installs an accessibility delegate on the pager. The delegate watches focus events
 * that children send upward and calls `restoreFocusedPage`.
 */
package eu.pelravex.vas.accessibility

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import app.android.resource.MessageIds

/**
 * Keeps selected page accessibility focus.
 */
class ViewPagerFocusBinder : ViewAction {

    override fun perform(view: View) {
        // Views other than a `ViewPager` are left untouched.
        if (view !is ViewPager) {
            return
        }
        setAccessibilityDelegate(view) { restoreFocusedPage(view, it) }
    }

    private fun setAccessibilityDelegate(pager: ViewPager, listener: (View) -> Unit) {
        ViewCompat.setAccessibilityDelegate(pager, object : AccessibilityDelegateCompat() {

            override fun onRequestSendAccessibilityEvent(host: ViewGroup, child: View, event: AccessibilityEvent): Boolean {
                // Only accessibility-focus events trigger the jump. Every event, including those,
                // is still passed to `super`, so delivery itself is unchanged.
                if (AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED == event.eventType) {
                    listener.invoke(child)
                }
                return super.onRequestSendAccessibilityEvent(host, child, event)
            }
        })
    }

    private fun restoreFocusedPage(pager: ViewPager, view: View) {
        val page = view.getTag(MessageIds.pagePosition)
        // Children whose tag is missing or not an `Int` stop here without scheduling anything.
        val position: Int = (page as? Int) ?: return

        val viewTreeObserver = pager.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so each focus event moves the page at most
                // once.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                pager.setCurrentItem(position)
            }
        })

        view.requestFocus()
        // Requests a layout so a global layout pass happens and the pending listener runs.
        pager.requestLayout()
    }
}
