/*
 * Provides a checkable ConstraintLayout that inflates its own basket layout. It can give the inner
 * CheckedTextView a background taken from XML attributes, and it reports its checked flag through
 * the drawable state. The Checkable methods only change a stored flag, which onCreateDrawableState
 * reads to add state_checked so that selectors on this view can show a checked look.
 */
package es.landatec.apps.mobile.features.garvalix.pg_classic.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.CheckedTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resids.LayoutIds
import app.resids.ResourceIds
import app.resids.StyleableIds

class ClassicPGBasketView : ConstraintLayout, Checkable {

    private var checked: Boolean = false

    /**
     * The only constructor takes attributes, so the view is built from XML or with an explicit
     * AttributeSet.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupView(attrs)
    }

    private fun setupView(attrs: AttributeSet?) {
        // Inflates the layout into this view, attached, before the child lookup below, which
        // depends on it.
        LayoutInflater.from(context).inflate(LayoutIds.classic_pg_basket_layout, this, true)

        isClickable = true
        isChecked = false
        val tv = findViewById<CheckedTextView>(ResourceIds.classic_pg_basket_product)
        if (attrs != null) {
            val a = context.obtainStyledAttributes(
                attrs,
                StyleableIds.classic_basket
            )
            try {
                // The background is applied only when the attribute is set; otherwise the layout's
                // own background stays.
                if (a.hasValue(StyleableIds.classic_basket_backgroundAttr)) {
                    tv.setBackgroundResource(
                        a.getResourceId(StyleableIds.classic_basket_backgroundAttr, -1)
                    )
                }
            } finally {
                // Recycled in finally so the TypedArray is released even if applying the
                // background throws.
                a.recycle()
            }
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Add the state if the view is checked
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    /**
     * Only stores the flag; the drawable state picks it up when onCreateDrawableState next runs.
     */
    override fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    /**
     * Goes through the isChecked setter, so it follows the same path as setChecked.
     */
    override fun toggle() {
        isChecked = !checked
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
