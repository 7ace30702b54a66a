/*
 * An empty-state view that inflates a header and message layout into itself and exposes setters
 * for both texts and for the message's visibility. The binding is public, so callers can also
 * reach its views directly.
 */
package com.calnono.one.pl.blik.ui.features.checks.details.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.calnono.one.pl.blik.databinding.ViewChecksListPlaceholderBinding

class ChecksListPlaceholderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = ViewChecksListPlaceholderBinding.inflate(LayoutInflater.from(context), this)

    fun setHeaderText(headerText: CharSequence) {
        binding.titleText.text = headerText
    }

    fun setMessageText(messageText: CharSequence) {
        binding.messageText.text = messageText
    }

    fun setMessageTextVisible(visible: Boolean) {
        // Setting isVisible to false makes the view GONE, so the hidden message takes up no layout
        // space.
        binding.messageText.isVisible = visible
    }
}
