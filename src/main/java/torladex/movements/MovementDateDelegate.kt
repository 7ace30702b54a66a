/*
 * Adapter delegate for the date header rows of the movements list. The delegate matches
 * TransactionsDateItem entries and builds MovementDateViewHolder with the shared string loader and
 * TimeManager. On each bind the holder compares the item's date with TimeManager's today, then
 * writes either the localized "today" label or a full weekday date into dateText.
 */
package torladex.movements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.view.capitalizeWithLocale as capitalizeWithDefaultLocale
import app.resources5.LocalizedStrings
import app.resources.ResourceIds
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.manager.datetime.TimeManager.TimeFormat
import com.calnono.one.torladex.ui.databinding.TorlaDexCategoryDetailMovementDateBinding
import com.calnono.one.strings.StringReplacement
import torladex.ui.TransactionsListItem
import java.util.Calendar
import java.util.Date

class MovementDateDelegate(
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager,
) : AdapterDelegate<List<TransactionsListItem>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = TorlaDexCategoryDetailMovementDateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return MovementDateViewHolder(binding, stringLoader, timeManager)
    }

    override fun isForViewType(items: List<TransactionsListItem>, position: Int): Boolean {
        return items[position] is TransactionsListItem.TransactionsDateItem
    }

    override fun onBindViewHolder(
        items: List<TransactionsListItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        (holder as MovementDateViewHolder).bind(
            items[position] as TransactionsListItem.TransactionsDateItem,
        )
    }

    class MovementDateViewHolder(
        private val binding: TorlaDexCategoryDetailMovementDateBinding,
        private val stringLoader: LocalizedStrings,
        private val timeManager: TimeManager,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The current date is formatted as D_MMMM_YYYY and placed into the todayDateLabel string
         * through a date replacement. Any other date, or a null one, is formatted as
         * EEEE_D_MMMM_YYYY and gets its first letter capitalized.
         */
        private fun formatDateLabel(date: Date?): CharSequence {
            val today = timeManager.getToday().time
            return if (isSameDay(date, today)) {
                val todayStr = timeManager.fromDateToString(date, TimeFormat.D_MMMM_YYYY)
                // This inner today shadows the Date above it and holds the replacement passed to
                // formatString.
                val today = StringReplacement.forDate().withText(todayStr)
                stringLoader.formatString(ResourceIds.todayDateLabel, today)
            } else {
                timeManager.fromDateToString(date, TimeFormat.EEEE_D_MMMM_YYYY).capitalizeWithDefaultLocale()
            }
        }

        /**
         * Two dates match when both YEAR and DAY_OF_YEAR agree in the default Calendar's time
         * zone, and a null date on either side gives false. For example, day 45 of two different
         * years fails because YEAR differs.
         */
        private fun isSameDay(date1: Date?, date2: Date?): Boolean {
            if (date1 == null || date2 == null) return false
            val cal1 = Calendar.getInstance().apply { time = date1 }
            val cal2 = Calendar.getInstance().apply { time = date2 }

            return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
        }

        fun bind(item: TransactionsListItem.TransactionsDateItem) {
            binding.dateText.text = formatDateLabel(item.date)
        }
    }
}
