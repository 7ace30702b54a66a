/*
 * A check box that loads a custom typeface named by a styled XML attribute and always centers its
 * content. The font lookup is skipped in the layout editor, but gravity is set in both cases.
 */
package com.zennotor.vcc.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatCheckBox
import com.zennotor.util.extensions.typefacePath
import com.zennotor.vcc.android.StyleableIds
import com.zennotor.vcc.android.helpers.Typefaces

class TypefaceCheckBox(context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.checkboxStyle) : AppCompatCheckBox(context, attrs, defStyle) {

    init {
        if (!isInEditMode) {
            // The typed array must be recycled once read, which happens only inside this branch
            // where it was obtained.
            val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.TypefaceCheckBox)
            val fontFamily = typedArray.getString(StyleableIds.TypefaceCheckBoxFontFamily)
            if (!fontFamily.isNullOrEmpty()) {
                val typeface = Typefaces.get(context, fontFamily.typefacePath())
                // A null result from Typefaces.get leaves the default font in place.
                typeface?.let { setTypeface(it) }
            }
            typedArray.recycle()
        }
        setGravity(Gravity.CENTER)
    }
}
