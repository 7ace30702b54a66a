/*
 * Lays out a list of carousel cards, each with a rounded image, a title, a subtitle and its own
 * nested list of buttons. onBindViewHolder loads the image URL with Glide and fills in the text.
 * It then hands the card's buttons to a fresh DemoCarouselItemButtonsAdapter together with the
 * shared listener, so taps on any card's buttons reach the same callback. Colors come from the
 * style provider on every bind.
 */
package com.zennotor.vcc.android.view.chat.richContent.carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zennotor.libraries.roundedimageview.RoundedImageView
import com.zennotor.util.extensions.findRequiredViewHolderView
import com.zennotor.vcc.android.DimenResources
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.rest.CarouselElement
import com.zennotor.vcc.android.rest.RichContentElement
import com.zennotor.vcc.shared.configuration.IStyleProvider

class DemoCarouselListAdapter(
    private val context: Context,
    private val items: List<CarouselElement>,
    private val styleProvider: IStyleProvider,
    private val listener: ((RichContentElement) -> Unit)?
) : RecyclerView.Adapter<DemoCarouselListAdapter.CarouselItemViewHolder>() {
    private fun applyCustomization(root: View, title: TextView, subtitle: TextView){
        styleProvider.setViewBackgroundColor(root, styleProvider.fastCustomizationConfig.clientChatAgentBackgroundColor)
        // Acts on root.background as the color call above leaves it, outlining the card with the
        // agent border color.
        styleProvider.setDrawableStrokeColor(root.background, styleProvider.fastCustomizationConfig.clientChatAgentMessageBorderColor)

        styleProvider.setTextViewTextColor(title, styleProvider.fastCustomizationConfig.clientChatAgentFontColor)
        styleProvider.setTextViewTextColor(subtitle, styleProvider.fastCustomizationConfig.clientChatAgentFontColor)
    }

    class CarouselItemViewHolder(
        private val context: Context,
        view: View,
        private val styleProvider: IStyleProvider
    ) : RecyclerView.ViewHolder(view) {
        val root: View by findRequiredViewHolderView(ViewIds.carouselItemRoot)
        val imageView: RoundedImageView by findRequiredViewHolderView(ViewIds.carouselItemImage)
        val title: TextView by findRequiredViewHolderView(ViewIds.carouselItemTitle)
        val subtitle: TextView by findRequiredViewHolderView(ViewIds.carouselItemSubtitle)
        val buttons: RecyclerView by findRequiredViewHolderView(ViewIds.carouselItemButtons)

        init {
            buttons.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Only corner indices 0 and 1 get the carousel radius here; every other corner keeps
            // whatever the layout or view default gives it.
            imageView.setCornerRadiusDimen(0, DimenResources.carouselImageCornerRadius)
            imageView.setCornerRadiusDimen(1, DimenResources.carouselImageCornerRadius)
        }

        /**
         * Builds a new adapter on each call instead of updating the old one. The invalidate call
         * asks the card to redraw with its new buttons.
         */
        fun setButtons(items: List<RichContentElement>, listener: ((RichContentElement) -> Unit)?){
            val adapter = DemoCarouselItemButtonsAdapter(context, items, styleProvider, listener)
            buttons.adapter  = adapter
            root.invalidate()
        }
    }

    override fun onBindViewHolder(holder: CarouselItemViewHolder, position: Int) {
        val item = items[position]
        // Loading into the same ImageView makes Glide replace any request still pending from the
        // holder's previous card, so a late image does not land on the wrong card.
        Glide.with(context).load(item.imageUrl).into(holder.imageView)
        holder.title.text = item.title
        holder.subtitle.text = item.subTitle
        // toList turns the card's buttons into the List that the nested adapter takes.
        holder.setButtons(item.buttons.toList(), listener)
        applyCustomization(holder.root, holder.title, holder.subtitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselItemViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutIds.carouselItem, parent, false)
        return CarouselItemViewHolder(context, view, styleProvider)
    }

    override fun getItemCount(): Int = items.size
}
