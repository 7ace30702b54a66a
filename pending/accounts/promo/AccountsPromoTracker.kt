/*
 * Sends one PROMO_VIEW tracker event for a set of offers from the fragment, passing every offer's
 * id and the metrics that offersMetrics builds under that event's name.
 */
package accounts.promo

import app.lanvodex.RealTimeOffer
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag
import com.calnono.one.accounts.ui.feature.home.compose.AccountsHomeComposeFragment
import com.calnono.one.common.GPLocation
import com.calnono.one.lanvodex.ui.offersMetrics

fun AccountsHomeComposeFragment.trackPromoViews(offers: Map<GPLocation, RealTimeOffer>) {
    val offersIds = offers.values.map { it.id }
    val applyName = AccountsTrackerTag.Account.Event.PROMO_VIEW.eventName
    val offersMetrics = offers.offersMetrics(applyName)
    tracker.track(AccountsTrackerTag.Account.Event.PROMO_VIEW, offersIds, offersMetrics)
}
