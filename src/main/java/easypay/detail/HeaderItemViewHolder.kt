/*
 * Shows a transaction header: the title and subtitle converted to sentence case, and the amount in
 * the three-quarters scaled style.
 */
package easypay.detail

import androidx.recyclerview.widget.RecyclerView
import app.common.view.formatAmountText
import app.resources5.LocalizedStrings
import app.util.android.StringUtils2
import com.calnono.one.cards.ui.databinding.ViewEasyPayInputTransactionDetailHeaderItemNewBinding
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.extension.TypeScale

class HeaderItemViewHolder(
    private val binding: ViewEasyPayInputTransactionDetailHeaderItemNewBinding,
    private val timeManager: TimeManager,
    private val stringLoader: LocalizedStrings
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: EasyPayInputItem.TransactionDetailHeaderItem) {
        binding.thirdText.text = StringUtils2.toSentenceCase(item.title)
        binding.secondText.text = StringUtils2.toSentenceCase(item.subtitle)
        // A null amount sets null text, which empties the view instead of leaving a recycled row's
        // previous amount.
        binding.firstText.text = item.amount?.formatAmountText(typeScale = TypeScale.THREE_QUARTERS_SCALED)
    }

}
