/*
 * Supplies Poland-specific formatting and content for the loan carousel, and Anvil binds it as the
 * app-scope LoanCarouselDecorator. Amounts are forced negative, and account numbers and loan ids
 * are formatted as Polish IBANs. Category titles are resolved to text. getCarouselSdui turns a
 * loan's detail into one composed section per sub-loan, with a row for each field that is present.
 * Date rows pair visible text with a long spoken form, and the rate row pairs five-decimal text
 * with a default-format description.
 */
package cymeto

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.utils.IbanConstants
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.loans.domain.usecase.detail.LoanWithDetail
import com.calnono.one.pl.loans.domain.navigation.provider.UncategorizedShortcutsSection
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.strings.StringReplacement
import com.calnono.one.ui.compose.extension.formatDate
import com.calnono.one.ui.compose.text.stringloader.StringLoader as ComposeStringLoader
import com.squareup.anvil.annotations.ContributesBinding
import currency.format.CurrencyFormatOptions
import loan.detail.decorator.LoanCarouselDecorator
import injection.config.AppScope
import formatting.formatAmount
import app.common.view.formatDecimal
import app.format.IbanFormatter
import java.math.BigDecimal
import javax.inject.Inject
import loandetail.Composer
import loandetail.LoanDetailListener
import loandetail.LoanDetailRow
import loandetail.LoanDetailTitle
import app.loan.model.InterestRate
import resources.LoanStringsRes
import app.resources5.LocalizedStrings
import zl.navigation.categories.OtherCategory
import shortcuts.ShortcutGroup.NavigationCategory

@ContributesBinding(AppScope::class, boundType = LoanCarouselDecorator::class)
class PolandCymeTo @Inject constructor(
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager,
    private val formatter: IbanFormatter,
    private val coreConfig: CurrencyFormatOptions,

    ) : LoanCarouselDecorator {

    override fun getStringLoader(): LocalizedStrings = stringLoader
    override fun getTimeManager(): TimeManager = timeManager
    override fun isCompact(): Boolean = false

    override fun getAmountModel(amountModel: AmountModel): AmountModel {
        // Forces every amount to zero or below whatever its input sign: 150.00 becomes -150.00 and
        // -20.00 stays -20.00, and only value is replaced in the copy.
        return amountModel.copy(value = amountModel.value.abs().negate())
    }

    override fun getCategoryTitleResId(category: NavigationCategory?): String? {
        // Null and unknown categories give an empty string, as does an uncategorized section with
        // no name, so this never returns null despite the nullable type.
        return when (category) {
            is UncategorizedShortcutsSection -> category.section ?: ""
            is OtherCategory -> getStringLoader().getString(LoanStringsRes.Other).toString()
            else -> ""
        }
    }

    // Date format used for the row descriptions
    private fun getAccessibilityTimeFormat(): TimeManager.TimeFormat {
        return TimeManager.TimeFormat.DD_MMMM_YYYY
    }

    override fun getEmptyText(): CharSequence? {
        return getStringLoader().getString(LoanStringsRes.NoDelinquentLoans)
    }

    override fun formatAccountNumber(accountNumber: String): String {
        // Account numbers go through the same Polish IBAN formatting as loan ids.
        return formatLoanId(accountNumber)
    }

    override fun formatConcept(concept: String): String {
        // Concepts are shown exactly as received.
        return concept
    }

    override fun formatLoanId(loanId: String): String {
        // Formatting is delegated to IbanFormatter with Poland's country code, so every id is
        // formatted as a Polish account number.
        return formatter.format(loanId, IbanConstants.Countries.POLAND.code)
    }

    override fun getCarouselSdui(loanData: LoanWithDetail?, listener: LoanDetailListener): List<Composer> {
        // A missing loan, or a loan without detail, yields an empty list rather than an empty
        // section.
        loanData ?: return emptyList()
        val detail = loanData.detail ?: return emptyList()

        // One Composer per sub-loan, all keyed "loan_section_button", so an empty subLoans list
        // gives no sections. The title uses the sub-loan's own alias and falls back to the parent
        // loan's alias only when the sub-loan has none.
        return detail.subLoans.map { subLoan ->
            Composer("loan_section_button") { _, _, _ ->
                LoanDetailTitle(subLoan.alias ?: loanData.model.alias, "loan_alias")
                // Each row below is emitted only when its value is non-null, so a sub-loan's
                // section lists just the fields it has, in this fixed order.
                subLoan.seedAmount?.let { seedAmount ->
                    LoanDetailRow(
                        ComposeStringLoader.getString(LoanStringsRes.SeedAmount),
                        formatAmount(seedAmount),
                        "loan_seed_amount"
                    )
                }
                // The rate is cast to InterestRate.Value. The cast also smart-casts interestRate,
                // which lets the content description read rate directly.
                subLoan.interestRate?.let { interestRate ->
                    LoanDetailRow(
                        ComposeStringLoader.getString(LoanStringsRes.InterestRate),
                        formatRate((interestRate as InterestRate.Value).rate, coreConfig),
                        "loan_interest_rate",
                        contentDescription = formatDefaultRate(interestRate.rate).toString()
                    )
                }
                subLoan.currentInterestAmount?.let { currentInterestAmount ->
                    LoanDetailRow(
                        ComposeStringLoader.getString(LoanStringsRes.CurrentInterestAmount),
                        formatAmount(currentInterestAmount),
                        "loan_current_interest_amount"
                    )
                }
                // Date rows show getTimeFormat text on screen and use the DD_MMMM_YYYY form from
                // getAccessibilityTimeFormat as their content description.
                subLoan.lastOperationDate?.let { date ->
                    LoanDetailRow(
                        ComposeStringLoader.getString(LoanStringsRes.LastOperationDate),
                        formatDate(getTimeManager(), date, getTimeFormat()),
                        "loan_last_operation_date",
                        contentDescription = formatDate(getTimeManager(), date, getAccessibilityTimeFormat())
                    )
                }
                // The next installment date comes from the parent detail, so the same row repeats
                // in every sub-loan's section.
                detail.nextInstallmentDate?.let { date ->
                    LoanDetailRow(
                        ComposeStringLoader.getString(LoanStringsRes.NextInstallmentDate),
                        formatDate(getTimeManager(), date, getTimeFormat()),
                        "loan_date_next_installment",
                        contentDescription = formatDate(getTimeManager(), date, getAccessibilityTimeFormat())
                    )
                }
                subLoan.openingDate?.let { date ->
                    LoanDetailRow(
                        ComposeStringLoader.getString(LoanStringsRes.OpeningDate),
                        formatDate(getTimeManager(), date, getTimeFormat()),
                        "loan_opening_date",
                        contentDescription = formatDate(getTimeManager(), date, getAccessibilityTimeFormat())
                    )
                }
                // This is the only row marked isLast, so a section ends with a flagged row only
                // when an expiration date exists.
                subLoan.currentExpirationDate?.let { date ->
                    LoanDetailRow(
                        ComposeStringLoader.getString(LoanStringsRes.CurrentExpiration),
                        formatDate(getTimeManager(), date, getTimeFormat()),
                        "loan_current_expiration",
                        contentDescription = formatDate(getTimeManager(), date, getAccessibilityTimeFormat()),
                        isLast = true
                    )
                }
            }
        }
    }

    /**
     * If formatDecimal already produced a percent sign, the text is used as is. Otherwise the
     * number is inserted as the value of the RatePercent string.
     */
    fun formatRate(rate: BigDecimal, coreConfig: CurrencyFormatOptions): CharSequence {
        val formatted = formatDecimal(rate, TypeFormat.FIVE_DECIMAL)
        return if (formatted.contains("%")) {
            formatted
        } else {
            getStringLoader().formatString(LoanStringsRes.RatePercent, StringReplacement.forValue().withText(formatted))
        }
    }

    // Same as formatRate, but with the default number format
    private fun formatDefaultRate(rate: BigDecimal): CharSequence {
        // Only the number format differs from formatRate, so the spoken rate may carry different
        // digits than the five-decimal text shown on screen.
        val formatted = formatDecimal(rate, TypeFormat.DEFAULT)
        return if (formatted.contains("%")) {
            formatted
        } else {
            getStringLoader().formatString(LoanStringsRes.RatePercent, StringReplacement.forValue().withText(formatted))
        }
    }
}
