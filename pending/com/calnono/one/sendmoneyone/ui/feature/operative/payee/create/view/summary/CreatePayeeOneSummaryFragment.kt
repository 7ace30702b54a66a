/*
 * Specializes the shared payee summary screen for payee creation. It fills the footer text and its
 * accessibility description from the same string resource. It records the thank-you screen with
 * the create-payee tracker tags, and it ends the operative by dispatching an Ended state that
 * carries the chosen destination.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.create.view.summary

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.view.summary.PayeeOperativeSummaryFragment
import operative.flow.OperativeState
import resources.R

class CreatePayeeOneSummaryFragment : PayeeOperativeSummaryFragment() {

    override fun setDescription() = with(binding) {
        wirePopupFooterText.contentDescription = getString(R.string.create_payee_summary_description)
        wirePopupFooterText.text = getString(R.string.create_payee_summary_description)
    }

    /**
     * gpType is passed unchanged as the second build parameter, next to the THANK_YOU page type.
     */
    override fun trackThankYou(gpType: String) {
        val op = SendMoneyTrackerTag.CreatePayeeOperative.THANK_YOU
        analyticsTracker.trackScreen(
            op.screenName,
            SendMoneyTrackerTag.CreatePayeeOperative.buildParams(op.pageType, gpType)
        )
    }

    /**
     * @param destination The destination to navigate to
     * @param navigationData The navigation data
     */
    override fun navigateToDestination(
        destination: InternalNavigation,
        navigationData: NavigationData
    ) {
        // Clears the error handler before dispatching, so this fragment holds no handler once the
        // operative has ended.
        errorHandler = null
        operativeStore.dispatch(
            OperativeState.Ended(
                destination,
                navigationData = navigationData
            )
        )
    }
}
