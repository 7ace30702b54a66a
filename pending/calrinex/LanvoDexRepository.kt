/*
 * Serves real-time offers from a session cache in PolandSessionState.dorsaVikData, and calls
 * LanvoDexRemoteDataSource only when a group has no cache entry. loadGroupOffers fills two maps:
 * offersByIdMap, which maps an id to its DTO, and offersByGroupMap, which maps a group id to a set
 * of offer ids. The other readers and dismissOffer work on those maps. buildOfferMap turns an id
 * set into offers keyed by the GPLocation that GroupLocator finds. Carousel positions are kept in
 * offersCarouselMap by location id.
 */
package calrinex

import app.lanvodex.RealTimeOffer
import app.lanvodex.ServiceFailure
import app.lanvodex.mapper.RealTimeOfferMapper
import injection.config.AppScope
import app.core.result.Result2
import app.core.result.success
import app.offers.domain.GroupLocator
import app.offers.remote.LanvoDexRemoteDataSource
import app.offers2.OffersManager
import app.poland.session.PolandSessionState
import com.calnono.one.common.GPGroup
import com.calnono.one.common.GPLocation
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

/**
 * Real-time offers repository wrapping the remote data source.
 *
 * Features:
 * - Session-based offer caching (in-memory)
 * - Carousel position management
 * - Group and location-based offer lookups
 */
@AppScope
@ContributesBinding(scope = AppScope::class)
class LanvoDexRepository @Inject constructor(
    private val sessionLocalDataSource: PolandSessionState,
    private val lanvoDexRemoteDataSource: LanvoDexRemoteDataSource,
    private val realTimeOfferLocationMapper: GroupLocator
) : OffersManager {

    /**
     * Only the outcome of the remote call is kept: a success becomes Success(Unit), and any
     * failure becomes a generic ServiceError without the remote details.
     */
    override fun loadOffers(
        groupId: String,
        offerId: String,
        extraEngineData: Map<String, String>
    ): Result2<Unit, ServiceFailure> {
        // Load offer from remote
        val result = lanvoDexRemoteDataSource.fetchOffer(offerId, groupId, extraEngineData)

        return when (result) {
            is Result2.Success -> Result2.Success(Unit)
            is Result2.Failure -> Result2.Failure(ServiceFailure.ServiceError())
        }
    }

    /**
     * Reads only the id map, so offers dismissed from their group are still found here; unknown
     * ids give null.
     */
    override fun getOffer(offerId: String): RealTimeOffer? = sessionLocalDataSource.dorsaVikData.offersByIdMap.get(offerId)?.let { realTimeOfferDto ->
        RealTimeOfferMapper.toRealTimeOffer(realTimeOfferDto, realTimeOfferLocationMapper)
    }

    override fun setPosition(location: GPLocation, position: Int) {
        sessionLocalDataSource.dorsaVikData.offersCarouselMap.put(location.locationId, position)
    }

    override fun loadGroupOffers(group: GPGroup, requestData: Map<String, String>): Result2<Map<GPLocation, RealTimeOffer>, ServiceFailure> {
        // Try to get offers from session cache first
        val cachedOffers = getOffersForGroup(group.id)
        // Any entry for the group counts as cached, even an empty set, so an earlier empty
        // response stops repeat remote calls.
        if (cachedOffers != null) {
            return success(cachedOffers)
        }

        // Fetch from remote if not cached
        val result = lanvoDexRemoteDataSource.fetchOffersForGroup(group, requestData)

        // A remote failure leaves the cache untouched.
        return when (result) {
            is Result2.Success -> {
                val offersList = result.data
                if (offersList.isNotEmpty()) {
                    // Store offers in session cache
                    val sessionData = sessionLocalDataSource.dorsaVikData
                    // Each offer is indexed under its own groupId, not the requested one. Example:
                    // a request for g1 that returns A(g1) and B(g2) gives g1={A} and g2={B}, so a
                    // later load of g2 is served from the cache.
                    offersList.forEach { offer ->
                        sessionData.offersByIdMap.put(offer.id, offer)

                        if (sessionData.offersByGroupMap.get(offer.groupId) == null) {
                            sessionData.offersByGroupMap.put(offer.groupId, HashSet())
                        }
                        sessionData.offersByGroupMap.get(offer.groupId)?.add(offer.id)
                    }

                    // If offers came back but none belong to group.id, no entry is made for that
                    // group, so an empty map is returned and the next call goes to the remote
                    // again.
                    val groupOffers = sessionData.offersByGroupMap.get(group.id)
                    val groupLocationOffers = if (groupOffers != null) {
                        buildOfferMap(groupOffers)
                    } else {
                        emptyMap()
                    }
                    Result2.Success(groupLocationOffers)
                } else {
                    // Initialize empty set in cache
                    val sessionData = sessionLocalDataSource.dorsaVikData
                    if (sessionData.offersByGroupMap.get(group.id) == null) {
                        sessionData.offersByGroupMap.put(group.id, HashSet())
                    }
                    Result2.Success(emptyMap())
                }
            }

            is Result2.Failure -> Result2.Failure(ServiceFailure.ServiceError())
        }
    }

    /**
     * -1 means no position is stored for this location.
     */
    override fun getPosition(location: GPLocation): Int = sessionLocalDataSource.dorsaVikData.offersCarouselMap.get(location.locationId) ?: -1

    /**
     * Answers only from the cache and gives null when the group was never loaded; the key match
     * relies on the location being equal to the GPLocation that GroupLocator returned.
     */
    override fun getLocationOffer(location: GPLocation): RealTimeOffer? = getOffersForGroup(location.group.id)?.get(location)

    override fun dismissOffer(groupId: String, offerId: String) {
        // Removes the id from the group set only; a group that was never loaded is ignored.
        sessionLocalDataSource.dorsaVikData.offersByGroupMap[groupId]?.remove(offerId)
    }

    private fun getOffersForGroup(groupId: String): Map<GPLocation, RealTimeOffer>? {
        val groupOffers = sessionLocalDataSource.dorsaVikData.offersByGroupMap[groupId]
        return groupOffers?.let { buildOfferMap(it) }
    }

    private fun buildOfferMap(groupOffers: HashSet<String>): Map<GPLocation, RealTimeOffer> {
        val result = mutableMapOf<GPLocation, RealTimeOffer>()
        val offersByIdMap = sessionLocalDataSource.dorsaVikData.offersByIdMap

        // Ids missing from offersByIdMap are skipped, and offers that map to the same location
        // overwrite each other in set iteration order.
        groupOffers.forEach { offerId ->
            offersByIdMap[offerId]?.let { offerDto ->
                result[realTimeOfferLocationMapper.findByLocationAndGroup(offerDto.locationId, offerDto.groupId)] =
                    RealTimeOfferMapper.toRealTimeOffer(offerDto, realTimeOfferLocationMapper)
            }
        }
        return result
    }
}
