/*
 * Binds a flat list of rich content elements to tappable rows, each showing the element's title
 * above a divider. onCreateViewHolder inflates the row layout, and onBindViewHolder fills the
 * title, attaches the tap handler and applies colors from the style provider. The listener is
 * optional, so when it is null a tap does nothing.
 */
package com.zennotor.vcc.android.view.chat.richContent.buttons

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

class DemoButtonsItemAdapter(
    private val context: Context,
    private val items: List<RichContentElement>,
    private val styleProvider: IStyleProvider,
    private val listener: ((RichContentElement) -> Unit)?
) : RecyclerView.Adapter<DemoButtonsItemAdapter.ButtonsItemViewHolder>() {
    private fun applyCustomization(divider: View, title: TextView){
        styleProvider.setViewBackgroundColor(divider, styleProvider.fastCustomizationConfig.clientChatAgentMessageBorderColor)
        styleProvider.setTextViewTextColor(title, styleProvider.fastCustomizationConfig.clientMainColor)
    }

    class ButtonsItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val divider: View by findRequiredViewHolderView(ViewIds.divider)
        val title: TextView by findRequiredViewHolderView(ViewIds.buttonsItemTitle)
    }

    /**
     * Runs on every bind, so a recycled row gets this position's title, tap target and colors. The
     * click lambda captures this item and replaces any handler set for an earlier position.
     */
    override fun onBindViewHolder(holder: ButtonsItemViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.title.setOnClickListener { listener?.invoke(item) }
        applyCustomization(holder.divider, holder.title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonsItemViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutIds.buttonsItem, parent, false)
        return ButtonsItemViewHolder(view)
    }

    override fun getItemCount(): Int = items.size
}
