/*
 * Renders account transaction rows in a delegate-based RecyclerView list. The adapter claims
 * positions holding an AccountTransactionInfoItem, inflates one row binding per holder, and passes
 * each bind to the inner TransactionViewHolder together with the AccountsHomeView. The holder
 * writes texts, colours, visibility and accessibility data from the item on each bind, because
 * rows are recycled and would otherwise show values left by an earlier item. Clicks on the whole
 * row and on the logo container go back to AccountsHomeView. The string loader, optional decorator
 * and discreet flag are set at construction and shared by every row.
 */
package app.accounts.delegate

import account.transactions.items.AccountTransactionInfoItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.compose.ui.graphics.Color
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.accounts.decorator.AccountDecorator
import app.activity.result.ColorIds
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.common.view.colorCompat
import app.common.view.formatAmountText
import app.common.view.getColorCompat
import app.common.view.setAccessibilityInfo
import app.common.view.setDefaultThrottledClickListener
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import accessibility.toAnnotatedString
import com.calnono.one.accounts.ui.databinding.ViewAccountsHomeTransactionsItemBinding
import com.calnono.one.accounts.ui.feature.home.AccountsHomeView
import com.calnono.one.domain.common.extension.isPositive
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.strings.StringReplacement
import filteritems.ListItem

class TransactionsAdapter (
    private val stringLoader: LocalizedStrings,
    private val action: AccountsHomeView,
    private val accountDecorator: AccountDecorator?,
    private val discreetMode: Boolean
) : AdapterDelegate<List<ListItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        TransactionViewHolder(
            ViewAccountsHomeTransactionsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            stringLoader,
            accountDecorator,
            discreetMode
        )

    /**
     * Matches by runtime type only, so this delegate gets every position whose item is an
     * AccountTransactionInfoItem; position must be a valid index into items.
     */
    override fun isForViewType(items: List<ListItem>, position: Int): Boolean =
        items[position] is AccountTransactionInfoItem

    /**
     * Both casts depend on isForViewType and onCreateViewHolder above; a holder or item of any
     * other type here would throw ClassCastException.
     */
    override fun bind(
        items: List<ListItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as TransactionViewHolder).bind(items[position] as AccountTransactionInfoItem, action)
    }

    inner class TransactionViewHolder(
        private val binding: ViewAccountsHomeTransactionsItemBinding,
        private val stringLoader: LocalizedStrings,
        private val accountDecorator: AccountDecorator?,
        private val discretMode: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Order matters where later steps read earlier ones: value reads descriptionText.text, and
         * the root content description reads the texts set just above it.
         */
        fun bind(item: AccountTransactionInfoItem, action: AccountsHomeView): Unit = with (binding) {
            arrowIcon.isVisible = item.isShowSeparator
            balanceText.text = item.description
            balanceText.setTextColor(balanceText.colorCompat(ColorIds.textColor))
            // A null or empty concept hides dateText, and orEmpty puts an empty string in it
            // instead of null, so the view holds no text from a recycled row.
            dateText.isVisible = !item.concept.isNullOrEmpty()
            dateText.text = item.concept.orEmpty()
            dateText.setTextColor(dateText.colorCompat(ColorIds.textColor))

            // Any amount for which isPositive is false, not only a negative one, gets
            // negativeColor.
            labelView.highlightedColor = Color(labelView.context.getColorCompat(if(item.amount.isPositive) ColorIds.positiveColor else ColorIds.negativeColor))
            labelView.text = item.amount.formatAmountText(typeScale = TypeScale.THREE_QUARTERS_SCALED).toAnnotatedString()
            labelView.textColor = Color(labelView.context.getColorCompat(ColorIds.textColor))
            // A null decorator makes the comparison null == true, which is false, so the view
            // stays hidden.
            descriptionText.isVisible = accountDecorator?.hasTransactionDetails(item) == true
            descriptionText.text =
                item.availableBalance?.formatAmountText(discreet = discreetMode)

            // Spoken balance part. It is the hidden-balance string in discreet mode, otherwise
            // balanceDescription filled with the text already in descriptionText, and empty when
            // there is no available balance. For example, a balance present with discreetMode
            // false gives the balanceDescription template containing that formatted amount.
            val value = if (item.availableBalance != null) {
                if (discreetMode) stringLoader.getString(ResourceIds.hiddenBalanceDescription)
                else stringLoader.formatString(
                    ResourceIds.balanceDescription,
                    StringReplacement.forValue().withText(descriptionText.text.toString())
                )
            } else {
                ""
            }

            // One combined description lets a screen reader announce the row as a single element:
            // description, concept, amount, then the balance part, each separated by a space.
            root.contentDescription = "${balanceText.text} ${dateText.text} ${labelView.text} ${value.orEmpty()}"

            root.setDefaultThrottledClickListener {
                onTransactionClick(action, item, it)
            }

            // Marking the row clickable and announcing it as a Button makes accessibility services
            // treat the whole row as one action.
            root.isClickable = true
            root.setAccessibilityInfo(ClassName = Button::class.java.name)

            statusText.text = stringLoader.getString(ResourceIds.transactionStatus)
            detailsContainer.isVisible = item.isAccountEasyPayAvailable
            // Shown only when bridaNixInfo and its label are both non-null, yet the label is still
            // passed to localizeText when it is null.
            leftContainer.isVisible = item.bridaNixInfo?.bridaNixLabel != null
            amountText.text = stringLoader.localizeText(item.bridaNixInfo?.bridaNixLabel)

            logoContainer.setDefaultThrottledClickListener {
                onConceptClick(action, item, it)
            }

            // this is the nullable bridaNixInfo. Without it, localizeText receives null.
            with(item.bridaNixInfo) {
                logoContainer.contentDescription = stringLoader.localizeText(this?.bridaNixLabel)
                logoContainer.setAccessibilityInfo(
                    ClassName = Button::class.java.name,
                    isFocusable = true,
                )
            }

            noteText.isVisible = !item.name.isNullOrEmpty()
            noteText.text = item.name.orEmpty()

            // Badge properties change only when there is a decorator and it returns a style. The
            // result is destructured as text, text colour and background colour, and empty text
            // hides the badge.
            accountDecorator?.getStatusLabelStyle(item.accountTransactionModel.status)?.let {
                val (buttonText, textColor, backgroundColor) = it
                if (buttonText.isNotEmpty()) {
                    badgeView.text = buttonText.toAnnotatedString()
                    badgeView.textColor = textColor
                    badgeView.highlightedColor = backgroundColor
                    badgeView.isVisible = true
                } else {
                    badgeView.isVisible = false
                }
            }
        }

        /**
         * Row clicks open the item through showAccountItem.
         */
        private fun onTransactionClick(
            action: AccountsHomeView,
            item: AccountTransactionInfoItem,
            it: View
        ) {
            action.showAccountItem(item)
        }

        /**
         * Logo container clicks go to showAccountHeader with the same item.
         */
        private fun onConceptClick(
            action: AccountsHomeView,
            item: AccountTransactionInfoItem,
            it: View
        ) {
            action.showAccountHeader(item)
        }

    }
}
