/*
 * Shows the view when true; otherwise removes it from layout entirely.
 */
package app.text.formatting

import android.view.View

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
