package com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.summary

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.text.inSpans
import app.activity.result.ColorIds
import app.common.view.getColorCompat
import app.resources4.DimensionIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.sme.model.PelbeDexBankAccountModel
import app.sme.model.SmeZusAccountModel
import app.summary3.SummaryDetailInfoItem
import app.summary3.SummaryDetailItem
import com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.PelbeDexSharedViewModel
import phone.format.PhoneNumberFormatter

/**
 * A factory class for creating list items for the SME transfer summary.
 *
 * This class is responsible for creating a list of `SummaryDetailItem`s for the SME transfer
 * summary screen. It takes a `PelbeDexSharedViewModel` as input and uses it to
 * build the different items that will be displayed on the screen.
 *
 * @param stringLoader A loader for string resources.
 * @param bankAccountFormatter A formatter for bank account numbers.
 * @param context The context used to resolve colors and dimensions.
 */
class PelbeDexItemFactory(
    private val stringLoader: LocalizedStrings,
    private val bankAccountFormatter: PhoneNumberFormatter,
    private val context: Context
) {

    /**
     * The color for the label text.
     */
    private val labelColor by lazy(LazyThreadSafetyMode.NONE) {
        // Resolved on first use without locking, so the factory must only be used from one thread;
        // the context is not read until an item is first built.
        context.getColorCompat(ColorIds.labelText)
    }

    /**
     * The color for the value text.
     */
    private val valueColor by lazy(LazyThreadSafetyMode.NONE) {
        context.getColorCompat(ColorIds.valueText)
    }

    /**
     * Formats a given text using the bank account formatter.
     *
     * @param text The text to format.
     * @return The formatted text.
     */
    private fun formatText(text: String?) =
        bankAccountFormatter.formatNumber(text.orEmpty())

    /**
     * Builds the item that displays the selected bank account and VAT account.
     *
     * @param selectedBankAccount The selected bank account.
     * @param selectedVatAccount The selected VAT account.
     * @return The built `SummaryDetailInfoItem`.
     */
    private fun buildSummaryItem(
        selectedBankAccount: PelbeDexBankAccountModel?,
        selectedVatAccount: SmeZusAccountModel?
    ) =
        SummaryDetailInfoItem(
            title = SpannableStringBuilder().apply {
                // Bank Account Label
                inSpans(ForegroundColorSpan(labelColor)) {
                    // The style span sits inside the colour span, so the label gets both the label
                    // colour and normal weight.
                    inSpans(StyleSpan(Typeface.NORMAL)) {
                        append(stringLoader.getString(ResourceIds2.bankAccountLabel))
                            .appendLine()
                    }
                }
                // Bank Account Name
                inSpans(ForegroundColorSpan(valueColor)) {
                    inSpans(StyleSpan(Typeface.BOLD)) {
                        // A null account or name yields an empty bold line rather than the text
                        // "null", so the block keeps its line count.
                        append(selectedBankAccount?.name.orEmpty())
                            .appendLine()
                    }
                }
                // Bank Account Number
                inSpans(
                    AbsoluteSizeSpan(
                        context.resources.getDimensionPixelSize(DimensionIds.accountNumberTextSize)
                    )
                ) {
                    // The size span wraps colour and style so only the account number line uses
                    // accountNumberTextSize; the label and name keep the default size.
                    inSpans(ForegroundColorSpan(labelColor)) {
                        inSpans(StyleSpan(Typeface.NORMAL)) {
                            // A null number reaches the formatter as an empty string, so
                            // formatNumber never receives null.
                            append(formatText(selectedBankAccount?.number))
                                .appendLine()
                        }
                    }
                }

                // The number line already ends with a newline, so this adds one blank line between
                // the bank account block and the VAT block.
                appendLine()

                // VAT Account Label
                inSpans(ForegroundColorSpan(labelColor)) {
                    inSpans(StyleSpan(Typeface.NORMAL)) {
                        append(stringLoader.getString(ResourceIds2.vatAccountLabel))
                            .appendLine()
                    }
                }
                // VAT Account Name
                inSpans(ForegroundColorSpan(valueColor)) {
                    inSpans(StyleSpan(Typeface.BOLD)) {
                        // The description is preferred over the name; the line is empty when both
                        // are null or no VAT account is selected.
                        append(selectedVatAccount?.run { description ?: name }.orEmpty())
                            .appendLine()
                    }
                }
                // VAT Account Number
                inSpans(
                    AbsoluteSizeSpan(
                        context.resources.getDimensionPixelSize(DimensionIds.accountNumberTextSize)
                    )
                ) {
                    inSpans(ForegroundColorSpan(labelColor)) {
                        inSpans(StyleSpan(Typeface.NORMAL)) {
                            // No trailing newline here, so the title does not end with a blank
                            // line.
                            append(formatText(selectedVatAccount?.number))
                        }
                    }
                }
            }
        )

    /**
     * Builds the list of `SummaryDetailItem`s for the SME transfer summary.
     *
     * @param viewModel The `PelbeDexSharedViewModel` to build the items from.
     * @return The list of `SummaryDetailItem`s.
     */
    fun buildItems(viewModel: PelbeDexSharedViewModel): List<SummaryDetailItem> = listOf(
        viewModel.buildAmountField(),
        buildSummaryItem(
            viewModel.selectedBankAccount,
            viewModel.vatAccount,
        ),
        viewModel.buildRecipientField(),
        viewModel.buildSourceAccountField(),
        viewModel.buildDateField(),
    )
}
