/*
 * Binds one loan transaction container row for a RecyclerView. It fills the alias, the decorated
 * description and the formatted amount, and colours the amount by its sign. It builds detail and
 * recipient adapters, hides whichever list is empty, and hides the icon when both lists are
 * hidden. While the item's details are not loaded, it shows the loading animation and asks
 * transactionAction for them.
 */
package loantransactions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.activity.result.ColorIds
import com.calnono.one.domain.common.extension.isPositive
import com.calnono.one.loans.ui.databinding.ViewLoanTransactionDetailContainerItemBinding
import com.calnono.one.presentation.extension.TypeScale
import loan.detail.decorator.LoanCarouselDecorator
import app.loans.transactiondetail.TransactionDetailAdapter
import app.loans.transactiondetail.TransactionDetailListAdapter
import app.resources5.LocalizedStrings
import loans.recipients.LoanRecipientAdapter
import loans.recipients.LoanRecipientDelegate
import loan.transaction.LoanTransactionContainerItem
import app.common.view.formatAmountText
import app.common.view.getColorCompat

class TransactionItemViewHolder(
    private val binding: ViewLoanTransactionDetailContainerItemBinding,
    private val stringLoader: LocalizedStrings,
    private val transactionAction: TransactionItemAction,
    private val decorator: LoanCarouselDecorator?
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: LoanTransactionContainerItem) {
        binding.apply {
            root.tag = item.tag
            firstText.text = item.alias
            // With no decorator the safe call yields null, so the description text is cleared
            // rather than showing the raw description.
            thirdText.text = decorator?.conceptName(item.description)
            secondText.text = item.amount.formatAmountText(typeScale = TypeScale.THREE_QUARTERS_SCALED)

            // Amounts for which isPositive is false take the negative colour.
            if (item.amount.isPositive) {
                secondText.setBackgroundColor(this@TransactionItemViewHolder.getColorCompat(ColorIds.positiveAmount))
            } else {
                secondText.setBackgroundColor(this@TransactionItemViewHolder.getColorCompat(ColorIds.negativeAmount))
            }

            // New adapters are built on every bind, so a recycled holder never keeps lists from
            // its previous item.
            val detailAdapter = TransactionDetailListAdapter(stringLoader)
            detailAdapter.addDelegate(TransactionDetailAdapter(stringLoader))
            firstList.adapter = detailAdapter

            val recipientAdapter = LoanRecipientAdapter(stringLoader)
            recipientAdapter.submitRecipients(LoanRecipientDelegate(stringLoader))
            secondList.adapter = recipientAdapter

            firstList.visibility = if (item.detailList.isNotEmpty()) View.VISIBLE else View.GONE
            secondList.visibility =
                if (item.recipientList.isNotEmpty()) View.VISIBLE else View.GONE

            // The icon is derived from both list visibilities. For example, one detail entry and
            // no recipients leaves the icon visible, while two empty lists hide it.
            icon.visibility =
                if (firstList.visibility == View.GONE && secondList.visibility == View.GONE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            detailAdapter.submitList(item.detailList)
            recipientAdapter.submitList(item.recipientList)

            animation.visibility = if (item.detailLoaded) View.GONE else View.VISIBLE
            // onItemClick runs on every bind while detailLoaded is false. Each rebind of an
            // unloaded item, such as after scrolling back, repeats the request until an item with
            // detailLoaded true is bound.
            if (!item.detailLoaded) transactionAction.onItemClick(item)
        }
    }

}
