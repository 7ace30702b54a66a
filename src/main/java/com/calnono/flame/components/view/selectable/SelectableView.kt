/*
 * Abstract FrameLayout base for selectable views; each subclass must supply a nullable string id.
 */
package com.calnono.flame.components.view.selectable

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

@OptIn
public sealed class SelectableView
/**
 * Generates the one-, two- and three-argument constructors, so the view can be built from code or
 * inflated from XML.
 */
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    abstract var id: String?
}
