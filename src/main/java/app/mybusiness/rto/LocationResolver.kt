/*
 * Maps a location id string to its My Business GPLocation by comparing it against each location's
 * locationId. groupId is ignored, and any id that matches none of the ten listed ids returns
 * UnknownLocation instead of failing. The class is contributed to an AppScope multibinding of
 * GroupLocator.
 */
package app.mybusiness.rto

import app.offers.domain.GroupLocator
import com.calnono.one.common.GPLocation
import com.calnono.one.common.UnknownRTOLocation.UnknownLocation
import com.calnono.one.mybusiness.common.locations.MyBusinessLocation.*
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@AppScope
@ContributesMultibinding(AppScope::class)
class LocationResolver : GroupLocator {
    override fun findByLocationAndGroup(
        locationId: String,
        groupId: String
    ): GPLocation = when (locationId) {
        // Branches are tried in listed order with exact string equality, so an id that differs in
        // case or has extra spaces falls through to UnknownLocation.
        MyBusinessHomeTop.locationId -> MyBusinessHomeTop
        MyBusinessHomePoS.locationId -> MyBusinessHomePoS
        MyBusinessHomeAccountBasket.locationId -> MyBusinessHomeAccountBasket
        MyBusinessHomeCardBasket.locationId -> MyBusinessHomeCardBasket
        MyBusinessHomeIntraBasketAccounts.locationId -> MyBusinessHomeIntraBasketAccounts
        MyBusinessHomeIntraBasketCards.locationId -> MyBusinessHomeIntraBasketCards
        MyBusinessNewsMobilePaymentsSolution.locationId -> MyBusinessNewsMobilePaymentsSolution
        MyBusinessNewsPoSSolution.locationId -> MyBusinessNewsPoSSolution
        MyBusinessNewsApplyForBusinessLoan.locationId -> MyBusinessNewsApplyForBusinessLoan
        MyBusinessHomeEInvoicing.locationId -> MyBusinessHomeEInvoicing
        else -> UnknownLocation
    }
}
