/*
 * Plugs promotion rows into a delegate-based RecyclerView adapter: isForViewType claims the
 * positions holding a QuavaVioPromotionDetailsItem, onCreateViewHolder inflates the shared details
 * layout into a QuavaVioExtendedViewHolder, and onBindViewHolder hands the item to that holder's
 * bind. Both casts in onBindViewHolder rely on the adapter binding only the positions this
 * delegate claimed.
 */
package app.rallatix.details

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as c_2
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rallatix.items.QuavaVioDetailItem
import app.rallatix.items.QuavaVioPromotionDetailsItem
import com.calnono.one.rallatix.ui.databinding.ItemQuavaVioDetailsBinding

/**
 * Renders only promotion items, using QuavaVioExtendedViewHolder over the shared details
 * layout.
 */
class QuavaVioDetailAdapterDelegate : c_2<List<QuavaVioDetailItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)

        // Inflates with attachToRoot set to false because RecyclerView attaches the row itself.
        return QuavaVioExtendedViewHolder(
            binding = ItemQuavaVioDetailsBinding.inflate(
                layoutInflater,
                parent,
                false
            ),
        )
    }

    /**
     * Only QuavaVioPromotionDetailsItem entries are matched here.
     */
    override fun isForViewType(
        data: List<QuavaVioDetailItem>,
        position: Int
    ) = data[position] is QuavaVioPromotionDetailsItem

    /**
     * Payloads are ignored, so a partial update rebinds the whole row.
     */
    override fun onBindViewHolder(
        data: List<QuavaVioDetailItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as QuavaVioExtendedViewHolder).bind(data[position] as QuavaVioPromotionDetailsItem)
    }
}
