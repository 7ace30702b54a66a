/*
 * Fills one payment-plan row from an EasyPayPaymentItemModel: the instalment label, the fee,
 * pending and amortization amounts, the year and day-month dates, and the divider and dashed-line
 * flags. Text comes from LocalizedStrings and dates from TimeManager. The adapter that creates the
 * holder passes in both.
 */
package easypay.detail

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.cards.domain.model.operative.easyPay.EasyPayPaymentItemModel
import com.calnono.one.cards.ui.databinding.ViewEasyPayInputPaymentPlanItemNewBinding
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.strings.StringReplacement
import app.datetime.formatDateText
import extensions.formatAmountText
import app.resources5.LocalizedStrings
import java.util.Locale

class PaymentPlanViewHolder2(
    private val binding: ViewEasyPayInputPaymentPlanItemNewBinding,
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: EasyPayPaymentItemModel, position: Int) {
        binding.apply {
            // feeNumber.first is the template passed to formatString, and feeNumber.second is the
            // number put into it.
            fourthText.text = stringLoader.formatString(
                item.feeNumber.first,
                StringReplacement.forValue().withNumber(item.feeNumber.second)
            )
            // A null amount sets null text, which leaves the view empty. The same holds for the
            // pending and amortization amounts below.
            fifthText.text = item.feeAmount?.formatAmountText(
                typeScale = TypeScale.THREE_QUARTERS_SCALED,
                scaleDecimals = true
            )
            seventhText.text = item.pendingAmount?.formatAmountText()
            secondText.text = item.amortizationAmount?.formatAmountText()
            // Upper-casing and replacing spaces with line breaks stacks a multi-word date
            // vertically. For example, "12 Jan" becomes "12\nJAN".
            eighthText.text = formatDateText(
                timeManager,
                item.nextYear,
                TimeManager.TimeFormat.YYYY,
                stringLoader
            ).uppercase(Locale.getDefault()).replace(" ", "\n")
            thirdText.text =
                timeManager.formatDateText(item.feeDate, TimeManager.TimeFormat.DD_MMM, stringLoader)
                    .uppercase(Locale.getDefault())
                    .replace(" ", "\n")

            // A DATE separator shows both the group and the second divider. Any other type except
            // NORMAL shows only the divider, and NORMAL shows neither.
            group.isVisible = item.separatorType == EasyPayPaymentItemModel.SeparatorType.DATE
            secondDivider.isVisible = item.separatorType != EasyPayPaymentItemModel.SeparatorType.NORMAL

            calendarView.drawLine = item.hasDashedLine
        }
    }
}
