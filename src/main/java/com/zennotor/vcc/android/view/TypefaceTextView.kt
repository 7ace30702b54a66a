/*
 * A text view that applies a custom typeface named by a styled XML attribute; it is open, so
 * subclasses get this setup from init.
 */
package com.zennotor.vcc.android.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zennotor.util.extensions.typefacePath
import com.zennotor.vcc.android.StyleableIds
import com.zennotor.vcc.android.helpers.Typefaces

open class TypefaceTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.textViewStyle) : AppCompatTextView(context, attrs, defStyle) {

    init {
        if (!isInEditMode) {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.TypefaceTextView)
            // takeIf maps an empty name to null, so only a non-empty name reaches Typefaces.get.
            typedArray.getString(StyleableIds.TypefaceTextViewFontFamily).takeIf { !it.isNullOrEmpty() }?.let {
                val typeface = Typefaces.get(context, it.typefacePath())
                // Inside this let the typeface is non-null, so setTypeface receives a loaded font.
                typeface?.let { setTypeface(typeface) }
            }
            typedArray.recycle()
        }
    }
}
