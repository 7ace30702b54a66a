/*
 * Abstract ConstraintLayout base for resource views: subclasses build themselves in initView and
 * report through hasAnyContent whether they show anything, and read the open-file listener
 * supplied from outside.
 */
package com.zennotor.vcc.android.activities.summary

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

abstract class BaseResourcesView : ConstraintLayout {

    constructor(context: Context): this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    abstract fun initView()

    abstract fun hasAnyContent(): Boolean

    /**
     * listener used to react on some clicks on interface items
     */
    protected var openFileClickedListener: OpenFileClickedListener? = null
        /**
         * The private setter means outside code must use setOpenFileClickedListener, where passing
         * null clears the listener.
         */
        private set

    fun setOpenFileClickedListener(listener: OpenFileClickedListener?) {
        openFileClickedListener = listener
    }

}
