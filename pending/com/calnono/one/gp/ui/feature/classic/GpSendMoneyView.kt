/*
 * Default click handling for the send money part of the classic global position. The new-contact
 * and history actions each log an analytics event tagged with the classic type and then navigate.
 * The options action opens a bottom sheet in the child fragment manager. Implementers supply the
 * tracker, navigator and fragment manager.
 */
package com.calnono.one.gp.ui.feature.classic

import analytics2.AnalyticsTracker
import androidx.fragment.app.FragmentManager
import dortenor.ListItem
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.tracker.TrackerTag
import com.calnono.one.domain.type.pg.CommonPrinoMexDomainType
import com.calnono.one.gp.ui.feature.common.bottomsheet.sendmoney.GpSendMoneyOptionsDialog
import com.calnono.one.presentation.navigation.GlobalNavigator

interface GpSendMoneyView {

    val tracker: AnalyticsTracker
    val navigator: GlobalNavigator
    val childFragmentManager: FragmentManager

    fun onNewContactClicked() {
        tracker.trackEvent(TrackerTag.PG.GLOBAL_POSITION.analyticsName, "click_new_contact_from_carrousel", mapOf("gp_type" to CommonPrinoMexDomainType.CLASSIC.metric))
        navigator.goTo(ExternalNavigation.SendMoneyNavigation.SEND_MONEY_CREATE_PAYEE)
    }

    /**
     * Declared without a body, so each implementer decides how a favourite transfer is handled.
     */
    fun onFavouriteTransferClicked(favouriteTransferItem: ListItem.FavouriteTransferItem)

    fun onViewHistoryClicked() {
        tracker.trackEvent(TrackerTag.PG.GLOBAL_POSITION.analyticsName, "view_history", mapOf("gp_type" to CommonPrinoMexDomainType.CLASSIC.metric))
        navigator.goTo(ExternalNavigation.SendMoneyNavigation.SEND_MONEY_HISTORIC)
    }

    fun onSendMoneyOptionsClicked() {
        GpSendMoneyOptionsDialog.show(childFragmentManager)
    }
}
