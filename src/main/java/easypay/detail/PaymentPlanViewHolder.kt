/*
 * Fills one instalment row of a payment plan. It sets the fee label with its number, the fee,
 * pending and amortization amounts, the year text, a stacked fee date, and the separator and
 * dashed line state.
 */
package easypay.detail

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.common.view.formatAmountText
import app.datetime.formatDateText
import app.resources5.LocalizedStrings
import com.calnono.one.cards.domain.model.operative.easyPay.EasyPayPaymentItemModel
import com.calnono.one.cards.ui.databinding.ViewEasyPayInputPaymentPlanItemNewBinding
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.strings.StringReplacement
import java.util.Locale

class PaymentPlanViewHolder(
    private val binding: ViewEasyPayInputPaymentPlanItemNewBinding,
    private val timeManager: TimeManager,
    private val stringLoader: LocalizedStrings
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: EasyPayInputItem.TransactionDetailPlanItem) {
        binding.apply {
            // Inside item.apply the item is the nearest receiver, so a member of the item with the
            // same name as a binding view would shadow that view.
            item.apply {
                // feeNumber holds the label resource and the number put into it
                fourthText.text = stringLoader.formatString(
                    feeNumber.first,
                    StringReplacement.forNumber().withNumber(feeNumber.second)
                )

                // Only the fee amount uses the scaled style; the pending and
                // amortization amounts use default formatting.
                fifthText.text = feeAmount?.formatAmountText(typeScale = TypeScale.THREE_QUARTERS_SCALED)

                seventhText.text = pendingAmount?.formatAmountText()

                secondText.text = amortizationAmount?.formatAmountText()

                eighthText.text = nextYear

                // The day-and-month text is uppercased in the device locale, and every space
                // becomes a line break, which stacks the parts vertically.
                thirdText.text =
                    timeManager.formatDateText(feeDate, TimeManager.TimeFormat.DD_MMM, stringLoader)
                        .uppercase(Locale.getDefault())
                        .replace(" ", "\n")

                // A DATE separator shows the group, NORMAL shows the second divider, and any other
                // type hides both.
                group.isVisible = separatorType == EasyPayPaymentItemModel.SeparatorType.DATE

                secondDivider.isVisible = separatorType == EasyPayPaymentItemModel.SeparatorType.NORMAL

                calendarView.drawLine = hasDashedLine
            }
        }
    }
}
