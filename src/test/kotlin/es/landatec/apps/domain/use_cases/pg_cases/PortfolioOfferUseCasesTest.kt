package es.landatec.apps.domain.use_cases.pg_cases

import app.cards.repository.BooleanFlagService
import app.cards.repository.CardRepository
import app.cards.repository.GlobalPositionRepository
import app.cards.repository.PortfolioRepository
import app.cards.repository.TransferRepository
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.gp.common.location.GpLocation
import com.calnono.one.publicfiles.zenvevel.offer.model.OfferDTO
import com.calnono.one.sanlibrary.v3.common.dto.GlobalPositionDTO
import com.calnono.one.sanlibrary.v3.common.dto.UserDataDTO
import com.calnono.one.sanlibrary.v3.common.io.BSANOkResponse
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import quatanex.ZenveVelManager
import zenveRo.BsanManagers

/**
 * The portfolio offers of the global position, looked up for the client (person type + code): the managed portfolio's
 * for every client, the not-managed portfolio's only when the session says the client has such a portfolio; without
 * an offer at the location, none.
 */
class PortfolioOfferUseCasesTest {

    /**
     * Three mutable fields steer the shared fakes: whether the flag service reports a portfolio, a
     * record of every findOffer call, and the offer that findOffer returns.
     */
    private var hasPortfolio = true
    private val lookups = mutableListOf<List<Any?>>()
    private var found: OfferDTO? = OfferDTO("pnc-offer")

    /**
     * The global position fake answers any call with client type J and code 9; the flag fake
     * accepts only isEnabled and returns hasPortfolio.
     */
    private val managers =
        BsanManagers(
            fake<GlobalPositionRepository> { _, _ ->
                BSANOkResponse(GlobalPositionDTO().apply {
                    userDataDTO = UserDataDTO().apply { clientPersonType = "J"; clientPersonCode = "9" }
                })
            },
            fake<CardRepository>(), fake<PortfolioRepository>(), fake<TransferRepository>(),
            fake<BooleanFlagService> { name, _ -> check(name == "isEnabled"); BSANOkResponse(hasPortfolio) }
        )
    /**
     * Each findOffer call adds its arguments to lookups as a list and returns the current value of
     * found; any other method fails the check.
     */
    private val offers = fake<ZenveVelManager> { name, args -> check(name == "findOffer"); lookups += args.toList(); found }
    private val useCase = GetOfferPortfolioNotManagedUseCase(managers, offers, UnconfinedIoDispatchers)

    /**
     * single fails unless the flow emits exactly one value.
     */
    private fun offer() = runBlocking { useCase.prepare(Unit).single() }

    @Test
    fun theOfferIsLookedUpOnlyForAClientWithANotManagedPortfolio() {
        assertEquals("pnc-offer", offer()!!.offerDTO.id)
        // One lookup is made, with "J9" (type followed by code) and the not-managed location.
        assertEquals(listOf(listOf<Any?>("J9", GpLocation.Portfolio.PORTFOLIO_NOT_MANAGED)), lookups)

        found = null
        // With no offer at the location, the flow emits null.
        assertNull(offer())

        hasPortfolio = false
        found = OfferDTO("pnc-offer")
        assertNull(offer())
        // With no portfolio the lookup is skipped, so only the two lookups from the earlier runs
        // are recorded.
        assertEquals(2, lookups.size)
    }

    @Test
    fun theManagedPortfolioOfferIsLookedUpForEveryClient() = runBlocking {
        // hasPortfolio is false, yet the managed offer is still found below.
        hasPortfolio = false
        val managed = GetOfferPortfolioManagedUseCase(managers, offers, UnconfinedIoDispatchers)
        assertEquals("pnc-offer", managed.prepare(Unit).single()!!.offerDTO.id)
        // Its lookup uses the same client id with the managed location.
        assertEquals(listOf(listOf<Any?>("J9", GpLocation.Portfolio.PORTFOLIO_MANAGED)), lookups)
        found = null
        assertNull(managed.prepare(Unit).single())
    }
}
