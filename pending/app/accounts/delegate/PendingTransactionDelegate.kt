/*
 * Renders pending-transaction rows using the same layout as future rows. Here the title font is
 * applied to the description, the date goes into descriptionText, and a combined content
 * description is built for the whole row. When isPendingDetailAvailable is set, the row becomes
 * clickable and opens the item through AccountsHomeView.showAccountItem. The action comes from the
 * delegate and is passed into every bind.
 */
package app.accounts.delegate

import accessibility.toAnnotatedString
import account.transactions.items.AccountPendingTransactionItem
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.compose.ui.graphics.Color
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.accounts.decorator.AccountDecorator
import app.activity.result.ColorIds
import app.activity.result.IdIds
import app.common.view.getColorCompat
import app.common.view.getColorInt
import app.common.view.setAccessibilityInfo
import app.common.view.setDefaultThrottledClickListener
import app.common.view.toComposeAmountText
import app.resources5.LocalizedStrings
import com.calnono.one.accounts.ui.databinding.ViewAccountsHomeTransactionsItemBinding
import com.calnono.one.accounts.ui.feature.home.AccountsHomeView
import com.calnono.one.domain.common.extension.isPositive
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.extension.TypeScale
import filteritems.ListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * isPendingDetailAvailable is fixed for the delegate's lifetime, so all of its rows are either
 * clickable or not.
 */
class PendingTransactionDelegate(
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager,
    private val isPendingDetailAvailable: Boolean,
    private val action: AccountsHomeView,
    private val accountDecorator: AccountDecorator
) : AdapterDelegate<List<ListItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PendingTransactionViewHolder(
            ViewAccountsHomeTransactionsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            stringLoader,
            timeManager,
            accountDecorator
        )
    }

    override fun isForViewType(items: List<ListItem>, position: Int): Boolean {
        return items[position] is AccountPendingTransactionItem
    }

    override fun bindViewHolder(
        items: List<ListItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as PendingTransactionViewHolder).bindPendingItem(items[position] as AccountPendingTransactionItem, action)
    }

    inner class PendingTransactionViewHolder(
        private val binding: ViewAccountsHomeTransactionsItemBinding,
        private val stringLoader: LocalizedStrings,
        private val timeManager: TimeManager,
        private val accountDecorator: AccountDecorator
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindPendingItem(item: AccountPendingTransactionItem, action: AccountsHomeView) {
            binding.apply {
                val amount = item.amount
                arrowIcon.isVisible = item.showSeparator
                balanceText.apply {
                    // The font is set on every bind rather than once when the holder is created.
                    typeface = ResourcesCompat.getFont(
                        context,
                        IdIds.titleFont
                    )
                    setTextColor(getColorCompat(ColorIds.primaryText))
                    text = item.description
                }
                labelView.apply {
                    // Amounts not reported as positive use the negative colour.
                    this.highlightedColor = Color(
                        context.getColorInt(
                            if (amount.isPositive) {
                                ColorIds.positiveAmount
                            } else {
                                ColorIds.negativeAmount
                            }
                        )
                    )
                    this.textColor = Color(context.getColorInt(ColorIds.primaryText))
                    this.text = amount.toComposeAmountText(typeScale = TypeScale.THREE_QUARTERS_SCALED)
                        .toAnnotatedString()
                }
                // Unlike future rows, pending rows use this view for the item's date.
                descriptionText.apply {
                    setTextColor(getColorCompat(ColorIds.primaryText))
                    text = item.date
                }
                dateText.apply {
                    // An empty or null concept hides the line and clears stale text.
                    isVisible = item.concept.isNullOrEmpty().not()
                    text = item.concept.orEmpty()
                    setTextColor(getColorCompat(ColorIds.primaryText))
                }
                root.apply {
                    // This reads back from the views, so it must run after they are filled. The
                    // order is description, concept, amount, then date. For example, "Rent" with
                    // an empty concept, "-500" and "Today" gives "Rent  -500 Today", with a double
                    // space.
                    contentDescription = balanceText.text.toString() +
                            " " + dateText.text.toString() +
                            " " + labelView.text +
                            " " + descriptionText.text

                    // When the flag is false, no listener is attached and the row is not marked
                    // clickable.
                    if (isPendingDetailAvailable) {
                        // The lambda captures the item of this bind, so a tap opens the row's
                        // current transaction.
                        setDefaultThrottledClickListener {
                            action.showAccountItem(item)
                        }
                        isClickable = true
                        // Passes Button's class name as the row's accessibility class.
                        setAccessibilityInfo(className = Button::class.java.name)
                    }
                }
            }
        }
    }
}
