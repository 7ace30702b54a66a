/*
 * Shows carousel rich content messages as a chat row holding a horizontal, snapping RecyclerView
 * of elements. The delegate matches CarouselRichContentChatMessage items, inflates the carousel
 * layout, and builds a holder whose init sets up the inner list once. Each bind then sets the
 * message text and swaps in a fresh DemoCarouselListAdapter over the message's elements, passing
 * along the optional element listener. Action setup and styling are shared with the consultant
 * message holder.
 */
package com.zennotor.vcc.android.view.chat.richContent.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper as v_2
import app.adapter.delegates.AdapterDelegate
import app.chat5.CarouselRichContentChatMessage
import com.zennotor.util.extensions.findRequiredViewHolderView
import com.zennotor.vcc.android.DimenResources
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.rest.CarouselElement
import com.zennotor.vcc.android.rest.RichContentElement
import com.zennotor.vcc.android.view.chat.FooterStateProvider
import com.zennotor.vcc.android.view.chat.delegates.DemoConsultantMessageAdapterDelegate
import com.zennotor.vcc.android.view.chat.messageSpanned
import com.zennotor.vcc.android.view.chat.recycler.HorizontalSpacingDecorator
import com.zennotor.vcc.android.view.chat.recycler.SidesSpacingDecorator
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider

internal class DemoCarouselMessageAdapterDelegate(
    private val styleProvider: IStyleProvider,
    private val textResourcesProvider: ITextResourcesProvider,
    private val footerStateProvider: FooterStateProvider,
    private val listener: ((RichContentElement) -> Unit)?
) : AdapterDelegate<List<ChatMessage>> {
    override fun isForViewType(items: List<ChatMessage>, position: Int): Boolean {
        return items[position] is CarouselRichContentChatMessage
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(LayoutIds.carousel_message, parent, false)

        return CarouselViewHolder(view, styleProvider, footerStateProvider)
    }

    override fun onBindViewHolder(
        items: List<ChatMessage>,
        position: Int,
        holder: RecyclerView.ViewHolder
    ) {

        // The casts hold only for positions accepted by isForViewType and holders made by
        // onCreateViewHolder above.
        val h = (holder as CarouselViewHolder)
        val it = (items[position] as CarouselRichContentChatMessage)
        val content = it.carouselRichContent
        // Null content leaves the text and the inner adapter untouched, while actions and styling
        // are still applied.
        if (content != null) {
            h.contentText.text = content.messageSpanned()

            // toList hands the adapter a List of the elements, and a new adapter is built on every
            // bind rather than reusing the old one.
            h.setItems(content.elements.toList(), listener)
        }
        h.setupActions(it, holder.itemView.context, textResourcesProvider)
        h.applyCustomization(styleProvider)
    }

    private class CarouselViewHolder(
        private val view: View,
        private val styleProvider: IStyleProvider,
        footerStateProvider: FooterStateProvider,
    ) : DemoConsultantMessageAdapterDelegate.DemoConsultantMessageViewHolder(
        view,
        footerStateProvider
    ) {
        val recyclerView: RecyclerView by findRequiredViewHolderView(ViewIds.carousel_recycler_view)

        // Snaps the horizontally scrolled carousel items into place.
        val snapHelper: v_2 = v_2()

        /**
         * Runs once per holder, so the snap helper, layout manager and both decorations are set up
         * a single time; adding decorations on each bind would stack them.
         */
        init {
            snapHelper.attachToRecyclerView(recyclerView)
            // Horizontal and not reversed, so elements are laid out in list order from the start
            // edge.
            recyclerView.layoutManager = LinearLayoutManager(
                recyclerView.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )

            // Both dimensions are resolved to pixel sizes once here; the item spacing goes to
            // HorizontalSpacingDecorator and the side padding to SidesSpacingDecorator.
            val space =
                recyclerView.resources.getDimensionPixelSize(DimenResources.carousel_item_spacing)
            val padding =
                recyclerView.resources.getDimensionPixelSize(DimenResources.chat_side_padding)

            recyclerView.addItemDecoration(HorizontalSpacingDecorator(space))
            recyclerView.addItemDecoration(SidesSpacingDecorator(padding))
        }

        fun setItems(
            items: List<CarouselElement>,
            listener: ((RichContentElement) -> Unit)?
        ) {
            // Replacing the adapter drops the previous message's elements, so a reused holder
            // shows only the newly bound list; invalidate then asks the row to redraw.
            val newAdapter = DemoCarouselListAdapter(view.context, items, styleProvider, listener)
            recyclerView.adapter = newAdapter
            view.invalidate()
        }
    }

}
