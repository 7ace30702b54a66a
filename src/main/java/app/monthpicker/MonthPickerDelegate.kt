/*
 * Inflates and binds one month card for each MonthPickerItem in the picker list. The delegate
 * takes the positions that hold a MonthPickerItem and wraps the inflated date-item layout in a
 * holder. The holder maps the item's disabled and selected flags onto the card's enabled state,
 * checked state, font, opacity and elevation. For enabled cards it also sends clicks to onAction
 * with the item's month.
 */
package app.monthpicker

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as c_2
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.activity.result.DimenIds
import app.activity.result.IdIds
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setTextSizeRes
import app.common.view.setTypefaceRes
import app.resources5.LocalizedStrings
import com.calnono.one.presentation.databinding.CheckableCardViewBinding
import com.calnono.one.presentation.databinding.ViewDateItemTransactionFilterBinding

class MonthPickerDelegate(
    val stringLoader: LocalizedStrings
) : c_2<List<MonthPickerListItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ViewDateItemTransactionFilterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return MonthPickerViewHolder(binding)
    }

    /**
     * Only positions holding a MonthPickerItem are handled here, and the casts in onBindViewHolder
     * depend on this check.
     */
    override fun isForViewType(items: List<MonthPickerListItem>, position: Int): Boolean =
        items[position] is MonthPickerItem

    /**
     * Payloads are ignored, so every bind redraws the whole card.
     */
    override fun onBindViewHolder(
        items: List<MonthPickerListItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as MonthPickerViewHolder)
            .bind(items[position] as MonthPickerItem)
    }

    inner class MonthPickerViewHolder(
        private val binding: ViewDateItemTransactionFilterBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds the checkable-card views from the same root view, so the inflated layout must
         * contain them.
         */
        private val checkableBinding =
            CheckableCardViewBinding.bind(itemView)

        fun bind(item: MonthPickerItem) = with(binding) {

            checkableBinding.checkedText.setTextSizeRes(
                DimenIds.cardTextSize
            )
            checkableBinding.checkedText.text =
                item.title.resolve(stringLoader)

            // A disabled card is switched off in these three ways and is dimmed below to 40%
            // opacity.
            checkableCard.isEnabled = !item.disabled
            checkableCard.isActivated = !item.disabled
            checkableCard.isClickable = !item.disabled

            checkableCard.alpha =
                if (item.disabled) 0.4f else 1f

            // Disabled wins over selected. An item with selected = true and disabled = true is
            // drawn unchecked, in the default font and with raised elevation.
            val selected =
                item.selected && !item.disabled

            checkableBinding.checkedText.setTypefaceRes(
                if (selected) {
                    IdIds.selectedFont
                } else {
                    IdIds.defaultFont
                }
            )
            checkableBinding.checkedText.isChecked = selected
            checkableCard.isChecked = selected

            // A selected card lies flat at 0 elevation, and other cards use the cardElevation
            // dimension.
            checkableCard.cardElevation =
                if (selected) 0f
                else itemView.context.resources
                    .getDimension(DimenIds.cardElevation)

            // No listener is attached for disabled items, and the card was also made non-clickable
            // above.
            if (!item.disabled) {
                checkableCard.setDefaultThrottledClickListener {
                    // onAction may be null, and then the click does nothing. Otherwise it receives
                    // this item's currentMonth value.
                    item.onAction?.invoke(item.currentMonth)
                }
            }
        }
    }
}
