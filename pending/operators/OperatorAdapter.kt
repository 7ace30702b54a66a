/*
 * A RecyclerView adapter lists operators and keeps at most one selected. A click in a row's view
 * holder calls selectOperator, which records the new selection, redraws the old and new rows, and
 * reports the item's id to onItemClick.
 */
package operators

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.pl.topup.ui.databinding.ItemGsmOperatorBinding
import topup.TopupOperatorModel

class OperatorAdapter(
    private var items: List<TopupOperatorModel>,
    private var selectedOperator: TopupOperatorModel?,
    private val onItemClick: (Long) -> Unit
) : RecyclerView.Adapter<OperatorViewHolder>() {

    private val operatorClickListener: (TopupOperatorModel) -> Unit = { item ->
        selectOperator(item)
    }

    private fun selectOperator(item: TopupOperatorModel){
        // The row is found by equals before the selection changes, so it can still be redrawn as
        // unselected.
        val previousIndex = items.indexOf(selectedOperator)
        selectedOperator = item
        notifyItemChanged(previousIndex)
        notifyItemChanged(items.indexOf(item))
        onItemClick(item.id)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: OperatorViewHolder, position: Int) {
        val item = items[position]
        // Selection is matched by id here, while selectOperator finds rows by equals.
        holder.bind(item, item.id == selectedOperator?.id, operatorClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OperatorViewHolder {
        val binding = ItemGsmOperatorBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return OperatorViewHolder(binding)
    }
}
