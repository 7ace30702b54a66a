/*
 * Shows each BasketTransaction as a row with its status, title, subtitle, value and a checkbox,
 * and reports selection changes through onToggle. The adapter is a delegate over the whole list,
 * and it accepts every position. The view holder gives it direct access to the row's views.
 * Tapping either the checkbox or the row flips the item's isChecked in place. It then makes the
 * checkbox match and calls onToggle with the item id and the new state.
 */
package app.basket.edit

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as c_2
import basket.BasketTransaction
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.view.setDefaultThrottledClickListener
import com.calnono.one.pl.transfer.packages.ui.databinding.ItemBasketEditTransactionBinding

internal class BasketEditTransactionAdapter(
    private val onToggle: (Long, Boolean) -> Unit,
) : c_2<List<BasketTransaction>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BasketEditTransactionViewHolder(
            ItemBasketEditTransactionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )

    /**
     * Returns true for every position, so this delegate claims every row of the list.
     */
    override fun isForViewType(
        data: List<BasketTransaction>,
        position: Int,
    ): Boolean = true

    override fun onBindViewHolder(
        data: List<BasketTransaction>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        // Ignores the payloads and rebinds the whole row from the item at this position.
        bind(holder as BasketEditTransactionViewHolder, data[position])
    }

    private fun bind(
        holder: BasketEditTransactionViewHolder,
        item: BasketTransaction,
    ) {
        with(holder.binding) {
            statusText.text = item.status
            titleText.text = item.title
            subtitleText.text = item.subtitle
            valueText.text = item.value
            // The checkbox is set from the item before the listeners are attached. A recycled
            // holder therefore shows the state of its new item.
            selectCheckBox.isChecked = item.isChecked

            selectCheckBox.setDefaultThrottledClickListener {
                // Mutates the BasketTransaction held in the list itself. The flipped state is kept
                // when the row is rebound later.
                item.isChecked = !item.isChecked
                selectCheckBox.isChecked = item.isChecked
                onToggle(item.id, item.isChecked)
            }

            // A row tap does the same as a checkbox tap, so both paths keep the item, the checkbox
            // and the onToggle callback in agreement.
            root.setDefaultThrottledClickListener {
                item.isChecked = !item.isChecked
                selectCheckBox.isChecked = item.isChecked
                onToggle(item.id, item.isChecked)
            }
        }
    }
}
