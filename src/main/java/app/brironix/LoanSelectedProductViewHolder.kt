/*
 * Fills one loan row from a LoanOperativeModel and routes taps on its card to the adapter's
 * callback.
 */
package app.brironix

import androidx.recyclerview.widget.RecyclerView
import app.common.view.formatAmountText
import app.common.view.setDefaultThrottledClickListener
import app.loan2.LoanOperativeModel
import app.util.android.StringUtils2
import com.calnono.one.loans.ui.databinding.ViewLoanSelectedProductItemBinding

class LoanSelectedProductViewHolder(
    private val binding: ViewLoanSelectedProductItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: LoanOperativeModel,
        screen: String,
        onClick: (LoanOperativeModel) -> Unit,
    ) {
        with(binding) {
            // The tag joins the screen name and a fixed suffix; for example, screen "home" gives
            // "homeViewSelectedLoan".
            root.tag = "${screen}ViewSelectedLoan"

            fourthText.text = StringUtils2.toSentenceCase(item.alias).orEmpty()
            // A null contractDescription becomes an empty string; otherwise surrounding whitespace
            // is trimmed.
            secondText.text = item.contractDescription?.trim()?.toString().orEmpty()
            firstText.text = item.balance.formatAmountText()

            // Set on each bind with the item being bound, so a recycled card gets a listener for
            // its new item.
            card.setDefaultThrottledClickListener {
                onClick(item)
            }
        }
    }
}
