/*
 * Tints a drawable with a colour int via Drawable.setTint.
 */
package app.common.view

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

fun Drawable.setTintColor(@ColorInt color: Int) {
    setTint(color)
}
