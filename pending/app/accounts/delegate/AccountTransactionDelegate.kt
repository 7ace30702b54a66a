/*
 * Renders future-transaction rows in a RecyclerView list of ListItem through the adapter-delegates
 * library. isForViewType claims positions holding an AccountFutureTransactionItem,
 * onCreateViewHolder inflates the shared transactions row layout, and bindViewHolder casts both
 * holder and item before handing off to TransactionViewHolder.bindItem. The holder fills the
 * description, the optional concept and a sign-coloured amount.
 */
package app.accounts.delegate

import accessibility.toAnnotatedString
import account.transactions.items.AccountFutureTransactionItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.graphics.Color
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.accounts.decorator.AccountDecorator
import app.activity.result.ColorIds
import app.common.view.getColorCompat
import app.common.view.getColorInt
import app.common.view.toComposeAmountText
import com.calnono.one.accounts.ui.databinding.ViewAccountsHomeTransactionsItemBinding
import com.calnono.one.domain.common.extension.isPositive
import com.calnono.one.presentation.extension.TypeScale
import filteritems.ListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class AccountTransactionDelegate(
    private val accountDecorator: AccountDecorator
) : AdapterDelegate<List<ListItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TransactionViewHolder(
            ViewAccountsHomeTransactionsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            accountDecorator
        )
    }

    /**
     * The casts in bindViewHolder depend on this check, because the delegate manager only routes
     * positions here when it returns true.
     */
    override fun isForViewType(items: List<ListItem>, position: Int): Boolean =
        items[position] is AccountFutureTransactionItem

    override fun bindViewHolder(
        items: List<ListItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as TransactionViewHolder).bindItem(items[position] as AccountFutureTransactionItem)
    }

    inner class TransactionViewHolder(
        private val binding: ViewAccountsHomeTransactionsItemBinding,
        private val accountDecorator: AccountDecorator
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: AccountFutureTransactionItem) {
            binding.apply {
                // The arrow is shown only when the item asks for a separator.
                arrowIcon.isVisible = item.showSeparator
                balanceText.apply {
                    text = item.description
                    setTextColor(getColorCompat(ColorIds.primaryText))
                }
                dateText.apply {
                    // A null or empty concept hides the line. orEmpty still clears any text left
                    // from a previously bound row.
                    isVisible = item.concept.isNullOrEmpty().not()
                    text = item.concept.orEmpty()
                    setTextColor(getColorCompat(ColorIds.primaryText))
                }
                labelView.apply {
                    // Any amount not reported as positive gets the negative colour.
                    val amountColor = if (item.amount.isPositive) {
                        ColorIds.positiveAmount
                    } else {
                        ColorIds.negativeAmount
                    }
                    this.highlightedColor = Color(context.getColorInt(amountColor))
                    // labelView takes Compose text, so the amount is built at three-quarters type
                    // scale and converted to an AnnotatedString.
                    this.text = item.amount.toComposeAmountText(typeScale = TypeScale.THREE_QUARTERS_SCALED)
                        .toAnnotatedString()
                    this.textColor = Color(context.getColorInt(ColorIds.primaryText))
                }
                // Future rows never show this view. The pending delegate reuses the same layout
                // and puts the date here.
                descriptionText.isVisible = false
            }
        }
    }
}
