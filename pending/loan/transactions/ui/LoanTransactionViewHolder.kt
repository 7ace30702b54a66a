/*
 * Binds one loan transaction row. It toggles the separator, tags the root with the item's alias,
 * and fills the description and amount views, with the amount colour chosen by the decorator. The
 * row is clickable only when the transaction filter is grouped by month. In that case a throttled
 * click hands the bound item back to the listener.
 */
package loan.transactions.ui

import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import accessibility.toAnnotatedString
import app.common.view.getColorCompat
import app.common.view.setDefaultThrottledClickListener
import app.common.view.toFormattedAmount
import app.loan.transactions.LoanTransactionRowItem
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.loans.ui.databinding.ItemLoanTransactionBinding
import com.calnono.one.presentation.extension.TypeScale
import filter2.TransactionFilter
import loan.detail.decorator.LoanCarouselDecorator

class LoanTransactionViewHolder(
    private val binding: ItemLoanTransactionBinding,
    private val stringLoader: LocalizedStrings,
    private val actionsListener: TransactionActionsListener,
    private val loansConfig: TransactionFilter,
    private val cymeTo: LoanCarouselDecorator
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: LoanTransactionRowItem) {
        binding.separator.visibility = if (item.showSeparator) View.VISIBLE else View.GONE
        binding.root.run {
            tag = item.alias
            bindConcept(item)
            // When the filter is not grouped by month, no listener is set on this pass and the
            // root is marked not clickable.
            val clickable = loansConfig.isGroupedByMonth
            isClickable = clickable
            if (clickable) {
                setDefaultThrottledClickListener {
                    actionsListener.onTransactionClick(item)
                }
            }
        }
    }

    private fun bindConcept(item: LoanTransactionRowItem) {
        // An empty concept falls back to the localized "concept not available" string; any other
        // concept is passed through the decorator before it is displayed.
        val concept = if (item.concept.isEmpty()) stringLoader.getString(ResourceIds2.CONCEPT_NOT_AVAILABLE) else cymeTo.conceptName(item.concept)
        val amountFormatted = item.amount.toFormattedAmount(typeScale = TypeScale.THREE_QUARTERS_SCALED)
        binding.run {
            descriptionText.text = concept
            labelView.run {
                text = item.amount.toFormattedAmount(typeScale = TypeScale.THREE_QUARTERS_SCALED).toAnnotatedString()
                // The decorator maps the amount to a colour resource id, which is resolved against
                // the view's context and wrapped as a Compose Color.
                highlightedColor = Color(context.getColorCompat(cymeTo.getAmountColor(item.amount)))
            }
            // Screen readers hear the concept and the formatted amount as one phrase, for example
            // "<concept>, <amount>".
            container.contentDescription = "$concept, $amountFormatted"
        }
    }

    interface TransactionActionsListener {
        fun onTransactionClick(item: LoanTransactionRowItem)
    }
}
