/*
 * Adapter for the horizontal row of quick reply buttons. Each RichContentElement becomes one
 * TextView whose HTML title is rendered as spanned text and styled from the style provider's fast
 * customization colors. A tap reports that element to the optional callback.
 */
package com.zennotor.vcc.android.view.chat.richContent.quickReplies

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennotor.util.extensions.findRequiredViewHolderView
import com.zennotor.util.extensions.htmlToSpanned
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.rest.RichContentElement
import com.zennotor.vcc.shared.configuration.IStyleProvider

class DemoRichContentQuickRepliesListAdapter(
    private val context: Context,
    private val items: List<RichContentElement>,
    private val styleProvider: IStyleProvider,
    private val callback: ((RichContentElement) -> Unit)?
) : RecyclerView.Adapter<DemoRichContentQuickRepliesListAdapter.QuickReplyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickReplyViewHolder {
        // Inflates with the context passed to the constructor rather than parent.context.
        return QuickReplyViewHolder(
            LayoutInflater.from(context).inflate(LayoutIds.quick_reply_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: QuickReplyViewHolder, position: Int) {
        val item = items[position]
        holder.reply.text = item.title.htmlToSpanned()
        // The listener is replaced on every bind and captures this position's item, so a reused
        // holder reports the element it now shows; with a null callback clicks are ignored.
        holder.reply.setOnClickListener {
            callback?.invoke(item)
        }
        applyCustomization(holder.reply)
    }

    /**
     * The text gets clientButtonFilledFontColor, and the background and its stroke get
     * clientMainColor, both read from fastCustomizationConfig on each bind.
     */
    private fun applyCustomization(text: TextView) {
        styleProvider.apply {
            setTextViewTextColor(
                text,
                fastCustomizationConfig.clientButtonFilledFontColor
            )
            setViewBackgroundColorAndStroke(
                text,
                fastCustomizationConfig.clientMainColor
            )
        }
    }

    class QuickReplyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val reply: TextView by findRequiredViewHolderView(ViewIds.quick_reply_text)
    }
}
