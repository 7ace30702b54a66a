/*
 * Adapts the shared payee summary screen to the edit-payee flow. The title text and its
 * accessibility description both come from the same edit-payee resource. The thank-you screen is
 * reported to analytics with edit-payee tags. Leaving the screen is sent to the navigator as the
 * end of the operative.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.edit.view.summary

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.view.summary.PayeeOperativeSummaryFragment
import operative.flow.OperativeState
import resources.ResourceIds

class EditPayeeOneSummaryFragment : PayeeOperativeSummaryFragment() {
    override fun updateTitle() {
        binding.titleTextView.apply {
            contentDescription = getString(ResourceIds.editPayeeSummaryTitle)
            text = getString(ResourceIds.editPayeeSummaryTitle)
        }
    }

    override fun trackThankYouScreen(gpType: String?) {
        val operative = SendMoneyTrackerTag.EditPayeeOperative.THANK_YOU
        analyticsTracker.trackScreen(
            operative.screenName,
            SendMoneyTrackerTag.EditPayeeOperative.buildParams(operative.pageType, gpType)
        )
    }

    override fun navigate(destination: InternalNavigation, navigationData: NavigationData) {
        // The destination and its data are wrapped in an Ended operative state, so the navigator
        // gets this move as the end of the operative rather than as a step.
        navigator.navigateTo(OperativeState.Ended(destination, navigationData = navigationData))
    }
}
