/*
 * Set an image and pass to showOrHide whether one was given; a null drawable or id also clears the
 * image.
 */
package com.dorrebex.android.toolkit.view

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes

fun ImageView.setImageDrawableOrHide(icon: Drawable?) {
    setImageDrawable(icon)
    showOrHide(icon != null)
}

fun ImageView.setImageResourceOrHide(@DrawableRes icon: Int?) {
    icon?.also { setImageResource(it) } ?: setImageDrawable(null)
    showOrHide(icon != null)
}
