/*
 * Renders chat list rows for image rich-content messages as one delegate within a list adapter.
 * isForViewType claims a position by the item's runtime type, and onCreateViewHolder inflates the
 * row into a holder built on the consultant message holder. onBindViewHolder fills the title,
 * picks a preview mode, then applies actions and styling on every bind.
 */
package com.zennotor.vcc.android.view.chat.richContent.image

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegates.AdapterDelegate
import app.chat5.ImageRichContentChatMessage
import com.zennotor.util.extensions.findRequiredViewHolderView
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.view.chat.FooterStateProvider
import com.zennotor.vcc.android.view.chat.delegates.DemoConsultantMessageAdapterDelegate
import com.zennotor.vcc.android.widget.DemoImageRichContentView
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider

internal class DemoImageRichContentMessageAdapterDelegate(
    private val styleProvider: IStyleProvider,
    private val textResourcesProvider: ITextResourcesProvider,
    private val footerStateProvider: FooterStateProvider
) : AdapterDelegate<List<ChatMessage>> {
    /**
     * Only the item's type decides; position must be a valid index into items.
     */
    override fun isForViewType(items: List<ChatMessage>, position: Int): Boolean {
        return items[position] is ImageRichContentChatMessage
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(LayoutIds.image_rich_content_message, parent, false)

        return ImageRichContentViewHolder(view, footerStateProvider)
    }

    override fun onBindViewHolder(
        items: List<ChatMessage>,
        position: Int,
        holder: RecyclerView.ViewHolder
    ) {

        // Both casts rely on being called only for positions this delegate claimed and holders it
        // created; any other pairing throws ClassCastException.
        val h = (holder as ImageRichContentViewHolder)
        val it = (items[position] as ImageRichContentChatMessage)
        val content = it.imageRichContent
        // With null content, title and image are not set, but actions and styling below still run.
        if (content != null) {
            h.contentText.text = content.title
            // Any non-null navigationUrl, even an empty one, selects the mode with a button.
            if (content.navigationUrl != null) {
                h.image.setContent(DemoImageRichContentView.DisplayMode.PREVIEW_WITH_BUTTON, content)
            } else {
                h.image.setContent(DemoImageRichContentView.DisplayMode.PREVIEW_ONLY, content)
            }
        }
        h.setupActions(it, holder.itemView.context, textResourcesProvider)
        h.applyCustomization(styleProvider)
    }

    /**
     * Inherits contentText, setupActions and applyCustomization, adding only the image view.
     */
    private class ImageRichContentViewHolder(
        itemView: View,
        footerStateProvider: FooterStateProvider
    ) : DemoConsultantMessageAdapterDelegate.DemoConsultantMessageViewHolder(
        itemView,
        footerStateProvider
    ) {
        val image: DemoImageRichContentView by findRequiredViewHolderView(ViewIds.image_rich_content)
    }
}
