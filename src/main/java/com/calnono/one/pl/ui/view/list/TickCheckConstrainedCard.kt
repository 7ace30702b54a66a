/*
 * Selectable card implementing Checkable. Its XML children are redirected into an inner content
 * layout, and setChecked restyles them by tinting their text, showing the tick icon and swapping
 * the background. The checked field is written only in setChecked, and both toggle and
 * initialisation go through it, so the visuals stay in step with the state.
 */
package com.calnono.one.pl.ui.view.list

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import com.calnono.one.pl.ui.databinding.ViewTickCheckContrainedCardBinding
import palette.Colors
import uiresources.Drawables
import uiresources.ViewIds

internal class TickCheckConstrainedCard(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), Checkable {

    private lateinit var binding: ViewTickCheckContrainedCardBinding
    private val tint = ContextCompat.getColor(context, Colors.checkedText)

    /**
     * This is declared before init, so its initializer runs first and cannot overwrite the state
     * that initViews sets.
     */
    private var checked = false

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        binding = ViewTickCheckContrainedCardBinding.inflate(LayoutInflater.from(context), this)
        // This goes through setChecked rather than the field alone, so the unchecked background
        // and hidden tick are applied from the start.
        isChecked = false
    }

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        this.checked = checked

        setTextChecked(checked)
        binding.tickIcon.isVisible = checked

        if (checked) {
            // Drawable alpha runs from 0 to 255, so 15 makes the checked background about 6
            // percent opaque.
            setCardBackground(Drawables.checkedCardBackground, 15)
        } else {
            setCardBackground(Drawables.uncheckedCardBackground, null)
        }
    }

    override fun toggle() {
        isChecked = isChecked.not()
    }

    private fun setTextChecked(checked: Boolean) {
        // Only direct TextView children of the content layout are restyled; text nested any deeper
        // keeps its style.
        binding.contentLayout.children.filter { view -> view is TextView }.forEach { textView ->
            applyTextStyle(checked, textView as TextView)
        }
    }

    private fun setCardBackground(background: Int, alpha: Int?) {
        binding.contentLayout.apply {
            setBackgroundResource(background)

            if (alpha != null) {
                this.background.alpha = alpha
            }
        }
    }

    private fun applyTextStyle(checked: Boolean, textView: TextView) {
        textView.text =
            when (checked) {
                true -> {
                    val spannable = SpannableString(textView.text)
                    spannable.setSpan(ForegroundColorSpan(tint), 0, textView.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannable
                }
                else -> textView.text.toString()
            }
    }

    // The card's own views go to the card itself, everything else into the content layout
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // While inflate is still adding views, binding has not yet been assigned, so the card's
        // own ids have to take the super path.
        when (child?.id) {
            ViewIds.contentLayout, ViewIds.tickIcon -> super.addView(child, index, params)
            else -> binding.contentLayout.addView(child, index, params)
        }
    }

    private companion object
}
