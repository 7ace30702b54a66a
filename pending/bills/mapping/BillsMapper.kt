/*
 * Turns GarvoVanMerchant lists and monthly summaries into the view data used by the home bill
 * list, the merchant carousel and the summary screens, and builds localized multi-line texts for
 * them. Each mapper is a pure map over its input. Missing amounts are replaced by default
 * AmountModel values, so the views never receive null amounts. Logo paths become icon URLs that
 * depend on whether the merchant is inactive.
 */
package bills.mapping

import app.syvonix.home.HomeMerchantItemData
import app.syvonix.home.SummaryHeaderData
import app.calnotra.MerchantItemData
import app.common.view.IconUrls
import app.common.view.NumberSigns
import app.common.view.formatAmountText
import app.model.billing.GarvoVanMerchant
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import app.summary.IconSummaryData
import bills.GarvoVanMonthlySummaryModel as MonthlySummaryModel
import com.calnono.one.garvovan.domain.model.PeriodicityTypeModel
import com.calnono.one.garvovan.domain.model.NordaRelType
import com.calnono.one.garvovan.ui.feature.detail.carousel.MerchantCarouselItem
import com.calnono.one.domain.common.extension.absoluteAmount
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.strings.StringReplacement
import help.periodicity.PeriodicityProvider
import java.math.BigDecimal
import java.util.Date
import java.util.Locale
import galvaro.GalvaRoItem

/**
 * Because the when is used as an expression over the enum plus null, adding a PeriodicityTypeModel
 * constant will not compile until it gets a branch here. A null periodicity maps to the "none"
 * label.
 */
fun periodicityToLabelRes(periodicity: PeriodicityTypeModel?): Int = when (periodicity) {
    PeriodicityTypeModel.MONTHLY -> ResourceIds.periodicityMonthly
    PeriodicityTypeModel.BIMONTHLY -> ResourceIds.periodicityBimonthly
    PeriodicityTypeModel.QUARTERLY -> ResourceIds.periodicityQuarterly
    PeriodicityTypeModel.TRIANNUAL -> ResourceIds.periodicityTriannual
    PeriodicityTypeModel.BIANNUAL -> ResourceIds.periodicityBiannual
    PeriodicityTypeModel.ANNUAL -> ResourceIds.periodicityAnnual
    PeriodicityTypeModel.INACTIVE -> ResourceIds.periodicityInactive
    null -> ResourceIds.periodicityNone
}

private fun formatDate(
    date: Date,
    garvoVanDecorator: PeriodicityProvider,
): CharSequence = garvoVanDecorator.formatDate(date)

/**
 * The name line is always written. The amount, periodicity and next-payment lines are added only
 * when their values exist, and each line ends with a newline, so a merchant with just a name and a
 * periodicity yields two lines followed by a trailing newline.
 */
fun GarvoVanMerchant.buildDetailText(
    stringLoader: LocalizedStrings,
    garvoVanDecorator: PeriodicityProvider,
): String = buildString {
    append(
        stringLoader.formatString(
            ResourceIds.detailNameLabel,
            StringReplacement.forValue().withText(name),
        ),
    )
    appendLine()

    currentMonthAmount?.let { amount ->
        val absoluteAmount = amount.absoluteAmount() ?: return@let
        val formatted = absoluteAmount.formatAmountText()
        append(
            stringLoader.formatString(
                ResourceIds.detailAmountLabel,
                StringReplacement.forValue().withText(formatted),
            ),
        )
        appendLine()
    }

    periodicity?.let { periodicity ->
        val label = stringLoader.getString(periodicityToLabelRes(periodicity))
        append(
            stringLoader.formatString(
                ResourceIds.detailPeriodicityLabel,
                StringReplacement.forValue().withText(label),
            ),
        )
        appendLine()
    }

    // Unlike the other lines, the date goes in through a date replacement, and its text comes from
    // the PeriodicityProvider's formatter.
    nextPaymentDate?.let { date ->
        append(
            stringLoader.formatString(
                ResourceIds.detailNextPaymentLabel,
                StringReplacement.forDate().withText(formatDate(date, garvoVanDecorator)),
            ),
        )
        appendLine()
    }
}

/**
 * Always writes four "label: value" lines. The card line shows "**" followed by the last four
 * characters of the card number.
 */
fun GalvaRoItem.buildSummaryText(
    stringLoader: LocalizedStrings,
    garvoVanDecorator: PeriodicityProvider,
): String = buildString {
    appendLine("${stringLoader.getString(ResourceIds.summaryDescriptionLabel)}: ${description}")
    appendLine("${stringLoader.getString(ResourceIds.summaryAmountLabel)}: ${amount?.formatAmountText()}")
    appendLine("${stringLoader.getString(ResourceIds.summaryCardLabel)}: **${cardNumber?.takeLast(4)}")
    appendLine("${stringLoader.getString(ResourceIds.summaryDateLabel)}: ${transactionDate}")
}

/**
 * For example, "1234567890" becomes "*7890". takeLast returns the whole string when it has fewer
 * than four characters, so "12" becomes "*12".
 */
fun String.maskLastFour(): String = "*${takeLast(4)}"

/**
 * The last-payment text is built only when both the difference amount and the last payment date
 * are present; otherwise lastPaymentFormattedDate is null.
 */
fun List<GarvoVanMerchant>.toBillItems(
    timeManager: TimeManager,
    stringLoader: LocalizedStrings,
): List<HomeMerchantItemData> = map { merchant ->
    HomeMerchantItemData(
        id = merchant.id,
        name = merchant.name,
        periodicity = merchant.periodicity,
        currentMonthAmount = merchant.currentMonthAmount ?: AmountModel(),
        logoUrl = merchant.logo?.let {
            IconUrls.merchantIconUrl(it, !merchant.isInactive)
        },
        isActive = merchant.isActive,
        isPaused = merchant.isPaused,
        lastPaymentDifferenceAmount = merchant.lastPaymentDifferenceAmount,
        lastPaymentFormattedDate = merchant.lastPaymentDifferenceAmount?.let { difference ->
            merchant.lastPaymentDate?.let { date ->
                // The text depends on the sign of the difference; the amount itself is shown unsigned
                val textRes = if (NumberSigns.isPositive(difference.value)) {
                    // When isPositive is false, the decrease text is chosen instead.
                    ResourceIds.lastPaymentIncreaseText
                } else {
                    ResourceIds.lastPaymentDecreaseText
                }
                val amountReplacement = StringReplacement.forValue()
                    .withText(difference.absoluteAmount().formatAmountText())
                val monthReplacement = StringReplacement.forValue()
                // The full month name is formatted with MMMM, and its first character is
                // uppercased with Locale.ROOT, so "march" becomes "March" whatever the device
                // locale.
                val month = timeManager.fromDateToString(date, TimeManager.TimeFormat.MMMM)
                    .replaceFirstChar { it.uppercase(Locale.ROOT) }
                // The amount replacement is passed before the month replacement.
                stringLoader.formatString(textRes, amountReplacement, monthReplacement.withText(month)).toString()
            }
        },
    )
}

/**
 * needRequestFocus is true only for merchants whose id equals selectedMerchantId. With no match,
 * no item asks for focus; with duplicate ids, every match does. The current-year and last-year
 * amounts also default to AmountModel().
 */
fun List<GarvoVanMerchant>.toCarouselItems(
    selectedMerchantId: String,
): List<MerchantCarouselItem> = map { merchant ->
    MerchantCarouselItem(
        id = merchant.id,
        name = merchant.name,
        logo = merchant.logo?.let {
            IconUrls.merchantIconUrl(it, !merchant.isInactive)
        },
        currentMonthAmount = merchant.currentMonthAmount ?: AmountModel(),
        periodicity = merchant.periodicity,
        isActive = merchant.isActive,
        isPaused = merchant.isPaused,
        lastPaymentDate = merchant.lastPaymentDate,
        lastPaymentDifferenceAmount = merchant.lastPaymentDifferenceAmount,
        nextPaymentDate = merchant.nextPaymentDate,
        currentYearAmount = merchant.currentYearAmount ?: AmountModel(),
        lastYearAmount = merchant.lastYearAmount ?: AmountModel(),
        merchantType = merchant.merchantType,
        paymentMethods = merchant.paymentMethods,
        firstPaymentDate = merchant.firstPaymentDate,
        subscriptionType = merchant.subscriptionType,
        cancelMerchantUrl = merchant.cancelMerchantUrl,
        renewInDays = merchant.renewInDays,
        needRequestFocus = merchant.id == selectedMerchantId,
    )
}

/**
 * Unlike the other mappers, a missing lastYearAmount becomes an explicit zero in euros, and the
 * logo is passed through as is instead of being turned into an icon URL.
 */
fun List<GarvoVanMerchant>.toSummaryItems(): List<MerchantItemData> = map { merchant ->
    MerchantItemData(
        id = merchant.id,
        name = merchant.name,
        periodicity = merchant.periodicity,
        lastYearAmount = merchant.lastYearAmount ?: AmountModel(BigDecimal.valueOf(0.0), CurrencyModel.EURO),
        logo = merchant.logo,
        isInactive = merchant.isInactive,
        isActive = merchant.isActive,
        isPaused = merchant.isPaused,
    )
}

fun MonthlySummaryModel.toDetailModel(nordaRel: NordaRelType?): SummaryHeaderData {
    val date = this.date
    val monthAmount = this.monthAmount
    val annualAmount = this.annualAmount
    // When merchantsRemaining is 0, up to six icons are kept; otherwise five are kept. For
    // example, with six retailers the result is six icons if merchantsRemaining is 0 and five if
    // it is 2.
    val merchants = retailers
        .take(if (merchantsRemaining == 0) 6 else 5)
        .map { IconSummaryData(it.name, it.logo?.let { logo -> IconUrls.summaryIconUrl(logo) }) }
    return SummaryHeaderData(
        date = date,
        monthAmount = monthAmount,
        merchants = merchants,
        merchantsRemaining = merchantsRemaining,
        lastPaymentDifferenceAmount = lastPaymentDifferenceAmount,
        annualAmount = annualAmount,
        nordaRel = nordaRel ?: NordaRelType.LAST_30_DAYS,
    )
}
