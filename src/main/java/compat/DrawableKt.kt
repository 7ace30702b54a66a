package compat

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/**
 * The drawable with this id, vector drawables included on every API level; null when there is none.
 */
fun Context.resolveDrawable(@DrawableRes id: Int): Drawable? = AppCompatResources.getDrawable(this, id)
