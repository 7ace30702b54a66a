/*
 * Finds a candidate offer for a given location and emits it once. It reads the user id from the
 * global position, asks the interpreter for an offer for that user and location, and wraps the
 * result. The emitted output pairs the input location with the possibly null offer.
 */
package es.landatec.apps.domain.use_cases.other_cases

import zenveRo.BsanManagers
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import es.landatec.apps.domain.domain_objects.common.GlobalPosition
import es.landatec.apps.domain.domain_objects.pull_offers.Offer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import quatanex.ZenveVelManager

class GetCandidateOfferUseCase(
    private val bsanManagersProvider: BsanManagers,
    private val zenveVelInterpreter: ZenveVelManager,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GartaZaLocation, GetCandidateOfferUseCase.OkOutput>(dispatcherProvider) {

    override fun prepareFlow(input: GartaZaLocation): Flow<OkOutput> = flow {
        // Only userId is kept, despite the variable name. The safe call passes a null body to
        // createFromDTO when getGlobalPosition returns null.
        val globalPosition = GlobalPosition.createFromDTO(bsanManagersProvider.getPgManager().getGlobalPosition()?.responseData).userId
        val offerFinalDTO = zenveVelInterpreter.findOffer(globalPosition, input)
        val offer = Offer.create(offerFinalDTO)
        // The input location is echoed back so a collector can tell which location the offer, or
        // its absence, belongs to.
        emit(OkOutput(input, offer))
    }

    data class OkOutput(
        val location: GartaZaLocation,
        val offer: Offer?
    )
}
