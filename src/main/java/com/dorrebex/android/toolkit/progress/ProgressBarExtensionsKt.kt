/*
 * ProgressBar extensions that set the progress tint from a color state list, a color resource or a
 * color string.
 */
package com.dorrebex.android.toolkit.progress

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import com.dorrebex.android.toolkit.getColorCompat

fun ProgressBar.setTintColor(colorStateList: ColorStateList) {
    progressTintList = colorStateList
}

fun ProgressBar.setTintColor(@ColorRes color: Int) {
    // The resolved color becomes a single-color state list, so every state uses the same tint.
    progressTintList = ColorStateList.valueOf(context.getColorCompat(color))
}

fun ProgressBar.setTintColor(hexColor: String) {
    // Color.parseColor throws IllegalArgumentException for an unrecognized string, such as a hex
    // value without the leading #.
    progressTintList = ColorStateList.valueOf(Color.parseColor(hexColor))
}
