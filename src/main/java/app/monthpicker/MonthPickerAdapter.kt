/*
 * Feeds MonthPickerListItem lists to a RecyclerView through the async differ and draws each entry
 * with a MonthPickerDelegate.
 */
package app.monthpicker

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as e_2
import androidx.recyclerview.widget.DiffUtil
import app.resources5.LocalizedStrings

class MonthPickerAdapter(
    private val stringLoader: LocalizedStrings
) : e_2<MonthPickerListItem>(DIFF_CALLBACK) {

    init {
        delegatesManager.addDelegate(MonthPickerDelegate(stringLoader))
    }

    companion object {
        /**
         * Two items match only when they are the same object, so a rebuilt item is removed and
         * reinserted. An item changed in place is equal to itself and is not rebound.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MonthPickerListItem>() {
            override fun areItemsTheSame(
                oldItem: MonthPickerListItem,
                newItem: MonthPickerListItem
            ): Boolean = oldItem === newItem

            override fun areContentsTheSame(
                oldItem: MonthPickerListItem,
                newItem: MonthPickerListItem
            ): Boolean = oldItem == newItem
        }
    }
}
