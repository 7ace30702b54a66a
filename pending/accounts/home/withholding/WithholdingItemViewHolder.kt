/*
 * Fills one withholding concept row from a ConceptWithholdingItem. It sets the concept text,
 * styled and cleaned by AccountDecorator, and the formatted amount. When a payment date exists, it
 * also sets a localized sentence holding that date, built with TimeManager-based formatters.
 */
package accounts.home.withholding

import androidx.recyclerview.widget.RecyclerView
import app.accounts.decorator.AccountDecorator
import app.billing.withholding.ConceptWithholdingItem
import app.common.view.formatAmountText
import app.common.view.setGone
import app.common.view.setVisible
import app.datetime.formatDateText
import app.datetime.shortMonthName
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.accounts.ui.databinding.ViewAccountsHomeWithholdingItemBinding
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.strings.StringReplacement

class WithholdingItemViewHolder(
    private val binding: ViewAccountsHomeWithholdingItemBinding,
    private val timeManager: TimeManager,
    private val stringLoader: LocalizedStrings,
    private val accountDecorator: AccountDecorator
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Every view is written on each call, including the date container's visibility, so a recycled
     * holder never shows the previous item's date.
     */
    fun bind(item: ConceptWithholdingItem) = with(binding) {
        accountDecorator.styleWithholdingLabel(thirdText)
        thirdText.text = accountDecorator.cleanValue(value = item.concept)
        firstText.text = item.amount.formatAmountText()
        // run executes only for a non-null paymentDate. Its lambda ends in an assignment and
        // yields Unit, so the elvis branch that hides the container runs only when the date is
        // null.
        item.paymentDate?.run {
            container.setVisible()
            // The date replacement is three separately formatted parts: day, short month name and
            // year, joined by single spaces in that order.
            amountText.text = stringLoader.formatString(
                id = ResourceIds2.withholdingPaymentDate,
                replacements = arrayOf(
                    StringReplacement.forDate().withText(
                        "${formatDateText(
                            timeManager = timeManager,
                            date = this,
                            format = TimeManager.TimeFormat.D,
                            stringLoader = stringLoader
                        )} ${shortMonthName(
                            timeManager = timeManager,
                            date = this,
                            stringLoader = stringLoader
                        )} ${formatDateText(
                            timeManager = timeManager,
                            date = this,
                            format = TimeManager.TimeFormat.YYYY,
                            stringLoader = stringLoader
                        )}"
                    )
                )
            )
        } ?: container.setGone()
    }

}
