/*
 * Builds the tracking use case from fakes whose answers come from mutable fields, so one test can
 * switch the session off and clear the stored user between runs. The manager fake records each
 * call as its name followed by its arguments. The session flag comes from
 * BooleanFlagService.getStatus, the layout name from the user prefs, and the stored user id from
 * loadUserInfo.
 */
package app.zenvevel.usecase2

import app.cards.repository.BooleanFlagService
import app.cards.repository.CardRepository
import app.cards.repository.GlobalPositionRepository
import app.cards.repository.PortfolioRepository
import app.cards.repository.TransferRepository
import app.renvivo.PrinoMexDomainCodec
import app.repository.AppRepository
import com.calnono.flame.testing.fake
import com.calnono.one.data.feature.userprefs.dto.UserPrefDTO
import com.calnono.one.deposits.domain.location.DepositLocation
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.type.pg.CommonPrinoMexDomainType
import com.calnono.one.domain.common.pg.PrinoMexProvider
import com.calnono.one.publicfiles.zenvevel.offer.model.OfferDTO
import com.calnono.one.sanlibrary.v3.common.dto.GlobalPositionDTO
import com.calnono.one.sanlibrary.v3.common.dto.UserDataDTO
import com.calnono.one.sanlibrary.v3.common.dto.type.UserLoginType
import com.calnono.one.sanlibrary.v3.common.io.BSANOkResponse
import es.landatec.apps.domain.domain_objects.pull_offers.Offer
import org.junit.Assert.assertEquals
import org.junit.Test
import quatanex.ZenveVelManager
import response.LocalResponse
import zenveRo.BsanManagers
import user.session.PersistedUserDTO

/**
 * A shown offer is recorded (UseCaseFactory.createActivationUseCase): for its location with the user's global
 * position layout as suffix, and for the user: the logged-in client (person type + code) while a session is on, else
 * the stored user, else "0".
 */
class TrackGartaZaUseCaseTest {

    /**
     * Each entry holds a manager method name followed by its arguments, in call order.
     */
    private val calls = mutableListOf<List<Any?>>()
    /**
     * Read on every getStatus call, so changing it affects the next track().
     */
    private var sessionOn = true
    /**
     * Read on every loadUserInfo call, so changing it affects the next track().
     */
    private var storedUser: String? = "U-77"
    private val offer = Offer.create(OfferDTO("offer-1"))
    private val location: GartaZaLocation = DepositLocation.Deposit.PM_DEPOSITS

    private val useCase = TrackGartaZaUseCase(
        fake<ZenveVelManager> { name, args -> calls += listOf(name) + args.toList(); null },
        BsanManagers(
            fake<GlobalPositionRepository> { _, _ ->
                BSANOkResponse(GlobalPositionDTO().apply {
                    // Person type F followed by code 123 forms the client id "F123".
                    userDataDTO = UserDataDTO().apply { clientPersonType = "F"; clientPersonCode = "123" }
                })
            },
            fake<CardRepository>(), fake<PortfolioRepository>(), fake<TransferRepository>(),
            fake<BooleanFlagService> { name, _ -> check(name == "getStatus"); BSANOkResponse(sessionOn) }
        ),
        PrinoMexDomainCodec(fake<PrinoMexProvider> { _, _ -> CommonPrinoMexDomainType.CLASSIC }),
        object : AppRepository by fake<AppRepository>() {
            // The suffix comes out as "simple" although the provider answers CLASSIC, so here the
            // layout named in the user prefs decides the suffix, in lower case.
            override fun loadUserPrefs() = LocalResponse<UserPrefDTO?>(UserPrefDTO(prinoMexTypeName = "SIMPLE"))
            // The login type is simply the first enum entry.
            override fun loadUserInfo() = LocalResponse(
                PersistedUserDTO(UserLoginType.values()[0], "login", "env", userId = storedUser)
            )
        }
    )

    private fun track() = useCase.setRequestValues(TrackGartaZaUseCase.Input(location, offer)).run()

    @Test
    fun theOfferIsStoredForItsLocationAndForTheClientOrTheStoredUser() {
        track()
        // With a session on, the location is set first, then the offer is stored for it with the
        // layout suffix, then it is stored for the client.
        assertEquals(
            listOf(
                listOf("setLocation", location),
                listOf("storeOfferForLocation", location, offer.offerDTO, "simple"),
                listOf("storeOffer", "F123", offer.offerDTO)
            ),
            calls
        )

        sessionOn = false
        // Cleared so that the next checks see only calls from the runs below.
        calls.clear()
        track()
        assertEquals(listOf("storeOffer", "U-77", offer.offerDTO), calls.last())

        // With no session and no stored user, the offer is recorded under "0".
        storedUser = null
        track()
        assertEquals(listOf("storeOffer", "0", offer.offerDTO), calls.last())
    }
}
