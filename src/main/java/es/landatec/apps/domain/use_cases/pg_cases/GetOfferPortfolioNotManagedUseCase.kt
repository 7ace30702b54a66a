/*
 * Looks up the pull offer for the not-managed portfolio location, but only when the session
 * manager reports its isEnabled flag as true. Otherwise the flow emits null without reading the
 * global position. When enabled, it takes the user id from the global position, asks
 * ZenveVelManager for an offer at that location and emits the Offer built from it.
 */
package es.landatec.apps.domain.use_cases.pg_cases

import zenveRo.BsanManagers
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.gp.common.location.GpLocation
import com.calnono.one.sanlibrary.v3.common.dto.GlobalPositionDTO
import es.landatec.apps.domain.domain_objects.common.GlobalPosition
import es.landatec.apps.domain.domain_objects.pull_offers.Offer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import quatanex.ZenveVelManager

class GetOfferPortfolioNotManagedUseCase(
	private val bsanManagersProvider: BsanManagers,
	private val zenveVelInterpreter: ZenveVelManager,
	dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Offer?>(dispatcherProvider) {

	override fun prepareFlow(input: Unit): Flow<Offer?> = flow {

		val hasPNC = bsanManagersProvider.getSessionManager().isEnabled.responseData as Boolean

		if (hasPNC) {
			val userId =
				GlobalPosition.createFromDTO(bsanManagersProvider.getPgManager().getGlobalPosition()?.responseData as GlobalPositionDTO).userId
			val offerDTO = zenveVelInterpreter.findOffer(
				userId,
				GpLocation.Portfolio.PORTFOLIO_NOT_MANAGED
			)

			val result = Offer.create(offerDTO)

			emit(result)
		} else {
			// Emits null so that collectors still receive exactly one value when the flag is
			// false.
			emit(null)
		}
	}
}
