/*
 * Reports when an attached view scrolls into or out of view. Each scroll callback recomputes
 * visibility and notifies the listener only when the state changes; the default listener forwards
 * to onShown and onHidden.
 */
package viewvisibility

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class ScrollVisibilityObserver : ViewTreeObserver.OnScrollChangedListener {
    private var attachedView: View? = null
    var onShown: (() -> Unit)? = null
    var onHidden: (() -> Unit)? = null
    var listener: VisibilityListener? = object : VisibilityListener {
        override fun onBecameVisible(view: View?) {
            onShown?.invoke() // call the listener if available
        }

        override fun onBecameHidden(view: View?) {
            onHidden?.invoke() // call the listener if available
        }
    }
    /**
     * Computed at construction, before any view is attached, so it starts false. The first scroll
     * with the view on screen therefore fires onBecameVisible.
     */
    var visible = isViewVisible()

    private fun isViewVisible(): Boolean {
        val scrollBounds = Rect()
        attachedView?.getHitRect(scrollBounds)
        return attachedView?.getLocalVisibleRect(scrollBounds) ?: false
    }

    /**
     * Replaces attachedView without unregistering the old one, so detach affects only the latest
     * view.
     */
    fun attachTo(view: View?) {
        attachedView = view
        view?.viewTreeObserver?.addOnScrollChangedListener(this)
    }

    fun detach() {
        attachedView?.viewTreeObserver?.removeOnScrollChangedListener(this)
    }

    override fun onScrollChanged() {
        val visibleNow = isViewVisible()
        if (listener != null && visible != visibleNow) {
            if (visibleNow) {
                listener?.onBecameVisible(attachedView)
            } else {
                listener?.onBecameHidden(attachedView)
            }
        }
        visible = visibleNow
    }
}
