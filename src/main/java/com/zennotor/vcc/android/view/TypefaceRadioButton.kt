/*
 * A radio button that applies a custom typeface named by a styled XML attribute, using the same
 * read, lookup and recycle steps as the other typeface views.
 */
package com.zennotor.vcc.android.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.zennotor.util.extensions.typefacePath
import com.zennotor.vcc.android.StyleableIds
import com.zennotor.vcc.android.helpers.Typefaces

class TypefaceRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.radioButtonStyle) : AppCompatRadioButton(context, attrs, defStyle) {

    init {
        // Layout editor previews skip attribute reading and font loading and keep the stock font.
        if (!isInEditMode) {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.TypefaceRadioButton)
            val fontFamily = typedArray.getString(StyleableIds.TypefaceRadioButtonFontFamily)
            // A null or empty font name skips the lookup, leaving the default typeface.
            if (!fontFamily.isNullOrEmpty()) {
                val typeface = Typefaces.get(context, fontFamily.typefacePath())
                typeface?.let { setTypeface(it) }
            }
            // Recycling returns the typed array for reuse and must follow the last read from it.
            typedArray.recycle()
        }
    }
}
