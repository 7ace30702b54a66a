/*
 * Exercises the pull-offer use cases that share one storage: pushing an action, popping it into
 * the selected slot, opening an offer, and resolving its action. A map-backed AppRepository fake
 * sits behind all of them, so each test can read what was written and under which key. A
 * ZenveVelManager fake resolves offer ids from a one-entry table.
 */
package app.zenvevel.usecase2

import app.repository.AppRepository
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.type.storage.GenericStorageType
import com.calnono.one.publicfiles.zenvevel.offer.model.OfferDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.DetailActionDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.OfferLinkActionDTO
import es.landatec.apps.domain.domain_objects.pull_offers.Action
import es.landatec.apps.domain.domain_objects.pull_offers.Offer
import es.landatec.apps.domain.error_types.GartaZaErrorType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import quatanex.ZenveVelManager
import response.LocalResponse

class GartaZaActionStackTest {

    // Storage keyed by GenericStorageType, as the legacy repository keeps the pull-offer values.
    private val stored = mutableMapOf<GenericStorageType, Any?>()
    /**
     * saveStorageValue takes the value first and the key second, loadLegacyValue reads the key
     * from its second argument, and clearStorage reads it from its first. Any other call throws,
     * so a use case that needs another method fails the test.
     */
    private val storage = fake<AppRepository> { name, args ->
        when (name) {
            "saveStorageValue" -> { stored[args[1] as GenericStorageType] = args[0]; LocalResponse<Void?>(null) }
            "loadLegacyValue" -> LocalResponse(stored[args[1] as GenericStorageType])
            "clearStorage" -> { stored.remove(args[0] as GenericStorageType); LocalResponse<Void?>(null) }
            else -> throw UnsupportedOperationException(name)
        }
    }

    /**
     * Only "linked" resolves; getOfferById gives null for any other id.
     */
    private val offers = mapOf("linked" to OfferDTO(id = "linked", action = DetailActionDTO(topTitle = "Linked")))
    private val interpreter = fake<ZenveVelManager> { name, args ->
        if (name == "getOfferById") offers[args[0]] else throw UnsupportedOperationException(name)
    }

    @Test
    fun pushedActionIsPoppedBackAsTheSelectedAction() {
        val action = Action.create(DetailActionDTO(topTitle = "Detail"))

        val pushed = PushGartaZaActionUseCase(storage, interpreter)
            .setRequestValues(PushGartaZaActionUseCase.PushActionParams(action)).run()
        val popped = PopActionFromStackUseCase(storage).run()

        assertSame(action, pushed.okResult.action)
        // After the pop, the pushed action sits under SELECTED_PULL_OFFER_ACTION, and a second pop
        // finds nothing and reports false.
        assertTrue(popped.okResult.popped)
        assertSame(action, stored[GenericStorageType.SELECTED_PULL_OFFER_ACTION])
        assertFalse(PopActionFromStackUseCase(storage).run().okResult.popped)
    }

    @Test
    fun offerLinkIsPushedAsTheLinkedOffersAction() {
        // Pushing an offer link stores the linked offer's own action, here the detail titled
        // "Linked", instead of the link.
        val result = PushGartaZaActionUseCase(storage, interpreter)
            .setRequestValues(PushGartaZaActionUseCase.PushActionParams(Action.create(OfferLinkActionDTO("linked")))).run()

        assertEquals("Linked", (result.okResult.action.actionDTO as DetailActionDTO).topTitle)
    }

    @Test
    fun linkToAnUnknownOfferIsOfferNotFound() {
        val offer = Offer.create(OfferDTO(id = "o1", action = OfferLinkActionDTO("missing")))

        // The four null dependencies are not reached on the paths these tests take.
        val result = OpenGartaZaUseCase(storage, interpreter, null, null, null, null)
            .setRequestValues(OpenGartaZaUseCase.OpenGartaZaParams(offer, null)).run()

        assertFalse(result.isOkResult)
        // The "missing" id resolves to null, which gives OFFER_NOT_FOUND, and nothing is written
        // to storage.
        assertEquals(GartaZaErrorType.OFFER_NOT_FOUND, result.errorResult.errorType)
        assertTrue(stored.isEmpty())
    }

    @Test
    fun openedOfferLinkStoresTheLinkedOfferForResolving() {
        val offer = Offer.create(OfferDTO(id = "o1", action = OfferLinkActionDTO("linked")))

        val result = OpenGartaZaUseCase(storage, interpreter, null, null, null, null)
            .setRequestValues(OpenGartaZaUseCase.OpenGartaZaParams(offer, null)).run()

        assertEquals("o1", result.okResult.offerId)
        // The opened offer is stored under SELECTED_PULL_OFFER and the resolved linked offer under
        // its own key. ResolveOfferActionUseCase then reads storage alone and returns the linked
        // offer's detail action.
        assertSame(offer, stored[GenericStorageType.SELECTED_PULL_OFFER])
        assertEquals("linked", (stored[GenericStorageType.SELECTED_PULL_OFFER_LINKED_OFFER] as Offer).id)
        assertEquals(
            "Linked",
            (ResolveOfferActionUseCase(storage).run().okResult.action.actionDTO as DetailActionDTO).topTitle
        )
    }
}
