/*
 * A ConstraintLayout that inflates its item binding into itself and shows a label and a value. The
 * size of the second and third texts is read once, at construction, from a styleable boolean: 14
 * when largeText is set and 13 otherwise.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.details.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnono.one.pl.transfer.packages.ui.databinding.ItemTorneBexDetailBinding
import com.calnono.one.pl.transfer.packages.ui.StyleableIds

internal class TorneBexItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Passing this view as the parent attaches the binding's views directly inside it.
     */
    private val binding = ItemTorneBexDetailBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        // When attrs is null, as when the view is built in code, the read falls back to false and
        // both texts get size 13.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.torneBexItemView, 0, 0)
        val largeText = typedArray.getBoolean(StyleableIds.torneBexItemViewLargeText, false)
        // The TypedArray is recycled once the single boolean has been read, since nothing else
        // needs it.
        typedArray.recycle()

        // Setting textSize with a bare float uses sp units, so 14f means 14sp.
        binding.secondText.textSize = textSize(largeText)
        // thirdText only gets its size here, because neither setter below writes text into it.
        binding.thirdText.textSize = textSize(largeText)
    }

    fun setLabel(text: CharSequence?) {
        binding.firstText.text = text
    }

    fun setValue(text: CharSequence?) {
        binding.secondText.text = text
    }

    private fun textSize(isTextLarge: Boolean): Float =
        if (isTextLarge) LARGE_TEXT_SIZE else DEFAULT_TEXT_SIZE

    companion object {
        private const val LARGE_TEXT_SIZE = 14f
        private const val DEFAULT_TEXT_SIZE = 13f
    }
}
