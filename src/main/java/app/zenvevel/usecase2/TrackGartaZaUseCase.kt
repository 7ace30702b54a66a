/*
 * Records an offer against a location. It resolves the metric from the stored user preferences and
 * a user id. It then stores the location, the offer for that location with the metric, and the
 * offer for that user in the ZenveVel manager. It returns an empty ok response, and the declared
 * exceptions reach the caller.
 */
package app.zenvevel.usecase2

import com.calnono.one.domain.usecase.legacy.UseCase as UseCase2
import zenveRo.BsanManagers
import quatanex.ZenveVelManager
import app.renvivo.PrinoMexDomainCodec
import app.repository.AppRepository

import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.usecase.legacy.UseCaseResponse

import es.landatec.apps.domain.domain_objects.common.GlobalPosition
import es.landatec.apps.domain.domain_objects.pull_offers.Offer
import es.landatec.apps.domain.exceptions.IllegalResponseException

class TrackGartaZaUseCase(
    private val zenveVelInterpreter: ZenveVelManager,
    private val bsanManagersProvider: BsanManagers,
    private val prinoMexConverter: PrinoMexDomainCodec,
    private val appRepository: AppRepository
) : UseCase2<TrackGartaZaUseCase.Input, Void, Any>() {

    @Throws(
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        IllegalResponseException::class
    )
    override fun executeUseCase(requestValues: Input): UseCaseResponse<Void, Any> {
        val metric =
            prinoMexConverter.decode(appRepository.loadUserPrefs().responseData?.prinoMexTypeName).metric

        // With an active session the id comes from the global position. Otherwise it comes from
        // the stored user info, and it falls back to "0" when none is stored.
        val userId = if (bsanManagersProvider.getSessionManager().getStatus().responseData == true) {
            GlobalPosition.createFromDTO(
                getResponseData(bsanManagersProvider.getPgManager().getGlobalPosition()!!)
            ).userId
        } else {
            appRepository.loadUserInfo().responseData?.userId ?: "0"
        }
        // setLocation runs before both stores and is passed the location even when it is null.
        zenveVelInterpreter.setLocation(requestValues.location)
        zenveVelInterpreter.storeOfferForLocation(
            requestValues.location,
            requestValues.offer.offerDTO,
            metric
        )
        zenveVelInterpreter.storeOffer(userId, requestValues.offer.offerDTO)
        return UseCaseResponse.ok()
    }

    data class Input(
        val location: GartaZaLocation?,
        val offer: Offer
    )
}
