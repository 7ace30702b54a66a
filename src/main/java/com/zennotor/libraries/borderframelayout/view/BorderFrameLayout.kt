package com.zennotor.libraries.borderframelayout.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import app.border.BorderDrawable

/**
 * FrameLayout whose background is a [BorderDrawable] drawn around the background it was given, so
 * each side's border color can be set on its own (StyleProvider.setBorderFrameLayoutBorderColor).
 * Every side starts transparent.
 */
open class BorderFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        val width = (BORDER_WIDTH_DP * resources.displayMetrics.density).toInt()
        background = BorderDrawable(background).apply {
            setLeft(width, Color.TRANSPARENT)
            setTop(width, Color.TRANSPARENT)
            setRight(width, Color.TRANSPARENT)
            setBottom(width, Color.TRANSPARENT)
        }
    }

    private companion object {
        const val BORDER_WIDTH_DP = 2
    }
}
