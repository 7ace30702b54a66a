/*
 * Shows quick reply rich content messages as a chat row with the message text and a horizontal
 * list of reply buttons. The delegate matches QuickReplyRichContentChatMessage items and inflates
 * the quick replies layout; its holder configures the inner RecyclerView once in init. Each bind
 * sets the text, builds a new DemoRichContentQuickRepliesListAdapter over the buttons, and shows
 * or hides that list by the message's isEnabled flag. Taps on a reply are forwarded to the
 * delegate's optional listener.
 */
package com.zennotor.vcc.android.view.chat.richContent.quickReplies

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegates.AdapterDelegate
import app.chat5.QuickReplyRichContentChatMessage
import com.zennotor.util.extensions.findRequiredViewHolderView
import com.zennotor.vcc.android.DimenResources
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.rest.RichContentElement
import com.zennotor.vcc.android.view.chat.FooterStateProvider
import com.zennotor.vcc.android.view.chat.delegates.DemoConsultantMessageAdapterDelegate
import com.zennotor.vcc.android.view.chat.messageSpanned
import com.zennotor.vcc.android.view.chat.recycler.HorizontalSpacingDecorator
import com.zennotor.vcc.android.view.chat.recycler.SidesSpacingDecorator
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider

internal class DemoQuickRepliesMessageAdapterDelegate(
    private val styleProvider: IStyleProvider,
    private val textResourcesProvider: ITextResourcesProvider,
    private val footerStateProvider: FooterStateProvider,
    private val listener: ((RichContentElement) -> Unit)?
) : AdapterDelegate<List<ChatMessage>> {
    override fun isForViewType(items: List<ChatMessage>, position: Int): Boolean {
        return items[position] is QuickReplyRichContentChatMessage
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(LayoutIds.quick_replies_message, parent, false)

        return QuickRepliesListViewHolder(view, styleProvider, footerStateProvider)
    }

    override fun onBindViewHolder(
        items: List<ChatMessage>,
        position: Int,
        holder: RecyclerView.ViewHolder
    ) {

        // Safe only because this delegate both accepted the position in isForViewType and created
        // the holder in onCreateViewHolder.
        val h = (holder as QuickRepliesListViewHolder)
        val it = (items[position] as QuickReplyRichContentChatMessage)
        val content = it.quickReplyRichContent
        if (content != null) {
            h.contentText.text = content.messageSpanned()
            // Inside the lambda, it is the tapped RichContentElement, not the message. Wrapping
            // the nullable listener gives setReplies the non-null callback it requires, and with a
            // null listener a tap does nothing.
            h.setReplies(content.buttons.toList()) { listener?.invoke(it) }
        }
        // Set whether or not content is null: the reply list shows only while isEnabled is false
        // and becomes GONE, taking no space, once it is true.
        h.recyclerView.visibility = if (!it.isEnabled) View.VISIBLE else View.GONE
        h.setupActions(it, holder.itemView.context, textResourcesProvider)
        h.applyCustomization(styleProvider)
    }

    private class QuickRepliesListViewHolder(
        private val view: View,
        private val styleProvider: IStyleProvider,
        footerStateProvider: FooterStateProvider,
    ) : DemoConsultantMessageAdapterDelegate.DemoConsultantMessageViewHolder(
        view,
        footerStateProvider
    ) {
        val recyclerView: RecyclerView by findRequiredViewHolderView(ViewIds.quick_replies_recycler_view)

        /**
         * Done once per holder, with no snap helper: a horizontal, non-reversed layout plus two
         * decorations built from the quick_reply_spacing and chat_side_padding pixel sizes;
         * repeating this on bind would add the decorations again each time.
         */
        init {
            recyclerView.layoutManager = LinearLayoutManager(
                recyclerView.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )

            val space =
                recyclerView.resources.getDimensionPixelSize(DimenResources.quick_reply_spacing)
            val padding =
                recyclerView.resources.getDimensionPixelSize(DimenResources.chat_side_padding)

            recyclerView.addItemDecoration(HorizontalSpacingDecorator(space))
            recyclerView.addItemDecoration(SidesSpacingDecorator(padding))
        }

        fun setReplies(
            items: List<RichContentElement>,
            listener: (RichContentElement) -> Unit
        ) {
            // A fresh adapter per bind replaces any replies this holder showed for an earlier
            // message; invalidate then requests a redraw of the row.
            val newAdapter =
                DemoRichContentQuickRepliesListAdapter(view.context, items, styleProvider, listener)
            recyclerView.adapter = newAdapter
            view.invalidate()
        }
    }
}
