/*
 * Inflates a fixed layout into a clickable RelativeLayout, optionally sets its icon from an XML
 * attribute, and keeps a checked flag that adds the platform's checked state whenever the drawable
 * state is rebuilt.
 */
package com.calnono.one.presentation.view.shared.transaction

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.res.use
import app.activity.result.Ids
import app.activity.result.LayoutIds
import app.activity.result.StyleableAttributes

class TransactionDetailView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs), Checkable {

    private var checked: Boolean = false

    init {
        applyAttributes(attrs)
    }

    fun applyAttributes(attrs: AttributeSet?) {
        // Inflation attaches the layout's views to this view, so findViewById below depends on it
        // running first.
        LayoutInflater.from(context).inflate(LayoutIds.transaction_detail_view, this, true)

        isClickable = true
        isChecked = false

        val imageView: ImageView = findViewById(Ids.transaction_detail_icon)
        attrs?.let { nonNullAttrs ->
            val typedArray = context.obtainStyledAttributes(nonNullAttrs, StyleableAttributes.TRANSACTION_DETAIL_VIEW)
            // use recycles the TypedArray after the block, even if reading throws.
            typedArray.use { ta ->
                if (ta.hasValue(StyleableAttributes.TRANSACTION_DETAIL_ICON)){
                    imageView.setImageResource(ta.getResourceId(StyleableAttributes.TRANSACTION_DETAIL_ICON, -1))
                }
            }
        }
    }

    override fun isChecked(): Boolean = checked

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so mergeDrawableStates has room for state_checked.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // Only the flag is stored; the drawable state reflects it the next time
        // onCreateDrawableState runs.
        this.checked = checked
    }

    override fun toggle() {
        isChecked = !checked
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(
            android.R.attr.state_checked
        )
    }
}
