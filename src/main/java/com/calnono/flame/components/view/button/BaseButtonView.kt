/*
 * Defines a sealed FrameLayout base for button views, and each subclass must supply a mutable
 * string id.
 */
package com.calnono.flame.components.view.button

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Because the class is sealed, its subclasses must be declared in this package and module.
 */
sealed class BaseButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The button id.
     */
    abstract var id: String
}
