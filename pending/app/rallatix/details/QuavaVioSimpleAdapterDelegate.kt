package app.rallatix.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import app.rallatix.items.QuavaVioDetailItem
import app.rallatix.items.QuavaVioDetailsItem
import com.calnono.one.rallatix.ui.databinding.ItemQuavaVioDetailsBinding

/**
 * Claims QuavaVioDetailsItem positions. Here stringLoader is handed over at bind time instead
 * of to the holder's constructor.
 */
class QuavaVioSimpleAdapterDelegate(private val stringLoader: LocalizedStrings): com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<QuavaVioDetailItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        ItemQuavaVioDetailsBinding.inflate(layoutInflater, parent, false).apply {
            return QuavaVioDetailViewHolder2(this)
        }
    }

    /**
     * Must stay in step with the cast in b(). A position accepted here is cast to
     * QuavaVioDetailsItem there.
     */
    override fun isForViewType(items: List<QuavaVioDetailItem>, position: Int): Boolean =
        items[position] is QuavaVioDetailsItem

    override fun onBindViewHolder(
        items: List<QuavaVioDetailItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Both casts rely on a() having claimed this position and c() having built a
        // QuavaVioDetailViewHolder2.
        val item = items[position] as QuavaVioDetailsItem
        (holder as QuavaVioDetailViewHolder2).bind(item, stringLoader)
    }
}
