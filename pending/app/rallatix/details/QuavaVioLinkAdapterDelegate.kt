package app.rallatix.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import app.rallatix.items.QuavaVioDetailCopyItem
import app.rallatix.items.QuavaVioDetailItem
import com.calnono.one.rallatix.ui.databinding.ItemQuavaVioDetailsBinding

/**
 * Claims positions holding a QuavaVioDetailCopyItem and renders them with
 * QuavaVioLinkViewHolder.
 */
class QuavaVioLinkAdapterDelegate(private val stringLoader: LocalizedStrings): com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<QuavaVioDetailItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        ItemQuavaVioDetailsBinding.inflate(layoutInflater, parent, false).apply {
            return QuavaVioLinkViewHolder(this, stringLoader)
        }
    }

    /**
     * Must stay in step with the cast in b(). A position accepted here is cast to
     * QuavaVioDetailCopyItem there.
     */
    override fun isForViewType(items: List<QuavaVioDetailItem>, position: Int): Boolean =
        items[position] is QuavaVioDetailCopyItem

    override fun onBindViewHolder(
        items: List<QuavaVioDetailItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Both casts rely on a() having claimed this position and c() having built the holder.
        val item = items[position] as QuavaVioDetailCopyItem
        (holder as QuavaVioLinkViewHolder).bind(item)
    }
}
