/*
 * RecyclerView delegate that renders consent-area arrow rows: it claims only positions holding a
 * ConsentsAreaArrowItem, inflates a row binding, and wraps it in WelmeNoArrowViewHolder with the
 * shared strings and click listener. The host delegation adapter asks isForViewType first, then
 * creates and binds holders through this class.
 */
package welmeno.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as c_2
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.pl.personalarea.ui.databinding.WelmeNoArrowItemBinding
import app.consents.ConsentsAreaArrowItem
import app.consents.ConsentsAreaItem
import app.resources5.LocalizedStrings

internal class WelmeNoArrowAdapter(
    private val stringLoader: LocalizedStrings,
    private val actionsListener: WelmeNoArrowViewHolder.ActionsListener
) : c_2<List<ConsentsAreaItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = WelmeNoArrowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WelmeNoArrowViewHolder(binding, stringLoader, actionsListener)
    }

    override fun isForViewType(items: List<ConsentsAreaItem>, position: Int): Boolean {
        return items[position] is ConsentsAreaArrowItem
    }

    /**
     * Payloads are ignored, and a mismatched item or holder type is skipped without binding.
     */
    override fun onBindViewHolder(
        items: List<ConsentsAreaItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (items[position] as? ConsentsAreaArrowItem)
            ?.let {
                if (holder is WelmeNoArrowViewHolder) {
                    holder.bind(it)
                }
            }
    }
}
