/*
 * A compound view that inflates a title-and-value layout into itself. It reads its title once,
 * from the CheckDetailView XML attribute, during construction, and afterwards lets code change
 * only the value text.
 */
package com.calnono.one.pl.blik.ui.features.checks.details.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnono.one.pl.blik.R
import com.calnono.one.pl.blik.databinding.ViewCheckDetailBinding
import com.calnono.one.pl.ui.extension.withStyledAttributes

class CheckDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent attaches the layout's views directly to this
     * ConstraintLayout.
     */
    private val binding = ViewCheckDetailBinding.inflate(LayoutInflater.from(context), this)

    init {
        context.withStyledAttributes(attrs, R.styleable.CheckDetailView) {
            applyTitle(this)
        }
    }

    private fun applyTitle(typedArray: TypedArray) {
        // getString returns null when the attribute is absent, which leaves the title empty.
        binding.titleText.text = typedArray.getString(R.styleable.CheckDetailView_checkDetailTitle)
    }

    fun setValueText(value: String) {
        binding.valueText.text = value
    }
}
