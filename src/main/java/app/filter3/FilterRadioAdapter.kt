/*
 * Keeps a single-choice list of filter items for a RecyclerView. setItems copies the incoming
 * items and marks as selected only those whose id equals the stored selectedItemId. A click on a
 * row reaches selectItem through itemClickListener, which every holder receives in
 * onCreateViewHolder. selectItem rebuilds the list with the new selection, reports the id to
 * onFilterItemSelected, then refreshes only the previously selected row and the new one. setItems
 * itself calls no notify method.
 */
package app.filter3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.pl.transfer.packages.ui.databinding.ItemFilterRadioButtonBinding
import packages.filter.PackageTransactionsFilterItem

/**
 * Adapter responsável por exibir os itens de filtro em modo radio button.
 * Apenas um item pode estar selecionado por vez.
 */
class FilterRadioAdapter(
    private val onFilterItemSelected: (String) -> Unit,
    private var selectedItemId: String?
) : RecyclerView.Adapter<FilterRadioViewHolder>() {

    private var items: List<PackageTransactionsFilterItem> = emptyList()

    private val itemClickListener: (String) -> Unit = { itemId ->
        selectItem(itemId)
    }

    /**
     * The old selectedItemId has to be read before it is overwritten below, so that the old row is
     * redrawn as unselected. Clicking the same id twice notifies the same position twice.
     */
    private fun selectItem(itemId: String) {
        // Atualiza a lista local
        items = items.map { item ->
            item.copy(isSelected = item.id == itemId)
        }

        // Notifica o callback de seleção
        onFilterItemSelected(itemId)

        // Notifica mudanças específicas em vez de todo o dataset
        selectedItemId?.let { previousId ->
            findItemPosition(previousId)?.let { position ->
                notifyItemChanged(position)
            }
        }

        selectedItemId = itemId

        findItemPosition(itemId)?.let { position ->
            notifyItemChanged(position)
        }
    }

    /**
     * indexOfLast gives -1 when no id matches, which takeIf turns into null. With duplicate ids,
     * the later row wins.
     */
    private fun findItemPosition(itemId: String): Int? {
        return items.indexOfLast { it.id == itemId }.takeIf { it >= 0 }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterRadioViewHolder {
        val binding = ItemFilterRadioButtonBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FilterRadioViewHolder(binding, itemClickListener)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: FilterRadioViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * The selection comes from selectedItemId, so if that id is absent from the new list, every
     * item stays unselected.
     */
    fun setItems(items: List<PackageTransactionsFilterItem>) {
        this.items = items.map { item ->
            item.copy(isSelected = item.id == selectedItemId)
        }
    }
}
