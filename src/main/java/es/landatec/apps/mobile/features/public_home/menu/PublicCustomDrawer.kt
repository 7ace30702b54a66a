/*
 * Drawer layout that lets Compose content keep touches while the end drawer is open.
 * onInterceptTouchEvent asks whether the touch point lies over a ComposeView found by flattening
 * the first child's view tree, and if so, with the END drawer open, declines to intercept so the
 * event reaches the children; otherwise DrawerLayout handles it as usual.
 */
package es.landatec.apps.mobile.features.public_home.menu

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout

class PublicCustomDrawer(context: Context, attrs: AttributeSet) : DrawerLayout(context, attrs) {
    /**
     * Recursively gathers views under v: a leaf yields a one-element list with itself, and a
     * ViewGroup adds entries for each child's subtree.
     */
    private fun collectViews(v: View): List<View> {
        return if (v is ViewGroup) {
            val vg = v
            var res: MutableList<View> = ArrayList<View>()
            var i = 0
            val n = vg.childCount
            while (i < n) {
                val child = v.getChildAt(i)
                res.add(v)
                res.addAll(collectViews(child))
                i++
            }
            res
        } else {
            ArrayList(listOf<View>(v))
        }
    }

    private fun isTouchOnComposeView(ev: MotionEvent): Boolean {
        if (this.childCount > 0) {
            for (child in collectViews(children.first())) {
                if (isPointInView(ev.getX(), ev.getY(), child) && child is ComposeView) {
                    return true
                }
            }
            return false
        } else {
            return false
        }
    }

    private fun isPointInView(x: Float, y: Float, view: View): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val viewX = location[0]
        val viewY = location[1]
        // Bounds are strict: a view at (100, 200) of size 50x40 accepts only 100 < x < 150 and 200
        // < y < 240, so a touch exactly on an edge counts as outside.
        return (x > viewX && x < (viewX + view.getWidth())
                && y > viewY && y < (viewY + view.getHeight()))
    }

    public override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (isTouchOnComposeView(ev) && this.isDrawerOpen(GravityCompat.END)) {
            return false
        }
        return super.onInterceptTouchEvent(ev)
    }
}
