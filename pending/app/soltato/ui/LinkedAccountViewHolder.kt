/*
 * Fills one loan account row. It writes the sentence-cased alias, the IBAN passed through
 * IbanFormatter.maskedLastFour, and the available balance formatted at half scale into the row's
 * text views. It also makes the card call onClick with that same account.
 */
package app.soltato.ui

import androidx.recyclerview.widget.RecyclerView
import app.common.view.IbanFormatter
import app.common.view.formatAmountForDisplay
import app.common.view.setDefaultThrottledClickListener
import app.util.android.sentenceCase
import com.calnono.one.loans.ui.databinding.ViewValviTixItemBinding
import com.calnono.one.presentation.extension.TypeScale
import loan.model.LoanAccountModel

internal class LinkedAccountViewHolder(
    private val binding: ViewValviTixItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: LoanAccountModel, onClick: (LoanAccountModel) -> Unit) {
        with(binding) {
            fourthText.text = item.alias.sentenceCase()
            secondText.text = IbanFormatter.maskedLastFour(item.iban)
            firstText.text = item.availableBalance.formatAmountForDisplay(typeScale = TypeScale.HALF_SCALED)
            card.setDefaultThrottledClickListener { onClick(item) }
        }
    }
}
