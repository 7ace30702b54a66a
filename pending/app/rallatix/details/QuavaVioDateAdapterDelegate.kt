package app.rallatix.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import app.rallatix.items.QuavaVioDetailItem
import app.rallatix.items.QuavaVioDetailsDateItem
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.rallatix.ui.databinding.ItemQuavaVioDetailsBinding

/**
 * Claims date item positions. The TimeManager is passed to every holder for formatting the dates.
 */
class QuavaVioDateAdapterDelegate(
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager
) : com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<QuavaVioDetailItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        ItemQuavaVioDetailsBinding.inflate(layoutInflater, parent, false).apply {
            return QuavaVioDateViewHolder(this, stringLoader, timeManager)
        }
    }

    /**
     * Must stay in step with the cast in b(). A position accepted here is cast to
     * QuavaVioDetailsDateItem there.
     */
    override fun isForViewType(items: List<QuavaVioDetailItem>, position: Int): Boolean =
        items[position] is QuavaVioDetailsDateItem

    override fun onBindViewHolder(
        items: List<QuavaVioDetailItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Both casts rely on a() having claimed this position and c() having built a
        // QuavaVioDateViewHolder.
        val item = items[position] as QuavaVioDetailsDateItem
        (holder as QuavaVioDateViewHolder).bindDate(item)
    }
}
