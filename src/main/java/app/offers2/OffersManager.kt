/*
 * Contract for loading offers by group, looking them up by id or location, keeping a position per
 * location and dismissing them. The load calls return Result2 with a ServiceFailure on error.
 */
package app.offers2

import app.core.result.Result2
import app.lanvodex.RealTimeOffer
import app.lanvodex.ServiceFailure
import com.calnono.one.common.GPGroup
import com.calnono.one.common.GPLocation

interface OffersManager {

    fun loadOffers(
        groupId: String,
        offerId: String?,
        extraEngineData: Map<String, String>
    ): Result2<Unit, ServiceFailure>

    fun getPosition(location: GPLocation): Int

    fun getOffer(offerId: String): RealTimeOffer?

    fun setPosition(location: GPLocation, position: Int)

    fun getLocationOffer(location: GPLocation): RealTimeOffer?

    fun loadGroupOffers(
        group: GPGroup,
        requestData: Map<String, String>
    ): Result2<Map<GPLocation, RealTimeOffer>, ServiceFailure>

    fun dismissOffer(groupId: String, offerId: String?)
}
