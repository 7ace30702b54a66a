/*
 * A clickable option row whose label text is read from an XML attribute when the view is created.
 */
package com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.aliasdetails.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources10.StyleableIds
import com.calnono.one.pl.blik.databinding.ViewOcAliasOptionButtonBinding
import com.calnono.one.pl.ui.extension.withStyledAttributes

internal class OcAliasOptionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Passing this as the parent adds the inflated views into the row itself.
     */
    private val binding = ViewOcAliasOptionButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Lets the row itself receive taps and keyboard focus.
        isClickable = true
        isFocusable = true
        context.withStyledAttributes(
            attrs,
            StyleableIds.optionButtonAttrs
        ) {
            // The label is set only once, here, so changing the attribute later has no effect on
            // an existing view.
            binding.labelText.text = getString(StyleableIds.optionButtonLabel)
        }
    }
}
