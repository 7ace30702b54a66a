/*
 * Builds a clickable, focusable row from an inflated layout holding two labels and an end icon,
 * with its background and elevation taken from resources. Styled XML attributes pick the icon, its
 * width and both labels once, when the view is created. The public setters afterwards change only
 * the label text.
 */
package com.calnono.one.pl.ui.view.button

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnono.one.components.extension.hide
import com.calnono.one.pl.ui.databinding.ViewArrowButtonBinding
import com.calnono.one.pl.ui.extension.withStyledAttributes
import res.R

class ArrowButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val binding: ViewArrowButtonBinding =
        ViewArrowButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.arrow_button_background)
        isClickable = true
        isFocusable = true

        val color = context.resources.getDimensionPixelSize(R.dimen.arrow_button_elevation)
        elevation = color.toFloat()

        context.withStyledAttributes(attrs, R.styleable.ArrowButton, {
            applyAttributes(this@ArrowButton, this)
        })
    }

    private fun applyAttributes(button: ArrowButton, a: TypedArray) {
        with(button.binding.endIcon) {
            // Without an endIcon drawable the icon view is hidden; with one, endIconWidth
            // overrides the layout width, and if that attribute is absent the existing width is
            // kept.
            a.getDrawable(R.styleable.ArrowButton_endIcon)?.let {
                setImageDrawable(it)
                layoutParams = layoutParams.apply {
                    width = a.getDimensionPixelSize(R.styleable.ArrowButton_endIconWidth, layoutParams.width)
                }
            } ?: hide()
        }

        with(button) {
            binding.firstLabel.setText(a.getResourceId(R.styleable.ArrowButton_primaryText, 0))

            // A missing secondaryText resource reads as 0, which hides the second label.
            a.getResourceId(R.styleable.ArrowButton_secondaryText, 0)
                .takeIf { it != 0 }?.let { binding.secondLabel.setText(it) }
                ?: run { binding.secondLabel.visibility = View.GONE }
        }
    }

    fun setPrimaryText(text: CharSequence) {
        binding.firstLabel.text = text
    }

    /**
     * Only the text changes, so a second label hidden by the attributes stays GONE after this
     * call.
     */
    fun setSecondaryText(text: CharSequence) {
        binding.secondLabel.text = text
    }
}
