/*
 * Turns a DalroTorState into the content of the partial amortization summary screen: an ordered
 * list of detail rows, one help option and two action buttons. getSummaryItems reads amounts,
 * account data and dates from the state and formats them through LocalizedStrings and TimeManager.
 * It hands the row that depends on the amortization type to addDecreaseOption, which appends into
 * the same list while it is being built. The public methods share only the two constructor
 * collaborators, so they can be called in any order, and each call returns a new mutable list.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.view.summary

import loans.ui.dalrotor.DalroTorState
import app.common.view.formatAmountText
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.loans.domain.model.operative.dalrotor.AmortizationTypeModel
import com.calnono.one.loans.ui.automatictest.LoansTag.AMORTIZATION_SCREEN_TAG
import com.calnono.one.loans.ui.automatictest.LoansTag.PARTIAL_AMORTIZATION
import app.datetime.formatDateText
import app.datetime.parseAndFormat
import app.activity.result.DrawableIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import listitems2.HorizontalOptionButtonItem
import listitems2.OperativeSummaryButtonsItem
import app.summary3.SummaryDetailAmountItem
import app.summary3.SummaryDetailInfoItem
import app.summary3.SummaryDetailItem
import java.util.Date

/**
 * Builds the rows, help option and buttons of the partial amortization summary screen from a
 * DalroTorState. Every tag is SUMMARY + UNDERLINE + a per-row suffix, so each row keeps
 * a distinct tag.
 */
class AmortizationSummaryBuilder(
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager
) {

    /**
     * Builds the rows in a fixed display order: amount, loan, contract, holder, pending amount,
     * expiration date, start limit, debit amount, the amortization-type row, today's date and
     * liquidation amount. Each call creates a new list, so a caller may change the result without
     * affecting later calls.
     */
    fun getSummaryItems(wrapper: DalroTorState): List<SummaryDetailItem> =
        mutableListOf<SummaryDetailItem>().apply {
            // The amount row is the only row built as a SummaryDetailAmountItem. It takes
            // wrapper.amount as it is rather than a preformatted string.
            add(
                SummaryDetailAmountItem(
                    stringLoader.getString(ResourceIds2.amountTitle),
                    wrapper.amount,
                    positiveIcon = "",
                    tag = AMORTIZATION_SCREEN_TAG.SUMMARY.screenTag +
                            AMORTIZATION_SCREEN_TAG.UNDERLINE.screenTag +
                            PARTIAL_AMORTIZATION.AMOUNT.screenTag
                )
            )
            add(
                SummaryDetailInfoItem(
                    stringLoader.getString(ResourceIds2.loanTitle),
                    wrapper.summaryText,
                    tag = AMORTIZATION_SCREEN_TAG.SUMMARY.screenTag +
                            AMORTIZATION_SCREEN_TAG.UNDERLINE.screenTag +
                            PARTIAL_AMORTIZATION.ITEM_LOAN.screenTag
                )
            )
            add(
                SummaryDetailInfoItem(
                    stringLoader.getString(ResourceIds2.contractTitle),
                    wrapper.selectedAccount.contractNumber,
                    tag = AMORTIZATION_SCREEN_TAG.SUMMARY.screenTag +
                            AMORTIZATION_SCREEN_TAG.UNDERLINE.screenTag +
                            PARTIAL_AMORTIZATION.CONTRACT.screenTag
                )
            )
            // The holder row shows the resolved alias as its value and the formatted IBAN as a
            // second line through title2.
            add(
                SummaryDetailInfoItem(
                    stringLoader.getString(ResourceIds2.holderTitle),
                    wrapper.resolvedAlias,
                    title2 = wrapper.ibanFormatted,
                    tag = AMORTIZATION_SCREEN_TAG.SUMMARY.screenTag +
                            AMORTIZATION_SCREEN_TAG.UNDERLINE.screenTag +
                            PARTIAL_AMORTIZATION.HOLDER.screenTag
                )
            )
            // Pending amount, start limit, debit amount and liquidation amount are all formatted
            // with includeSign = true, so keep that flag consistent when adding another amount
            // row.
            add(
                SummaryDetailInfoItem(
                    stringLoader.getString(ResourceIds2.pendingAmountTitle),
                    wrapper.remainingAmount.formatAmountText(includeSign = true),
                    tag = AMORTIZATION_SCREEN_TAG.SUMMARY.screenTag +
                            AMORTIZATION_SCREEN_TAG.UNDERLINE.screenTag +
                            PARTIAL_AMORTIZATION.PENDING_AMOUNT.screenTag
                )
            )
            // wrapper.description is parsed as a YYYYMMDD date and rewritten in D_MMM_YYYY form
            // with localized strings. The input pattern has to match the format the state stores
            // in that property.
            add(
                SummaryDetailInfoItem(
                    stringLoader.getString(ResourceIds2.expirationDateTitle),
                    timeManager.parseAndFormat(
                        wrapper.description,
                        TimeManager.TimeFormat.YYYYMMDD,
                        TimeManager.TimeFormat.D_MMM_YYYY,
                        stringLoader
                    ),
                    tag = AMORTIZATION_SCREEN_TAG.SUMMARY.screenTag +
                            AMORTIZATION_SCREEN_TAG.UNDERLINE.screenTag +
                            PARTIAL_AMORTIZATION.EXPIRATION_DATE.screenTag
                )
            )
            // The start limit row shows wrapper.fee, not a separate limit field of the state.
            add(
                SummaryDetailInfoItem(
                    stringLoader.getString(ResourceIds2.startLimitTitle),
                    wrapper.fee.formatAmountText(includeSign = true),
                    tag = AMORTIZATION_SCREEN_TAG.SUMMARY.screenTag +
                            AMORTIZATION_SCREEN_TAG.UNDERLINE.screenTag +
                            PARTIAL_AMORTIZATION.START_LIMIT.screenTag
                )
            )
            add(
                SummaryDetailInfoItem(
                    stringLoader.getString(ResourceIds2.debitAmountTitle),
                    wrapper.installmentAmount.formatAmountText(includeSign = true),
                    tag = AMORTIZATION_SCREEN_TAG.SUMMARY.screenTag +
                            AMORTIZATION_SCREEN_TAG.UNDERLINE.screenTag +
                            PARTIAL_AMORTIZATION.DEBIT_AMOUNT.screenTag
                )
            )
            // Receives the list under construction (this inside apply), so the type-dependent row
            // sits between the debit amount and date rows. Moving this call moves that row on
            // screen.
            addDecreaseOption(
                this,
                wrapper
            )
            // Date() is the device's current time when the list is built, not a value from the
            // state, so rebuilding the list on another day shows a different date.
            add(
                SummaryDetailInfoItem(
                    stringLoader.getString(ResourceIds2.dateTitle),
                    timeManager.formatDateText(
                        Date(),
                        TimeManager.TimeFormat.D_MMM_YYYY,
                        stringLoader
                    ),
                    tag = AMORTIZATION_SCREEN_TAG.SUMMARY.screenTag +
                            AMORTIZATION_SCREEN_TAG.UNDERLINE.screenTag +
                            PARTIAL_AMORTIZATION.DATE.screenTag
                )
            )
            // The liquidation row shows the state's newAmount and is always the last row in the
            // list.
            add(
                SummaryDetailInfoItem(
                    stringLoader.getString(ResourceIds2.amountLiquidationTitle),
                    wrapper.newAmount.formatAmountText(includeSign = true),
                    tag = AMORTIZATION_SCREEN_TAG.SUMMARY.screenTag +
                            AMORTIZATION_SCREEN_TAG.UNDERLINE.screenTag +
                            PARTIAL_AMORTIZATION.AMOUNT_LIQUIDATION.screenTag
                )
            )
        }

    /**
     * Returns a single help option with an icon and a localized title, and unlike the other items
     * it carries no test tag.
     */
    fun getHelpItems() =
        mutableListOf<HorizontalOptionButtonItem>().apply {
            add(
                HorizontalOptionButtonItem(
                    icon = DrawableIds.summaryOptionIcon,
                    title = stringLoader.getString(ResourceIds2.summaryOptionTitle)
                )
            )
        }

    /**
     * Returns two action buttons, global position and then help us. Each button carries one tag
     * for itself and a separate tag for its icon, and both tags use the same SUMMARY + UNDERLINE
     * prefix.
     */
    fun getPositionItems() =
        mutableListOf<OperativeSummaryButtonsItem>().apply {
            add(
                OperativeSummaryButtonsItem(
                    iconRes = DrawableIds.globalPositionIcon,
                    title = stringLoader.getString(ResourceIds2.globalPositionTitle),
                    tag = AMORTIZATION_SCREEN_TAG.SUMMARY.screenTag +
                            AMORTIZATION_SCREEN_TAG.UNDERLINE.screenTag +
                            PARTIAL_AMORTIZATION.GLOBAL_POSITION.screenTag,
                    iconTag = AMORTIZATION_SCREEN_TAG.SUMMARY.screenTag +
                            AMORTIZATION_SCREEN_TAG.UNDERLINE.screenTag +
                            PARTIAL_AMORTIZATION.GLOBAL_POSITION_ICON.screenTag
                )
            )
            add(
                OperativeSummaryButtonsItem(
                    iconRes = DrawableIds.helpUsIcon,
                    title = stringLoader.getString(ResourceIds2.helpUsTitle),
                    tag = AMORTIZATION_SCREEN_TAG.SUMMARY.screenTag +
                            AMORTIZATION_SCREEN_TAG.UNDERLINE.screenTag +
                            PARTIAL_AMORTIZATION.HELP_US.screenTag,
                    iconTag = AMORTIZATION_SCREEN_TAG.SUMMARY.screenTag +
                            AMORTIZATION_SCREEN_TAG.UNDERLINE.screenTag +
                            PARTIAL_AMORTIZATION.HELP_US_ICON.screenTag
                )
            )
        }

    /**
     * Appends at most one row, chosen by wrapper.amortizationType: DECREASE_TIME adds the
     * decrease-time title and value, and DECREASE_FEE adds the decrease-fee pair. Both branches
     * use the same APPLY_FOR tag, so the row's tag does not depend on which type was chosen.
     */
    private fun addDecreaseOption(
        list: MutableList<SummaryDetailItem>,
        wrapper: DalroTorState
    ) {
        // Built once before the branch because both cases share it.
        val applyForTag = AMORTIZATION_SCREEN_TAG.SUMMARY.screenTag +
                AMORTIZATION_SCREEN_TAG.UNDERLINE.screenTag +
                PARTIAL_AMORTIZATION.APPLY_FOR.screenTag
        when (wrapper.amortizationType) {
            AmortizationTypeModel.DECREASE_TIME -> {
                list.add(
                    SummaryDetailInfoItem(
                        stringLoader.getString(ResourceIds2.decreaseTimeTitle),
                        stringLoader.getString(ResourceIds2.decreaseTimeValue),
                        tag = applyForTag
                    )
                )
            }
            AmortizationTypeModel.DECREASE_FEE -> {
                list.add(
                    SummaryDetailInfoItem(
                        stringLoader.getString(ResourceIds2.decreaseFeeTitle),
                        stringLoader.getString(ResourceIds2.decreaseFeeValue),
                        tag = applyForTag
                    )
                )
            }
        }
    }
}
