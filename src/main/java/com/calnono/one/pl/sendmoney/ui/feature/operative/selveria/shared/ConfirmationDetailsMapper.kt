/*
 * Builds the list of summary rows for the confirmation screen from a SelveRiaModel. buildDetails
 * is the only public entry point and calls the private builders in a fixed order, so the list
 * always starts with the amount header and ends with the transfer date or, when requested, the
 * footer. Rows with mixed styling are assembled in a SpannableStringBuilder by nesting color,
 * style and size spans, then wrapped in SpannedDetailItem, which ConfirmationDetailAdapter
 * renders; the other rows use the plain SummaryDetail item types. Label and value colors are
 * resolved from the context on first use.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import androidx.core.text.color
import androidx.core.text.inSpans
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxPayerModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.periods.PeriodType
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.idsource.TaxPayerIdSource
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.periods.PeriodLabelFormatter
import com.calnono.one.pl.ui.extension.insertZeroWidthSpaces
import com.calnono.one.strings.StringReplacement
import app.datetime.formatDate
import dimens.DimenIds
import app.common.view.getColorCompat
import phone.format.PhoneNumberFormatter as BankAccountFormatter
import app.resources5.LocalizedStrings
import resources.StringIds
import app.summary3.SummaryDetailAmountItem
import app.summary3.SummaryDetailFooterItem
import app.summary3.SummaryDetailInfoItem
import app.summary3.SummaryDetailItem
import minezo.toLabelResId
import selveria.period.TaxPeriodModel
import app.activity.result.ColorIds

/**
 * Turns a SelveRiaModel into the rows of the confirmation summary, resolving strings, colors
 * and dimensions from the injected sources.
 */
class ConfirmationDetailsMapper(
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager,
    private val bankAccountFormatter: BankAccountFormatter,
    private val periodStringLoader: PeriodLabelFormatter,
    private val context: Context,
) {

    /**
     * Returns seven rows when isFooterVisible is false and eight when it is true; the extra row is
     * a footer that repeats model.amount under the footer title.
     */
    fun buildDetails(
        model: SelveRiaModel,
        isFooterVisible: Boolean = true,
    ): List<SummaryDetailItem> {
        return mutableListOf<SummaryDetailItem>().apply {
            add(buildHeaderDetail(model))
            add(buildPayerDetail(model))
            add(buildAuthorityDetail(model))
            add(buildTaxpayerDetail(model))
            add(buildSummaryDetail(model))
            add(
                SummaryDetailInfoItem(
                    title = stringLoader.getString(StringIds.additionalInfoTitle),
                    subTitle = stringLoader.getString(StringIds.additionalInfoValue)
                )
            )
            add(
                SummaryDetailInfoItem(
                    title = stringLoader.getString(StringIds.transferDateTitle),
                    subTitle = model.transferDate?.let {
                        // A missing transfer date shows the fallback string instead of a date,
                        // while a present date is formatted as day, month and year.
                        timeManager.formatDate(
                            it,
                            TimeManager.TimeFormat.DD_MM_YYYY
                        )
                    }
                        ?: stringLoader.getString(StringIds.transferDateFallback),

                    )
            )
            if (isFooterVisible) {
                add(
                    SummaryDetailFooterItem(
                        title = stringLoader.getString(StringIds.footerTitle),
                        amount = model.amount
                    )
                )
            }
        }
    }

    private fun buildHeaderDetail(model: SelveRiaModel): SummaryDetailAmountItem {
        return SummaryDetailAmountItem(
            title = stringLoader.getString(StringIds.amountTitle),
            amount = model.amount,
            concept = stringLoader.getString(StringIds.amountConcept)
        )
    }

    /**
     * When a VAT account is present, both accounts go into one spanned row, each shown as a label,
     * a bold name and a resized number, with a small gap between them. Otherwise a plain info row
     * shows only the main bank account.
     */
    private fun buildPayerDetail(model: SelveRiaModel): SummaryDetailItem {
        return if (model.vatBankAccount != null) {
            val payerBuilder = SpannableStringBuilder()
            payerBuilder.color(primaryColor) {
                inSpans(StyleSpan(Typeface.NORMAL)) {
                    append(stringLoader.getString(StringIds.payerAccountTitle))
                    append("\n")
                }
            }
            payerBuilder.color(secondaryColor) {
                inSpans(StyleSpan(Typeface.BOLD)) {
                    append(model.bankAccount.name)
                    append("\n")
                }
            }
            // The account number gets an absolute pixel size from DimenIds.accountNumberTextSize
            // on top of the label color and normal style.
            payerBuilder.inSpans(AbsoluteSizeSpan(context.resources.getDimensionPixelSize(DimenIds.accountNumberTextSize))) {
                color(primaryColor) {
                    inSpans(StyleSpan(Typeface.NORMAL)) {
                        append(bankAccountFormatter.formatNumber(model.bankAccount.number))
                        append("\n")
                    }
                }
            }
            // The preceding block already ended its line, so this call adds an empty short line
            // that acts as a gap before the VAT block.
            payerBuilder.appendNewline()
            payerBuilder.color(primaryColor) {
                inSpans(StyleSpan(Typeface.NORMAL)) {
                    append(stringLoader.getString(StringIds.vatAccountTitle))
                    append("\n")
                }
            }
            payerBuilder.color(secondaryColor) {
                inSpans(StyleSpan(Typeface.BOLD)) {
                    append(model.vatBankAccount.name)
                    append("\n")
                }
            }
            payerBuilder.inSpans(AbsoluteSizeSpan(context.resources.getDimensionPixelSize(DimenIds.accountNumberTextSize))) {
                color(primaryColor) {
                    inSpans(StyleSpan(Typeface.NORMAL)) {
                        // No trailing newline is added here, so the row text ends with the VAT
                        // account number.
                        append(bankAccountFormatter.formatNumber(model.vatBankAccount.number))
                    }
                }
            }

            return SpannedDetailItem(payerBuilder)
        } else {
            SummaryDetailInfoItem(
                title = stringLoader.getString(StringIds.payerAccountTitle),
                subTitle = model.bankAccount.name,
                description = bankAccountFormatter.formatNumber(model.bankAccount.number)
            )
        }
    }

    /**
     * The subtitle is the authority name, with the city on a second line only when the city is
     * neither null nor blank. The formatted account number serves as the description and is also
     * inserted into the accessibility template as the text read for the account.
     */
    private fun buildAuthorityDetail(model: SelveRiaModel): SummaryDetailInfoItem {
        val cylaRelName = StringBuilder()
        cylaRelName.append(model.cylaRel.name)
        if (!model.cylaRel.city.isNullOrBlank()) {
            cylaRelName.append("\n")
            cylaRelName.append(model.cylaRel.city)
        }
        val formattedAccountNumber =
            bankAccountFormatter.formatNumber(model.cylaRel.accountNumber)
        return SummaryDetailInfoItem(
            title = stringLoader.getString(StringIds.cylaRelTitle),
            subTitle = cylaRelName,
            description = formattedAccountNumber,
            accessibilityAccount = stringLoader.formatString(
                StringIds.accountNumberAccessibility,
                StringReplacement.forValue().withText(
                    bankAccountFormatter.formatNumber(model.cylaRel.accountNumber)
                )
            )
        )
    }

    /**
     * Both subtitles are the payer's short name over the ID line from formatPayerId. The
     * accessible copy differs only in the zero-width spaces that formatPayerId inserts into the
     * number.
     */
    private fun buildTaxpayerDetail(model: SelveRiaModel): SummaryDetailInfoItem {
        val payerDescription = StringBuilder()
        payerDescription.append(model.payer.shortName).append("\n")
            .append(formatPayerId(model))
        val payerDescriptionAccessible = StringBuilder()
        payerDescriptionAccessible.append(model.payer.shortName).append("\n")
            .append(formatPayerId(model, true))
        return SummaryDetailInfoItem(
            title = stringLoader.getString(StringIds.taxPayerTitle),
            subTitle = payerDescription,
            accessibilitySubSubTitle = payerDescriptionAccessible
        )
    }

    /**
     * Always starts with the form symbol. The period and obligation identifier sections are added
     * only when present, and each is preceded by a line end and a small gap line so every section
     * stays separated.
     */
    private fun buildSummaryDetail(model: SelveRiaModel): SpannedDetailItem {
        val summaryBuilder = SpannableStringBuilder()
        summaryBuilder.color(primaryColor) {
            inSpans(StyleSpan(Typeface.NORMAL)) {
                append(stringLoader.getString(StringIds.formSymbolTitle))
                append("\n")
            }
        }
        summaryBuilder.color(secondaryColor) {
            inSpans(StyleSpan(Typeface.BOLD)) {
                append(model.dictionary.symbol)
            }
        }
        model.taxPeriod?.let {
            // The symbol is appended without a trailing newline, so this line end is needed before
            // the gap line; the obligation block below does the same.
            summaryBuilder.append("\n")
            summaryBuilder.appendNewline()
            summaryBuilder.color(primaryColor) {
                inSpans(StyleSpan(Typeface.NORMAL)) {
                    append(stringLoader.getString(StringIds.periodTitle))
                    append("\n")
                }
            }
            summaryBuilder.color(secondaryColor) {
                inSpans(StyleSpan(Typeface.BOLD)) {
                    append(formatPeriods(it))
                }
            }
        }
        model.obligationIdentifier?.let {
            // An identifier that is present but blank is skipped, the same way
            // SelveRiaTitleGenerator skips it.
            if (it.isNotBlank()) {
                summaryBuilder.append("\n")
                summaryBuilder.appendNewline()
                summaryBuilder.color(primaryColor) {
                    inSpans(StyleSpan(Typeface.NORMAL)) {
                        append(stringLoader.getString(StringIds.obligationIdentifierTitle))
                        append("\n")
                    }
                }
                summaryBuilder.color(secondaryColor) {
                    inSpans(StyleSpan(Typeface.BOLD)) {
                        append(it)
                    }
                }
            }
        }
        return SpannedDetailItem(summaryBuilder)
    }

    /**
     * Produces "label - number", where the label comes from the ID type. TAX_NUMBER uses the
     * taxpayer identification number label with payer.taxNumber, while ID_TYPE_NUMBER uses the
     * payer's own idType and idNumber. With isAccessible set, zero-width spaces are inserted into
     * the number only.
     */
    private fun formatPayerId(model: SelveRiaModel, isAccessible: Boolean = false): String {
        return when (model.payerIdSource) {
            TaxPayerIdSource.TAX_NUMBER -> {
                val idTypeLabel = stringLoader.getString(
                    TaxPayerModel.IdType.TAXPAYER_IDENTIFICATION_NUMBER.toLabelResId()
                )
                val taxNumber = if (isAccessible) {
                    model.payer.taxNumber?.insertZeroWidthSpaces()
                } else {
                    model.payer.taxNumber
                }
                "$idTypeLabel - $taxNumber"
            }

            TaxPayerIdSource.ID_TYPE_NUMBER -> {
                val idTypeLabel = stringLoader.getString(
                    model.payer.idType.toLabelResId()
                )
                val idNumber =
                    if (isAccessible) model.payer.idNumber.insertZeroWidthSpaces() else model.payer.idNumber
                "$idTypeLabel - $idNumber"
            }
        }
    }

    /**
     * The first line is always the year, formatted as a YEAR period. A second line with the typed
     * period is added only when periodType and periodNumber are both set and the type is not YEAR,
     * so a yearly period shows the year only once.
     */
    private fun formatPeriods(period: TaxPeriodModel): SpannableStringBuilder {
        val textFormatted = SpannableStringBuilder()
        textFormatted.append(
            periodStringLoader.formatTypedPeriod(
                PeriodType.YEAR,
                period.year
            )
        )
        period.periodType?.let { type ->
            period.periodNumber?.let { number ->
                if (type != PeriodType.YEAR) {
                    textFormatted.append("\n")
                    textFormatted.append(
                        periodStringLoader.formatTypedPeriod(
                            type,
                            number
                        )
                    )
                }
            }
        }
        return textFormatted
    }

    // Appends a small line break used as spacing between sections.
    private fun SpannableStringBuilder.appendNewline(): SpannableStringBuilder {
        // Remembering the start lets the span cover exactly the one appended character.
        val start = this.length
        append('\n')
        // A size of 8 with the dip flag set means 8 density-independent pixels.
        // INCLUSIVE_EXCLUSIVE lets text inserted at the start of the range take the small size,
        // while text appended after it does not.
        this.setSpan(
            AbsoluteSizeSpan(8, true),
            start,
            this.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return this
    }

    /**
     * Value color, used for bold names and data. The lazy delegate takes no lock, so its behavior
     * is only defined when it is read from a single thread.
     */
    private val secondaryColor by lazy(LazyThreadSafetyMode.NONE) {
        context.getColorCompat(ColorIds.valueText)
    }

    /**
     * Label color, also used for account numbers; like secondaryColor, it is resolved on first
     * use.
     */
    private val primaryColor by lazy(LazyThreadSafetyMode.NONE) {
        context.getColorCompat(ColorIds.labelText)
    }

}
