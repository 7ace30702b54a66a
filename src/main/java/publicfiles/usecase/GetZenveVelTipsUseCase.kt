/*
 * Builds the home tip sections from the ZenveVel config and attaches to every tip the offer found
 * by its offerId through ZenveVelManager. The sections are returned in config order inside an ok
 * response. A missing config yields an empty list rather than an error.
 */
package publicfiles.usecase

import kotlin.Unit as RequestParams
import com.calnono.one.domain.usecase.legacy.UseCase as UseCase2
import app.zenvevel.config.ZenveVelConfigRepository
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.usecase.legacy.UseCaseResponse
import es.landatec.apps.domain.domain_objects.pull_offers.HomeTipsSection
import quatanex.ZenveVelManager

class GetZenveVelTipsUseCase(
    private val zenveVelConfigRepository: ZenveVelConfigRepository,
    private val zenveVelInterpreter: ZenveVelManager
) : UseCase2<RequestParams, GetZenveVelTipsUseCase.OkOutput, StringErrorOutput>() {

    override fun executeUseCase(requestValues: RequestParams?): UseCaseResponse<OkOutput, StringErrorOutput> {
        // Null data or a null homeTipsSections list falls through to an empty list, so the loop
        // below simply does nothing.
        val tipsSections = zenveVelConfigRepository.data?.homeTipsSections?.map {
            HomeTipsSection.createFromDTO(it)
        } ?: run { listOf<HomeTipsSection>() }

        // Mutates each tip in place, passing whatever getOfferByCode returns for that tip's
        // offerId straight to setOfferDTO.
        tipsSections.forEach { tipSection ->
            tipSection.sectionTips.forEach { tip ->
                tip.setOfferDTO(zenveVelInterpreter.getOfferByCode(tip.offerId))
            }
        }
        return UseCaseResponse.ok(OkOutput(tipsSections))
    }

    data class OkOutput(val tips: List<HomeTipsSection>)
}
