/*
 * Gives each screen use case an AppRepository whose only working method is loadLegacyValue. That
 * method wraps a fixed action DTO in an Action and logs the storage key it was asked for. Any
 * other call throws through the delegated fake.
 */
package app.zenvevel.usecase2

import app.repository.AppRepository
import com.calnono.flame.testing.fake
import com.calnono.one.domain.type.storage.GenericStorageType
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.DetailActionDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ImageFullscreenPageDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ImageListFullscreenActionDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ImageListFullscreenDTO
import es.landatec.apps.domain.domain_objects.pull_offers.Action
import org.junit.Assert.assertEquals
import org.junit.Test
import response.LocalResponse
import response.Response2

/** The offer action screens read the selected offer action, and only one of their own type. */
class PullOfferActionUseCasesTest {

    private val asked = mutableListOf<GenericStorageType>()

    /**
     * Delegates everything to a fake that throws with the method name, and overrides only
     * loadLegacyValue. The unchecked cast relies on the caller asking for an Action.
     */
    private fun storing(action: ActionDTO) = object : AppRepository by fake<AppRepository>({ n, _ -> error(n) }) {
        @Suppress("UNCHECKED_CAST")
        override fun <T> loadLegacyValue(clazz: Class<T>?, genericStorageType: GenericStorageType): Response2<T> =
            LocalResponse(Action(action) as T).also { asked += genericStorageType }
    }

    private val images = ImageListFullscreenActionDTO(
        imageListFullscreen = ImageListFullscreenDTO(listOf(ImageFullscreenPageDTO("https://img/1"), ImageFullscreenPageDTO("https://img/2")))
    )

    @Test
    fun aDetailOfferOpensItsDetail() {
        val response = DetailActionUseCase(storing(DetailActionDTO(topTitle = "Savings", description = "Up to 5%"))).setRequestValues(null).run()
        assertEquals(listOf("Savings", "Up to 5%"), response.okResult.detailAction.let { listOf(it.topTitle, it.description) })
        // The detail use case read storage exactly once, from the selected action slot.
        assertEquals(listOf(GenericStorageType.SELECTED_PULL_OFFER_ACTION), asked)
    }

    @Test
    fun theAskedImagePageIsTakenFromTheSelectedImageList() {
        // Index 1 selects the second page, so the index is zero-based.
        val response = ImageFullscreenPageUseCase(storing(images)).setRequestValues(ImageFullscreenPageUseCase.ImageIndexRequest(1)).run()
        assertEquals("https://img/2", response.okResult.page.url)
    }

    @Test
    fun anActionOfAnotherTypeIsAnError() {
        val detail = DetailActionUseCase(storing(images)).setRequestValues(null).run()
        assertEquals(false, detail.isOkResult)
        // A detail screen given an image list fails with the description "caso raro".
        assertEquals("caso raro", detail.errorResult.errorDesc)
        // An image page request on a detail action fails even for index 0.
        val page = ImageFullscreenPageUseCase(storing(DetailActionDTO())).setRequestValues(ImageFullscreenPageUseCase.ImageIndexRequest(0)).run()
        assertEquals(false, page.isOkResult)
    }
}
