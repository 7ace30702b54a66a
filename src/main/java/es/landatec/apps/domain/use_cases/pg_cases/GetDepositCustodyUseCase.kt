package es.landatec.apps.domain.use_cases.pg_cases

import app.session4.UserSession
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.gp.common.location.GpLocation
import es.landatec.apps.domain.domain_objects.pull_offers.Offer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import quatanex.ZenveVelManager

/**
 * The offer for the stock account's deposit custody location, looked up for the session's user.
 * StockAccountItem hands each emitted offer to the offer presenter, so nothing is emitted when
 * the user has no offer there.
 */
class GetDepositCustodyUseCase(
    private val userRepository: UserSession,
    private val zenveVelInterpreter: ZenveVelManager,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Offer>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Offer> = flow {
        val offerDTO = zenveVelInterpreter.findOffer(
            userRepository.userData.id,
            GpLocation.Stock.DEPOSIT_CUSTODY
        )
        Offer.create(offerDTO)?.let { emit(it) }
    }
}
