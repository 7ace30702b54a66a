/*
 * Renders a chat message of the buttons rich content kind: a spanned title with a vertical nested
 * list of buttons below it. isForViewType claims positions that hold a
 * ButtonsRichContentChatMessage. onCreateViewHolder inflates the message layout and sets up the
 * nested list's layout manager once. onBindViewHolder installs a fresh DemoButtonsItemAdapter on
 * each bind and passes this delegate's listener down, so button taps reach it.
 */
package com.zennotor.vcc.android.view.chat.richContent.buttons

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegates.AdapterDelegate
import app.chat5.ButtonsRichContentChatMessage
import com.zennotor.util.extensions.findRequiredViewHolderView
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.rest.ButtonsRichContent
import com.zennotor.vcc.android.rest.RichContentElement
import com.zennotor.vcc.android.view.chat.messageSpanned
import com.zennotor.vcc.shared.configuration.IStyleProvider

class DemoButtonsRichContentMessageAdapterDelegate(
    private val styleProvider: IStyleProvider,
    private val listener: ((RichContentElement) -> Unit)?
): AdapterDelegate<List<ChatMessage>> {
    private fun applyCustomization(container: View, title: TextView){
        styleProvider.setViewBackgroundColor(container, styleProvider.fastCustomizationConfig.clientChatAgentBackgroundColor)

        // Reads container.background after the color call above, so the stroke is set on the
        // background as that call leaves it.
        styleProvider.setDrawableStrokeColor(container.background, styleProvider.fastCustomizationConfig.clientChatAgentMessageBorderColor)
        styleProvider.setTextViewTextColor(title, styleProvider.fastCustomizationConfig.clientMainColor)
    }

    override fun isForViewType(items: List<ChatMessage>, position: Int) : Boolean {
        return items[position] is ButtonsRichContentChatMessage
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ButtonsViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.buttonsRichContentMessage, parent, false), styleProvider)

    override fun onBindViewHolder(items: List<ChatMessage>, position: Int, holder: RecyclerView.ViewHolder) {
        // Both casts depend on isForViewType having matched this position and on
        // onCreateViewHolder having built a ButtonsViewHolder; any other type throws
        // ClassCastException.
        val viewHolder: ButtonsViewHolder = holder as ButtonsViewHolder
        val buttonsItem: ButtonsRichContentChatMessage = items[position] as ButtonsRichContentChatMessage
        val data: ButtonsRichContent? = buttonsItem.buttonsRichContent
        // When buttonsRichContent is null, the title and buttons stay as the recycled holder last
        // had them, and only the colors below are applied.
        data?.let {
            viewHolder.title.text = it.messageSpanned()
            viewHolder.setItems(it.buttons.toList(), listener)
        }
        applyCustomization(viewHolder.itemView, viewHolder.title)
    }

    private class ButtonsViewHolder(
        private val view: View,
        private val styleProvider: IStyleProvider
    ) : RecyclerView.ViewHolder(view) {
        val title: TextView by findRequiredViewHolderView(ViewIds.buttonsMessageTitle)
        val recyclerView: RecyclerView by findRequiredViewHolderView(ViewIds.buttonsMessageRecyclerView)

        /**
         * The layout manager is set once per holder, and setItems only swaps the adapter on each
         * bind.
         */
        init {
            recyclerView.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        }

        fun setItems(items: List<RichContentElement>, listener: ((RichContentElement) -> Unit)?){
            val adapter = DemoButtonsItemAdapter(view.context, items, styleProvider, listener)
            recyclerView.adapter = adapter
            view.invalidate()
        }
    }
}
