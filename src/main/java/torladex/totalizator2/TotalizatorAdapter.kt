/*
 * Shows TotalizatorModel entries as chips in a RecyclerView. updateItems diffs the incoming list
 * against the stored one with TotalizatorDiffCallback and dispatches the changes, then replaces
 * the stored list with shallow copies of the models. Every holder it creates gets the same click
 * callback and binds one entry by position.
 */
package torladex.totalizator2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.torladex.ui.databinding.ViewTorlaDexTotalizatorSelectorBinding

internal class TotalizatorAdapter(
    private var onChipClick: ((ChipItemModel) -> Unit)?
) : RecyclerView.Adapter<TotalizatorViewHolder>() {

    private fun dispatchDiff(newList: List<TotalizatorModel>) {
        DiffUtil
            .calculateDiff(TotalizatorDiffCallback(newList, items))
            .dispatchUpdatesTo(this)
    }

    private var items: List<TotalizatorModel> = emptyList()

    fun updateItems(value: List<TotalizatorModel>) {
        // This call must come before items is reassigned, because dispatchDiff reads the current
        // items as the old list.
        dispatchDiff(value)
        // Stores copies so later changes to the given models don't affect the next diff
        items = value.map(TotalizatorModel::copy).toList()
    }

    override fun getItemCount(): Int =
        items.size

    override fun onBindViewHolder(holder: TotalizatorViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TotalizatorViewHolder =
        ViewTorlaDexTotalizatorSelectorBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .let { TotalizatorViewHolder(it, onChipClick) }
}
