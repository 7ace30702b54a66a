/*
 * Single-choice filter list that stores BasketFilterItem copies whose isSelected flag mirrors
 * selectedItemId. A row click goes from the view holder to selectItem. selectItem re-marks every
 * item, reports the id and notifies only the previously selected row and the newly selected row.
 * setItems applies the current selection to a new list.
 */
package app.transfer.basket

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import basket.filter.BasketFilterItem
import com.calnono.one.pl.transfer.packages.ui.databinding.ItemBasketFilterRadioButtonBinding

class BasketFilterAdapter(
    private val onFilterItemSelected: (itemId: String) -> Unit,
    selectedItemId: String?
) : RecyclerView.Adapter<BasketFilterViewHolder>() {

    private var items: List<BasketFilterItem> = emptyList()
    private var selectedItemId: String? = selectedItemId

    private val itemClickListener: (String) -> Unit = { itemId ->
        selectItem(itemId)
    }

    // The last item with a matching id wins.
    private fun indexOfItem(itemId: String): Int? = items
        .indexOfLast { it.id == itemId }
        .takeIf { it >= 0 }

    private fun selectItem(itemId: String) {
        items = items.map {
            it.copy(isSelected = itemId == it.id)
        }
        onFilterItemSelected(itemId)
        // Reads the old id before it is overwritten below. If that id is no longer in the list, no
        // change is posted for it. Re-clicking the same item notifies its row twice.
        selectedItemId?.let { previousSelectedItemId ->
            indexOfItem(previousSelectedItemId)?.let { selectedItemIndex ->
                notifyItemChanged(selectedItemIndex)
            }
        }
        selectedItemId = itemId
        indexOfItem(itemId)?.let(::notifyItemChanged)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BasketFilterViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasketFilterViewHolder {
        val binding = ItemBasketFilterRadioButtonBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BasketFilterViewHolder(binding, itemClickListener)
    }

    /**
     * Posts no change notification itself, so rows show the new list only once the RecyclerView
     * rebinds.
     */
    fun setItems(items: List<BasketFilterItem>) {
        this.items = items.map {
            it.copy(isSelected = it.id == selectedItemId)
        }
    }
}
