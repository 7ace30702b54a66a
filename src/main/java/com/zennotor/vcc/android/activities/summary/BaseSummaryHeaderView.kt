/*
 * Abstract ConstraintLayout base for summary headers; all constructors chain to the three-argument
 * one, and subclasses put their startup work in init.
 */
package com.zennotor.vcc.android.activities.summary

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

abstract class BaseSummaryHeaderView : ConstraintLayout {

    constructor(context: Context): this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    /**
     * start subscribers and other things
     */
    abstract fun init()


}
