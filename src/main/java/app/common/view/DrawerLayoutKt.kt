package app.common.view

import androidx.core.view.get
import androidx.drawerlayout.widget.DrawerLayout

/**
 * Makes the drawer exactly as wide as the display, in pixels.
 */
fun DrawerLayout.matchScreenWidth() {
    with(context.resources.displayMetrics) {
        // The drawer panel is the second child of the layout
        val drawer = this@matchScreenWidth[1]
        drawer.layoutParams.apply {
            (this as DrawerLayout.LayoutParams).width = widthPixels
            // Reassigning the params requests a layout with the new width.
            drawer.layoutParams = this
        }
    }
}
