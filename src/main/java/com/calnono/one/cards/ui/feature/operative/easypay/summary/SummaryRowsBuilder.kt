/*
 * Turns the easy-pay summary into lists of display items. Labels come from LocalizedStrings and
 * dates are formatted by TimeManager. Each function builds a new list every time it is called, and
 * the order of the add calls is the order the rows appear in. The header list always has three
 * icon-and-text items and the detail list two. The confirmation list has five items built from one
 * EasyPayConfirmationModel: an amount item with the total and a concept, then four
 * title-and-subtitle rows for the fee count, the amount and the first and last amortization dates.
 */
package com.calnono.one.cards.ui.feature.operative.easypay.summary

import app.activity.result.DrawableIds
import app.common.view.capitalizeWithLocale
import app.common.view.formatAmountText
import app.datetime.formatDateText
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import app.summary3.SummaryDetailAmountItem
import app.summary3.SummaryDetailInfoItem
import app.summary3.SummaryDetailItem
import com.calnono.one.domain.common.extension.absoluteAmount
import com.calnono.one.domain.common.manager.datetime.TimeManager
import easypay.model.EasyPayConfirmationModel
import listitems2.HorizontalOptionButtonItem
import listitems2.OperativeSummaryButtonsItem
import java.util.Locale

class SummaryRowsBuilder(private val stringLoader: LocalizedStrings,
        private val timeManager: TimeManager) {

    /**
     * Each item pairs a drawable with its localized label, and the first, second and third
     * resources always go in that order.
     */
    fun buildHeaderRows(): List<OperativeSummaryButtonsItem> = arrayListOf<OperativeSummaryButtonsItem>()
            .apply {
                add(OperativeSummaryButtonsItem(DrawableIds.icEasyPaySummaryHeaderFirstOption,
                        stringLoader.getString(ResourceIds.easyPaySummaryHeaderFirstOption)))
                add(OperativeSummaryButtonsItem(DrawableIds.icEasyPaySummaryHeaderSecondOption,
                        stringLoader.getString(ResourceIds.easyPaySummaryHeaderSecondOption)))
                add(OperativeSummaryButtonsItem(DrawableIds.icEasyPaySummaryHeaderThirdOption,
                        stringLoader.getString(ResourceIds.easyPaySummaryHeaderThirdOption)))
            }

    /**
     * This list has two items, where the header list has three, even though it is built the same
     * way.
     */
    fun buildDetailRows(): List<HorizontalOptionButtonItem> = arrayListOf<HorizontalOptionButtonItem>()
            .apply {
                add(HorizontalOptionButtonItem(DrawableIds.icEasyPaySummaryDetailFirstOption,
                        stringLoader.getString(ResourceIds.easyPaySummaryDetailFirstOption)))
                add(HorizontalOptionButtonItem(DrawableIds.icEasyPaySummaryDetailSecondOption,
                        stringLoader.getString(ResourceIds.easyPaySummaryDetailSecondOption)))
            }

    fun buildConfirmationRows(confirmation: EasyPayConfirmationModel): List<SummaryDetailItem> = arrayListOf<SummaryDetailItem>()
            .apply {
                // The total keeps the result of absoluteAmount as is, while the amount row below
                // also runs through formatAmountText to become subtitle text.
                add(SummaryDetailAmountItem(title = stringLoader.getString(ResourceIds.easyPaySummaryTotalAmountTitle),
                        amount = confirmation.totalAmount.absoluteAmount(),
                        concept = if (confirmation.concept.isEmpty()) stringLoader.getString(
                                ResourceIds.easyPaySummaryDefaultConcept)
                        else confirmation.concept.lowercase(Locale.ROOT)
                                .capitalizeWithLocale(Locale.ROOT)))
                add(SummaryDetailInfoItem(title = stringLoader.getString(ResourceIds.easyPaySummaryNumberFeesTitle),
                        subTitle = confirmation.numberFees))
                add(SummaryDetailInfoItem(title = stringLoader.getString(ResourceIds.easyPaySummaryAmountTitle),
                        subTitle = confirmation.amount.absoluteAmount()
                                .formatAmountText()))
                // The first and last rows both read nextAmortizationDate from their amortization
                // and use the same D_MMM_YYYY format, so the two dates look alike. The
                // stringLoader is passed in for the formatting of the date text.
                add(SummaryDetailInfoItem(title = stringLoader.getString(ResourceIds.easyPaySummaryFirstAmortizationTitle),
                        subTitle = timeManager.formatDateText(
                                confirmation.firstAmortization.nextAmortizationDate,
                                TimeManager.TimeFormat.D_MMM_YYYY,
                                stringLoader)))
                add(SummaryDetailInfoItem(title = stringLoader.getString(ResourceIds.easyPaySummaryLastAmortizationTitle),
                        subTitle = timeManager.formatDateText(
                                confirmation.lastAmortization.nextAmortizationDate,
                                TimeManager.TimeFormat.D_MMM_YYYY,
                                stringLoader)))
            }
}
