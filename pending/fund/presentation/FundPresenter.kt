package fund.presentation

import app.amount.format.AmountFormatter
import app.common.view.formatAmountText
import injection.config.AppScope
import app.funds.carousel.FundCarouselItem
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.domain.common.extension.toAliasCamelCase
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.common.AmountModel
import com.squareup.anvil.annotations.ContributesBinding
import com.calnono.one.pl.data.feature.session.model.FundInfo
import fund.FundModel
import funds.labels.TextKey
import java.math.BigDecimal
import java.util.Date

/**
 * Presentation helpers for fund-related UI components. Provides small
 * formatting and mapping utilities used by view-models and views.
 */
interface FundPresenter {
    /**
     * Returns the fund number to display; unchanged by default.
     */
    fun maskNumber(number: String): String = number

    /**
     * Converts [alias] to camel case, or to an empty string when that yields nothing.
     */
    fun toDisplayAlias(alias: String): String = alias.toAliasCamelCase() ?: ""

    /**
     * Indicates whether discreet mode (privacy) is enabled; off by default.
     */
    fun isDiscreet(): Boolean = false

    /**
     * Formats the number of units as an amount without currency, honouring [discreetMode].
     */
    fun formatUnits(units: Double, discreetMode: Boolean): CharSequence =
        AmountModel(BigDecimal(units.toString())).formatAmountText(
            currencyFormat = CurrencyFormat.NO_CURRENCY,
            discreetMode = discreetMode,
        )

    /**
     * Text shown for a date; by default a fixed label from [stringLoader].
     */
    fun formatDate(date: Date, stringLoader: LocalizedStrings): CharSequence =
        stringLoader.getString(ResourceIds2.fundDateLabel)

    /**
     * Converts a [FundModel] into a view model representation for the carousel.
     */
    fun toViewModel(fundModel: FundModel): FundCarouselItem = with(fundModel) {
        profitability
        valuationDate
        // Profitability is always null here. viewTag comes from formatStatus(null), so it is null
        // unless formatStatus is overridden. The tag is the fixed funds-view label.
        FundCarouselItem(
            identifier = id,
            alias = alias,
            number = number,
            amount = amount,
            profitability = null,
            viewTag = formatStatus(null),
            tag = TextKey.FundsHeaderKey.ZenviVelItem.label.text.toString(),
            hidden = isHidden,
        )
    }

    /**
     * Formats the status for a fund; no status text by default.
     */
    fun formatStatus(fundStatusType: FundInfo?): CharSequence? = null

    /**
     * Formats the amount with the default amount formatting.
     */
    fun formatAmount(units: AmountModel): CharSequence = units.formatAmountText()

    /**
     * Returns the units text; unchanged by default.
     */
    fun formatUnitsString(units: String): String = units

    /**
     * Formats an account number for display; unchanged by default.
     */
    fun formatAccount(accountNumber: String, stringLoader: LocalizedStrings): String = accountNumber

    /**
     * Combines the date and amount into a single string for movements list.
     */
    fun formatDateAndAmount(date: Date, value: AmountModel, stringLoader: LocalizedStrings): String {
        // This goes through formatDate, so an override of formatDate changes this text too.
        val dateStr = formatDate(date, stringLoader)
        // AmountFormatter is used directly, so overriding formatAmount does not affect this
        // string.
        val amountStr = AmountFormatter.formatAmount(value)
        // Date and amount are joined by a single space, e.g. "<date label> <amount>".
        return "$dateStr $amountStr"
    }

    /** Default binding of [FundPresenter]. */
    @AppScope
    @ContributesBinding(AppScope::class)
    class FundPresenterBinding : FundPresenter
}
