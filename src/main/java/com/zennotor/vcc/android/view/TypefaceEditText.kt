/*
 * An edit text that takes its typeface from an XML attribute, as the sibling views do, and reduces
 * pasted content to plain text. onTextContextMenuItem lets the default paste run first, then
 * onTextPasted replaces the whole content with its string form.
 */
package com.zennotor.vcc.android.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.zennotor.util.extensions.typefacePath
import com.zennotor.vcc.android.StyleableIds
import com.zennotor.vcc.android.helpers.Typefaces

open class TypefaceEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.editTextStyle) : AppCompatEditText(context, attrs, defStyle) {

    init {
        if (!isInEditMode) {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.TypefaceEditText)
            // takeIf turns an empty name into null, so empty and missing attributes both skip the
            // lookup and keep the default font.
            typedArray.getString(StyleableIds.TypefaceEditTextFontFamily).takeIf { !it.isNullOrEmpty() }?.let {
                val typeface = Typefaces.get(context, it.typefacePath())
                typeface?.let { setTypeface(typeface) }
            }
            typedArray.recycle()
        }
    }

    // Re-sets the content as a plain string, dropping any spans that came with the pasted text.
    private fun onTextPasted() {
        setText(text.toString())
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        // The super call must come first so the pasted text is already in the buffer when it is
        // flattened; its result is returned unchanged.
        val intercepted = super.onTextContextMenuItem(id)

        // Only paste is handled; cut, copy and other menu items pass through untouched.
        if (id == android.R.id.paste) {
            onTextPasted()
        }
        return intercepted
    }
}
