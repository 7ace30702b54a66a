/*
 * Error placeholder for lists, with a title, a message and a retry button whose texts come from
 * XML attributes. The host supplies the retry action through setOnRetryClickListener.
 */
package com.calnono.one.pl.ui.view.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnono.one.pl.ui.databinding.ViewListErrorBinding
import com.calnono.one.pl.ui.extension.withStyledAttributes
import uiresources.Styleables

class ListErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the layout's views are attached directly into this
     * ConstraintLayout.
     */
    private val binding: ViewListErrorBinding = ViewListErrorBinding.inflate(LayoutInflater.from(context), this)

    init {
        context.withStyledAttributes(attrs, Styleables.ListErrorView) {
            binding.titleText.text = getString(Styleables.ListErrorView_error_title)
            binding.messageText.text = getString(Styleables.ListErrorView_error_message)
            binding.retryButton.text = getString(Styleables.ListErrorView_error_retry_button)
        }
        binding.retryButton.isActivated = true
    }

    fun setOnRetryClickListener(listener: View.OnClickListener) {
        // A view keeps only one click listener, so each call replaces the previous one.
        binding.retryButton.setOnClickListener(listener)
    }
}
