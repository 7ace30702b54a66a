/*
 * Turns the state held in a SplitPaymentSharedViewModel into the rows of the split payment success
 * summary. buildItems calls one private builder per row and returns the rows in a fixed order, so
 * list order is on-screen order. Each builder reads the view model at call time and looks up its
 * labels through stringLoader. Where a value is null, builders substitute an empty string, zero or
 * a fallback label. Colors are resolved lazily from the context and shared by the rows that style
 * their text.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.success

import accounts.BankAccountFormatter
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import androidx.core.text.bold
import androidx.core.text.color
import androidx.core.text.inSpans
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.domain.extensions.formatDateOrNull
import com.calnono.one.pl.sendmoney.domain.enum_.TransferType
import com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.SplitPaymentSharedViewModel
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.strings.StringReplacement
import config.CoreAppStandaloneModuleConfig
import dimens.DimenIds
import app.resources5.LocalizedStrings
import localization.StringResourceIds
import app.summary3.SummaryDetailAmountItem
import app.summary3.SummaryDetailInfoItem
import app.summary3.SummaryDetailItem
import app.activity.result.ColorIds
import app.common.view.formatDecimal
import app.common.view.getColorCompat
import java.math.BigDecimal
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode

class SplitPaymentSuccessItemsFactory(
    private val context: Context,
    private val stringLoader: LocalizedStrings,
    private val coreConfig: CoreAppStandaloneModuleConfig,
    private val timeManager: TimeManager,
    private val bankAccountFormatter: BankAccountFormatter
) {

    /**
     * Resolved from context on first use and kept for the life of this factory. Mode NONE takes no
     * lock, so concurrent first access could run the lookup more than once.
     */
    private val primaryColor by lazy(LazyThreadSafetyMode.NONE) {
        context.getColorCompat(ColorIds.primary)
    }

    private val secondaryColor by lazy(LazyThreadSafetyMode.NONE) {
        context.getColorCompat(ColorIds.secondary)
    }

    /**
     * Always returns eleven items, one per builder, whichever view model fields are null.
     * Reordering these add calls reorders the summary.
     */
    fun buildItems(viewModel: SplitPaymentSharedViewModel): List<SummaryDetailItem> = ArrayList<SummaryDetailItem>().apply {
        add(
            buildAmountItem(viewModel)
        )
        add(
            buildOriginItem(viewModel)
        )
        add(
            buildIbanItem(viewModel)
        )
        add(
            buildReferenceItem(viewModel)
        )
        add(
            buildSubtitleItem(viewModel)
        )
        add(
            buildTitleItem(viewModel)
        )
        add(
            buildTotalItem(viewModel)
        )
        add(
            buildFeeItem(viewModel)
        )
        add(
            buildFeeNoticeItem(viewModel)
        )
        add(
            buildTransferTypeItem(viewModel)
        )
        add(
            buildDateItem(viewModel)
        )
    }

    /**
     * A null amount is shown as zero in the currency from coreConfig. The concept is the title of
     * a newly built request, or null when buildSplitPaymentRequest returns null.
     */
    private fun buildAmountItem(viewModel: SplitPaymentSharedViewModel) = SummaryDetailAmountItem(
        title = stringLoader.getString(StringResourceIds.amountTitle),
        amount = AmountModel(viewModel.amount ?: BigDecimal.ZERO, coreConfig.currency),
        concept = viewModel.buildSplitPaymentRequest()?.title
    )

    /**
     * Builds one multi-line styled title that holds both accounts. For the selected account it
     * writes a label, a bold name and a smaller number. After an empty line, it writes the same
     * three lines for the matched account. A null account or field becomes an empty string, which
     * still keeps its line break.
     */
    private fun buildOriginItem(viewModel: SplitPaymentSharedViewModel) = SummaryDetailInfoItem(
        title = SpannableStringBuilder().apply {
            color(primaryColor) {
                inSpans(StyleSpan(Typeface.NORMAL)) {
                    append(stringLoader.getString(StringResourceIds.originAccountLabel)).appendLine()
                }
            }
            color(secondaryColor) {
                bold { append(viewModel.selectedAccount?.name.orEmpty()).appendLine() }
            }
            // The account number size comes from a dimension converted to whole pixels, so this
            // span sets an absolute pixel size rather than following the surrounding text size.
            inSpans(AbsoluteSizeSpan(context.resources.getDimensionPixelSize(DimenIds.accountNumberTextSize))) {
                color(primaryColor) {
                    inSpans(StyleSpan(Typeface.NORMAL)) {
                        append(bankAccountFormatter.formatNumber(viewModel.selectedAccount?.number.orEmpty())).appendLine()
                    }
                }
            }

            // This extra line break after the selected account's number creates the blank line
            // between the two account blocks.
            appendLine()
            color(primaryColor) {
                inSpans(StyleSpan(Typeface.NORMAL)) {
                    append(stringLoader.getString(StringResourceIds.matchedAccountLabel)).appendLine()
                }
            }
            color(secondaryColor) {
                bold { append(viewModel.matchedAccount?.name.orEmpty()).appendLine() }
            }
            inSpans(AbsoluteSizeSpan(context.resources.getDimensionPixelSize(DimenIds.accountNumberTextSize))) {
                color(primaryColor) {
                    inSpans(StyleSpan(Typeface.NORMAL)) {
                        // There is no appendLine here, so the title ends without a trailing line
                        // break.
                        append(bankAccountFormatter.formatNumber(viewModel.matchedAccount?.number.orEmpty()))
                    }
                }
            }
        }
    )

    private fun buildIbanItem(viewModel: SplitPaymentSharedViewModel) = SummaryDetailInfoItem(
        title = stringLoader.getString(StringResourceIds.ibanTitle),
        subTitle = bankAccountFormatter.formatNumber(viewModel.iban.orEmpty())
    )

    private fun buildReferenceItem(viewModel: SplitPaymentSharedViewModel) = SummaryDetailInfoItem(
        title = stringLoader.getString(StringResourceIds.payeeNameTitle),
        subTitle = viewModel.payeeName
    )

    private fun buildSubtitleItem(viewModel: SplitPaymentSharedViewModel) = SummaryDetailInfoItem(
        title = stringLoader.getString(StringResourceIds.nipTitle),
        subTitle = viewModel.nip
    )

    private fun buildTitleItem(viewModel: SplitPaymentSharedViewModel) = SummaryDetailInfoItem(
        title = stringLoader.getString(StringResourceIds.invoiceTitleLabel),
        subTitle = viewModel.invoiceTitle
    )

    private fun buildTotalItem(viewModel: SplitPaymentSharedViewModel) = SummaryDetailInfoItem(
        title = stringLoader.getString(StringResourceIds.totalAmountTitle),
        subTitle = stringLoader.formatString(
            StringResourceIds.amountFormat,
            StringReplacement.forValue()
                .withText(viewModel.amount?.formatDecimal(TypeFormat.DEFAULT))
        )
    )

    private fun buildFeeItem(viewModel: SplitPaymentSharedViewModel) = SummaryDetailInfoItem(
        title = stringLoader.getString(StringResourceIds.vatAmountTitle),
        subTitle = stringLoader.formatString(
            StringResourceIds.amountFormat,
            StringReplacement.forValue()
                .withText(viewModel.vatAmount?.formatDecimal(TypeFormat.DEFAULT))
        )
    )

    private fun buildFeeNoticeItem(viewModel: SplitPaymentSharedViewModel) =
        SummaryDetailInfoItem(
            title = stringLoader.getString(StringResourceIds.feeNoticeTitle),
            subTitle = stringLoader.getString(StringResourceIds.feeNoticeValue)
        )

    /**
     * A null internalTransfer, a null type, or any type other than the three listed falls through
     * to the generic label.
     */
    private fun buildTransferTypeItem(viewModel: SplitPaymentSharedViewModel) =
        SummaryDetailInfoItem(
            title = stringLoader.getString(StringResourceIds.transferTypeTitle),
            subTitle = when (viewModel.internalTransfer?.type) {
                TransferType.Elixir -> stringLoader.getString(StringResourceIds.transferTypeElixir)
                TransferType.ExpressElixir -> stringLoader.getString(StringResourceIds.transferTypeExpressElixir)
                TransferType.BlueCash -> stringLoader.getString(StringResourceIds.transferTypeBlueCash)
                else -> stringLoader.getString(StringResourceIds.transferTypeOther)
            }
        )

    /**
     * When formatDateOrNull cannot format viewModel.date, it yields null and the row shows the
     * noDateValue string instead of staying empty. With a date, the row uses day, month, year
     * order.
     */
    private fun buildDateItem(viewModel: SplitPaymentSharedViewModel) = SummaryDetailInfoItem(
        title = stringLoader.getString(StringResourceIds.dateTitle),
        subTitle = timeManager.formatDateOrNull(
            viewModel.date,
            TimeManager.TimeFormat.DD_MM_YYYY
        ) ?: stringLoader.getString(StringResourceIds.noDateValue)
    )
}
