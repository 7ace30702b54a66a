/*
 * Card that shows a header line, a vertical list of FAQ rows and an optional clickable footer.
 * Items and listeners go straight to an internal FaqAdapter, which handles expansion and diffing.
 */
package com.calnono.one.presentation.view.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setGone
import com.calnono.one.presentation.databinding.ViewFaqListBinding
import listitems2.FaqListItem

class FaqList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) : CardView(context, attrs, defStyleAttr) {
    private val binding = ViewFaqListBinding.inflate(LayoutInflater.from(context), this)
    private val layoutManager = LinearLayoutManager(context)
    private val adapter = FaqAdapter()

    init {
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

    fun setFooter(footerText: CharSequence?, onClickListener: View.OnClickListener) {
        // The footer goes into titleText; only the null branch changes visibility, by hiding it,
        // so a later non-null call sets text without showing it again.
        if (footerText != null) {
            with(binding.titleText) {
                text = footerText
                setDefaultThrottledClickListener(onClickListener)
            }
        } else {
            binding.titleText.setGone()
        }
    }

    /**
     * Both listeners default to null, so rows can be shown without click handling.
     */
    fun setItems(items: List<FaqListItem>, onDeeplinkClickListener: FaqAdapter.OnDeeplinkClickListener? = null, onItemClickListener: FaqAdapter.OnItemClickListener? = null) {
        adapter.setListeners(items, onDeeplinkClickListener, onItemClickListener)
    }

    /**
     * The header goes into subtitleText; null clears the text but leaves the view visible.
     */
    fun setFaqHeader(headerText: CharSequence?) {
        binding.subtitleText.text = headerText
    }
}
