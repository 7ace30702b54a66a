/*
 * Open FrameLayout base for summary views with no behaviour of its own; the shorter constructors
 * pass null attributes and style 0.
 */
package com.zennotor.vcc.android.activities.summary

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class BaseSummaryView : FrameLayout {

    constructor(context: Context): this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)
}
