/*
 * Base for composite input views whose subclasses inflate a layout and supply the child views;
 * this class then routes clicks, editability, icon visibility and selector taps to those children.
 */
package com.calnono.one.presentation.view.input

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.view.setDefaultThrottledClickListener
import com.google.android.material.textfield.TextInputLayout

abstract class OperativeInputView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {

    abstract val globalButton: View
    abstract val input: TextInputLayout
    abstract val selector: TextView
    protected abstract val topIcon: ImageView
    protected abstract val endIcon: ImageView
    abstract val selectorButton: View

    /**
     * Final so subclasses cannot bypass it: listeners set on this view attach to globalButton, not
     * to the container.
     */
    final override fun setOnClickListener(listener: OnClickListener?) {
        globalButton.setOnClickListener(listener)
    }

    enum class IconGravity { TOP, END, OTHER }

    /**
     * Clickability is always turned off on both the layout and its edit text; only focus follows
     * value.
     */
    fun setEditable(value: Boolean) {
        input.apply {
            isFocusable = value
            isFocusableInTouchMode = value
            isClickable = false

            editText?.isFocusable = value
            editText?.isFocusableInTouchMode = value
            editText?.isClickable = false
        }
    }

    fun setIconGravity(gravity: IconGravity) {
        // OTHER hides both icons, while TOP and END each leave exactly one visible.
        when (gravity) {
            IconGravity.TOP -> {
                endIcon.visibility = View.VISIBLE
                topIcon.visibility = View.GONE
            }
            IconGravity.END -> {
                endIcon.visibility = View.GONE
                topIcon.visibility = View.VISIBLE
            }
            else -> {
                endIcon.visibility = View.GONE
                topIcon.visibility = View.GONE
            }
        }
    }

    fun setOnSelectorClickListener(clickListener: ((View) -> Unit)?) {
        // A null listener is ignored, so any listener already on selectorButton stays in place.
        clickListener?.let {
            selectorButton.setDefaultThrottledClickListener(clickListener)
        }
    }
}
