/*
 * Callbacks for a view turning visible or hidden; the view passed may be null.
 */
package viewvisibility

import android.view.View

interface VisibilityListener {
    fun onBecameVisible(view: View?)
    fun onBecameHidden(view: View?)
}
