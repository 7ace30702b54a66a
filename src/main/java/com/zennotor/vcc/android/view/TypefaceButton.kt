/*
 * A button that, outside the layout editor, loads the typeface named in its XML attribute through
 * Typefaces, then sets up its focus foreground.
 */
package com.zennotor.vcc.android.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

import com.zennotor.util.extensions.setupFocusForeground
import com.zennotor.util.extensions.typefacePath
import com.zennotor.vcc.android.StyleableIds
import com.zennotor.vcc.android.helpers.Typefaces

open class TypefaceButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyle) {
    init {
        // The attribute is skipped in the editor preview. A missing or empty value leaves the
        // default typeface.
        if (!isInEditMode) {
            context
                .obtainStyledAttributes(attrs, StyleableIds.typefaceStyleable)
                .run {
                    getString(StyleableIds.typefaceAttr)
                        .takeIf { !it.isNullOrEmpty() }
                        ?.let { Typefaces.get(context, it.typefacePath()) }
                        ?.let { typeface = it }
                    // Returns the TypedArray for reuse once the attribute has been read.
                    recycle()
                }
        }

        setupFocusForeground()
    }
}
