/*
 * Small Context and View helpers that convert dp to pixels and load colors and drawables through
 * ContextCompat; the View variants just forward to the view's own context.
 */
package com.calnono.one.components.extension

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.common.view.getColorCompat

/**
 * Truncates toward zero, so 3 dp at density 2.75 gives 8.25 and returns 8 px.
 */
fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

fun Context.getColorFromResource(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun View.getViewColor(@ColorRes id: Int): Int = this.context.getColorCompat(id)

fun Context.getDrawableResource(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

fun View.getViewDrawable(@DrawableRes id: Int): Drawable? = this.context.getDrawableResource(id)
