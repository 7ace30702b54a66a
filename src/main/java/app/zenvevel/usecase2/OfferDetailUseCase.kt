/*
 * Looks up an offer by the id in the navigation input and wraps it in an ok response, never
 * returning an error output itself. OkOutput allows a null offer, so callers must handle that case
 * instead of expecting an error.
 */
package app.zenvevel.usecase2

import quatanex.ZenveVelManager

import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.usecase.legacy.UseCase
import com.calnono.one.domain.usecase.legacy.UseCaseResponse

import es.landatec.apps.domain.domain_objects.pull_offers.Offer

class OfferDetailUseCase(
    private val zenveVelInterpreter: ZenveVelManager
) : UseCase<OfferDetailUseCase.Input, OfferDetailUseCase.OkOutput, StringErrorOutput>() {

    override fun executeUseCase(requestValues: Input):
            UseCaseResponse<OkOutput, StringErrorOutput> = UseCaseResponse.ok(
        OkOutput(
            Offer.create(zenveVelInterpreter.getOfferByCode(requestValues.offerInput.offerId))))

    data class Input(val offerInput: OfferInput)
    data class OkOutput(val offer: Offer?)
}
