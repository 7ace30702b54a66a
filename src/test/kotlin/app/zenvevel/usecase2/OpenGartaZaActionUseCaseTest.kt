/*
 * Checks how the open-action use case routes a pull-offer action. A web view action reaches the
 * selection, whose stores are backed by two MapCacheStores, and only its own storage key is
 * written. A detail action is stored under the action slot and returned as the same instance.
 */
package app.zenvevel.usecase2

import app.cache2.MapCacheStore
import app.repository.AppRepository
import app.zenvevel.state.SelectedGartaZaLocationStore
import app.zenvevel.state.SelectedGartaZaWebViewActionStore
import com.calnono.flame.testing.fake
import com.calnono.one.domain.type.storage.GenericStorageType
import com.calnono.one.publicfiles.zenvevel.offer.model.action.DetailActionDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.OpenWebViewActionDTO
import es.landatec.apps.domain.domain_objects.pull_offers.Action
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import response.LocalResponse
import syrarix.GartaZaSelection

class OpenGartaZaActionUseCaseTest {

    private val stored = mutableMapOf<GenericStorageType, Any?>()
    private val selection = GartaZaSelection(SelectedGartaZaWebViewActionStore(MapCacheStore()), SelectedGartaZaLocationStore(MapCacheStore()))
    /**
     * Allows only saveStorageValue, which takes the value first and the key second; any other call
     * fails the check.
     */
    private val useCase = OpenGartaZaActionUseCase(fake<AppRepository> { name, args ->
        check(name == "saveStorageValue"); stored[args[1] as GenericStorageType] = args[0]; LocalResponse<Void?>(null)
    }, selection)

    private fun open(action: Action) = useCase.setRequestValues(OpenGartaZaActionUseCase.ActionRequest(action)).run()

    @Test
    fun webViewActionIsHandedToTheWebViewAndADetailGoesOnTheActionSlot() {
        val webView = OpenWebViewActionDTO(openUrl = "https://host/offer")
        val detail = Action.create(DetailActionDTO(topTitle = "Detail"))

        open(Action.create(webView))
        // After the web view action, the web view action key is the only key written.
        assertEquals(listOf(GenericStorageType.SELECTED_PULL_OFFER_WEB_VIEW_ACTION), stored.keys.toList())
        // The selection returns the same URL, so the action reached its web view store.
        assertEquals("https://host/offer", selection.getWebViewAction()?.openUrl)

        assertSame(detail, open(detail).okResult.action)
        assertSame(detail, stored[GenericStorageType.SELECTED_PULL_OFFER_ACTION])
    }
}
