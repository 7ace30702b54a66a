/*
 * Runs TrackSelectedOfferUseCase three times over fakes and checks which user key it hands to the
 * manager's storeOffer each time. The repository fake serves the selected offer and the persisted
 * user from the fields below, and the flag service reports sessionOn. Switching sessionOn off and
 * then clearing storedUser between confirms walks through the three cases in order. Every manager
 * call is logged into stored for one comparison at the end.
 */
package app.zenvevel.usecase2

import app.cards.repository.BooleanFlagService
import app.cards.repository.CardRepository
import app.cards.repository.GlobalPositionRepository
import app.cards.repository.PortfolioRepository
import app.cards.repository.TransferRepository
import app.repository.AppRepository
import com.calnono.flame.testing.fake
import com.calnono.one.domain.type.storage.GenericStorageType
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
import response.Response2
import user.session.PersistedUserDTO
import zenveRo.BsanManagers

/**
 * The offer the user picked (stored as the selected pull offer) is recorded for the user when the offer is confirmed
 * (UseCaseFactory.createConfirmUseCase): the logged-in client (person type + code), else the stored user, else "0"
 * when no user is stored.
 */
class TrackSelectedOfferUseCaseTest {

    /**
     * Each ZenveVelManager call lands here as one list: the method name followed by its arguments,
     * so a storeOffer call reads as storeOffer, user key, offer DTO.
     */
    private val stored = mutableListOf<List<Any?>>()
    /**
     * Answer of the flag service's getStatus, the only call its fake allows, since check throws
     * for any other name; while true, the client from the global position is used.
     */
    private var sessionOn = true
    /**
     * Becomes the persisted user's userId; when set to null, loadUserInfo answers with a null user
     * and the use case falls back to "0".
     */
    private var storedUser: String? = "U-9"
    private val offer = Offer.create(OfferDTO("offer-7"))

    private val useCase = TrackSelectedOfferUseCase(
        object : AppRepository by fake<AppRepository>() {
            // Hands back the offer only when the selected-pull-offer slot is asked for as Offer;
            // any other key or class gets null cast to T.
            @Suppress("UNCHECKED_CAST")
            override fun <T> loadLegacyValue(clazz: Class<T>?, genericStorageType: GenericStorageType): Response2<T> =
                LocalResponse((if (genericStorageType == GenericStorageType.SELECTED_PULL_OFFER && clazz == Offer::class.java) offer else null) as T)

            override fun loadUserInfo(): Response2<PersistedUserDTO> = LocalResponse<PersistedUserDTO>(storedUser?.let { PersistedUserDTO(UserLoginType.values()[0], "login", "env", userId = it) })
        },
        fake<ZenveVelManager> { name, args -> stored += listOf(name) + args.toList(); null },
        BsanManagers(
            fake<GlobalPositionRepository> { _, _ ->
                BSANOkResponse(GlobalPositionDTO().apply {
                    // Type and code are joined without a separator: "J" and "456" give the key
                    // "J456".
                    userDataDTO = UserDataDTO().apply { clientPersonType = "J"; clientPersonCode = "456" }
                })
            },
            fake<CardRepository>(), fake<PortfolioRepository>(), fake<TransferRepository>(),
            fake<BooleanFlagService> { name, _ -> check(name == "getStatus"); BSANOkResponse(sessionOn) }
        )
    )

    private fun confirm() = useCase.setRequestValues(null).run()

    @Test
    fun theSelectedOfferIsStoredForTheClientOrTheStoredUserOrNobody() {
        confirm()
        sessionOn = false
        confirm()
        storedUser = null
        confirm()

        assertEquals(
            listOf(
                listOf("storeOffer", "J456", offer.offerDTO),
                listOf("storeOffer", "U-9", offer.offerDTO),
                listOf("storeOffer", "0", offer.offerDTO)
            ),
            stored
        )
    }
}
