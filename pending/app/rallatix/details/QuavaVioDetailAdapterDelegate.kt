package app.rallatix.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import app.rallatix.items.QuavaVioDetailActionItem
import app.rallatix.items.QuavaVioDetailItem
import com.calnono.one.rallatix.ui.databinding.ItemQuavaVioDetailsBinding

/**
 * Claims positions holding a QuavaVioDetailActionItem and renders them with
 * QuavaVioDetailViewHolder.
 */
class QuavaVioDetailAdapterDelegate(private val stringLoader: LocalizedStrings): com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<QuavaVioDetailItem>>() {

    /**
     * Inflated without attaching to the parent, because RecyclerView adds the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        ItemQuavaVioDetailsBinding.inflate(layoutInflater, parent, false).apply {
            return QuavaVioDetailViewHolder(this, stringLoader)
        }
    }

    /**
     * Must stay in step with the cast in b(). A position accepted here is cast to
     * QuavaVioDetailActionItem there.
     */
    override fun isForViewType(items: List<QuavaVioDetailItem>, position: Int): Boolean =
        items[position] is QuavaVioDetailActionItem

    override fun onBindViewHolder(
        items: List<QuavaVioDetailItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Both casts rely on a() having claimed this position and c() having built the holder.
        val item = items[position] as QuavaVioDetailActionItem
        (holder as QuavaVioDetailViewHolder).bind(item)
    }
}
