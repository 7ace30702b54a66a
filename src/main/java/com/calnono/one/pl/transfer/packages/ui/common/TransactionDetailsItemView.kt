/*
 * Compound row view that inflates a detail item layout into itself and exposes setters for its
 * label and value texts. Its custom textLarge attribute, read once at construction, switches the
 * second and third texts between 14 and 13 sp.
 */
package com.calnono.one.pl.transfer.packages.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnono.one.pl.transfer.packages.ui.StyleableIds
import com.calnono.one.pl.transfer.packages.ui.databinding.ItemTorneBexDetailBinding

class TransactionDetailsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Initialised before the init block runs, so the binding is ready when init sets the text
     * sizes.
     */
    private val binding =
        ItemTorneBexDetailBinding.inflate(LayoutInflater.from(context), this)

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            StyleableIds.transactionDetailsItemView,
            0,
            0
        )
        val isTextLarge = typedArray.getBoolean(StyleableIds.textLarge, false)
        // The TypedArray is pooled, so it is recycled right after reading the single flag and must
        // not be used afterwards.
        typedArray.recycle()
        binding.secondText.textSize = isTextLarge.resolveTextSize()
        binding.thirdText.textSize = isTextLarge.resolveTextSize()
    }

    private fun Boolean.resolveTextSize(): Float {
        return if (this) 14f else 13f
    }

    fun setLabel(label: CharSequence) {
        binding.firstText.text = label
    }

    fun setValue(value: CharSequence) {
        binding.secondText.text = value
    }

    companion object
}
