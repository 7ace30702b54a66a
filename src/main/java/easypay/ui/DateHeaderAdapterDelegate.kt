/*
 * Renders date header rows. It claims positions that hold a HeaderItem, inflates the header
 * binding and builds a DateHeaderViewHolder with the time manager and string loader it needs to
 * format the date.
 */
package easypay.ui

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.cards.ui.databinding.ViewEasyPayDateHeaderNewBinding
import com.calnono.one.domain.common.manager.datetime.TimeManager
import easypay.selection.EasyPaySelectionItem
import app.resources5.LocalizedStrings

class DateHeaderAdapterDelegate(
    private val timeManager: TimeManager,
    private val stringLoader: LocalizedStrings
) : AdapterDelegate<List<EasyPaySelectionItem>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val binding = ViewEasyPayDateHeaderNewBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return DateHeaderViewHolder(binding, timeManager, stringLoader)
    }

    override fun isForViewType(
        items: List<EasyPaySelectionItem>,
        position: Int
    ): Boolean {
        // Only HeaderItem matches, so transaction and empty items go to the other delegates
        // registered in EasyPayListAdapter.
        return items[position] is EasyPaySelectionItem.HeaderItem
    }

    /**
     * The safe casts turn a mismatched item or holder into a silent no-op. Payloads are ignored,
     * so each call rebinds the whole row.
     */
    override fun onBindViewHolder(
        items: List<EasyPaySelectionItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (items[position] as? EasyPaySelectionItem.HeaderItem)?.let { item ->
            (holder as? DateHeaderViewHolder)?.bind(item)
        }
    }
}
