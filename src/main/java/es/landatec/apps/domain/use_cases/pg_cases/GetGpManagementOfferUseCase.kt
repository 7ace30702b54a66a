/*
 * Each collection emits exactly one value. The user id comes from a GlobalPosition built from the
 * repository's current global position, and the emitted offer is the one found for that user at
 * the customer-management location.
 */
package es.landatec.apps.domain.use_cases.pg_cases

import app.cards.repository.GlobalPositionRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.gp.common.location.GpLocation
import com.calnono.one.sanlibrary.v3.common.dto.GlobalPositionDTO
import es.landatec.apps.domain.domain_objects.common.GlobalPosition
import es.landatec.apps.domain.domain_objects.pull_offers.Offer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import quatanex.ZenveVelManager

/**
 * The global position's customer-management offer, found as GetOfferPortfolioManagedUseCase finds
 * the portfolio one.
 */
class GetGpManagementOfferUseCase(
	private val bsanPgManager: GlobalPositionRepository,
	private val zenveVelInterpreter: ZenveVelManager,
	dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Offer?>(dispatcherProvider) {

	override fun prepareFlow(input: Unit): Flow<Offer?> = flow {
		// The value is cast with as, so a null response or null response data throws inside the
		// flow instead of producing an emission.
		val userId =
			GlobalPosition.createFromDTO(bsanPgManager.getGlobalPosition()?.responseData as GlobalPositionDTO).userId
		// Unlike GetDepositCustodyUseCase, this emits a null from Offer.create as well, so
		// collectors receive null when no offer exists.
		emit(Offer.create(zenveVelInterpreter.findOffer(userId, GpLocation.Management.PG_CUSTOMER_MANAGMENTS)))
	}
}
