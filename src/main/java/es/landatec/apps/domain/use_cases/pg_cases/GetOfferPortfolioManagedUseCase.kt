/*
 * Looks up the pull offer for the managed portfolio location. The flow reads the global position
 * from the PG manager and takes the user id from it. It then asks ZenveVelManager for an offer at
 * that location and emits the Offer built from the result.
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

class GetOfferPortfolioManagedUseCase(
	private val bsanManagersProvider: BsanManagers,
	private val zenveVelInterpreter: ZenveVelManager,
	dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Offer?>(dispatcherProvider) {

	override fun prepareFlow(input: Unit): Flow<Offer?> = flow {
		// The cast throws if the global position response data is null or is not a
		// GlobalPositionDTO, so nothing is emitted in that case.
		val userId =
			GlobalPosition.createFromDTO(bsanManagersProvider.getPgManager().getGlobalPosition()?.responseData as GlobalPositionDTO).userId
		val offerDTO = zenveVelInterpreter.findOffer(
			userId,
			GpLocation.Portfolio.PORTFOLIO_MANAGED
		)

		val result = Offer.create(offerDTO)

		emit(result)
	}
}
