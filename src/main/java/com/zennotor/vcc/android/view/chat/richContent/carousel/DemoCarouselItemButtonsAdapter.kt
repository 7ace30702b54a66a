/*
 * Binds the buttons of a single carousel card as vertical rows, each a title above a divider.
 * onCreateViewHolder inflates the button row layout. onBindViewHolder sets the title, wires a tap
 * to pass the element to the optional listener, and applies the style provider's border and main
 * colors. DemoCarouselListAdapter creates one of these for each card on every bind.
 */
package com.zennotor.vcc.android.view.chat.richContent.carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennotor.util.extensions.findRequiredViewHolderView
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.rest.RichContentElement
import com.zennotor.vcc.shared.configuration.IStyleProvider

class DemoCarouselItemButtonsAdapter(
    private val context: Context,
    private val items: List<RichContentElement>,
    private val styleProvider: IStyleProvider,
    private val listener: ((RichContentElement) -> Unit)?
) : RecyclerView.Adapter<DemoCarouselItemButtonsAdapter.CarouselItemButtonViewHolder>() {
    private fun applyCustomization(divider: View, title: TextView){
        styleProvider.setViewBackgroundColor(divider, styleProvider.fastCustomizationConfig.clientChatAgentMessageBorderColor)
        styleProvider.setTextViewTextColor(title, styleProvider.fastCustomizationConfig.clientMainColor)
    }

    class CarouselItemButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val divider: View by findRequiredViewHolderView(ViewIds.divider)
        val title: TextView by findRequiredViewHolderView(ViewIds.carouselItemButtonTitle)
    }

    /**
     * Each bind replaces the title, tap handler and colors, so nothing from a recycled row's
     * earlier element carries over. With a null listener, a tap does nothing.
     */
    override fun onBindViewHolder(holder: CarouselItemButtonViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.title.setOnClickListener { listener?.invoke(item) }
        applyCustomization(holder.divider, holder.title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselItemButtonViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutIds.carouselItemButton, parent, false)
        return CarouselItemButtonViewHolder(view)
    }

    override fun getItemCount(): Int = items.size
}
