/*
 * Tints an ImageView with a colour resource id, resolved through its context; SRC_IN keeps the
 * image's own alpha shape.
 */
package app.ui.view

import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.core.content.ContextCompat

fun ImageView.setTintColor(color: Int) {
    setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
}
