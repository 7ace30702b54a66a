/*
 * Collects the pieces of a partial amortization confirmation summary: it fetches the confirmation
 * title and the amount label from LocalizedStrings and reads the wrapper's amount and amortization
 * date, without keeping any of these results.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.view.confirmation

import androidx.fragment.app.Fragment
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.loans.ui.automatictest.LoansTag
import loans.ui.dalrotor.DalroTorState as DalroTorInfoWrapper
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.summary3.SummaryDetailItem

class ConfirmationItemsBuilder(
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager
) {

    fun buildItems(fragment: Fragment, wrapper: DalroTorInfoWrapper): List<SummaryDetailItem> {
        stringLoader.getString(ResourceIds.confirmationTitle)
        ArrayList<SummaryDetailItem>()

        // The automatic-test tag joins the confirmation screen tag, the underline tag and the
        // partial amortization amount tag, in that order.
        val tag = LoansTag.AMORTIZATION_SCREEN_TAG.CONFIRMATION.screenTag + LoansTag.AMORTIZATION_SCREEN_TAG.UNDERLINE.screenTag +
                LoansTag.PARTIAL_AMORTIZATION.AMOUNT.screenTag

        stringLoader.getString(ResourceIds.amortizationABdetails_amount)
        wrapper.amount
        wrapper.amortizationDate

        // The item list is never completed: building it always ends in a NullPointerException.
        throw NullPointerException()
    }
}
