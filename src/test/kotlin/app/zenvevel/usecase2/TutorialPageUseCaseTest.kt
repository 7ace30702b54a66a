/*
 * Runs TutorialPageUseCase over a repository whose stored pull-offer action is fixed per test, and
 * checks both the page it returns for an index and the error for an action that is no tutorial.
 */
package app.zenvevel.usecase2

import app.repository.AppRepository
import com.calnono.flame.testing.fake
import com.calnono.one.publicfiles.zenvevel.offer.model.action.DetailActionDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.TutorialActionDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.TutorialDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.TutorialPageDTO
import es.landatec.apps.domain.domain_objects.pull_offers.Action
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import response.LocalResponse

class TutorialPageUseCaseTest {

    // The selected pull-offer action, as the legacy storage hands it back.
    private fun storing(action: Action) = fake<AppRepository> { name, _ ->
        if (name == "loadLegacyValue") LocalResponse(action) else throw UnsupportedOperationException(name)
    }

    /**
     * Each call builds a fresh use case. The index is zero-based, so with the two pages below,
     * index 1 gives "Two", which is also the last page.
     */
    private fun page(action: Action, index: Int) =
        TutorialPageUseCase(storing(action)).setRequestValues(TutorialPageUseCase.PageIndexRequest(index)).run()

    @Test
    fun selectedTutorialGivesItsPageAndWhetherItIsTheLast() {
        val tutorial = Action.create(
            TutorialActionDTO(tutorial = TutorialDTO(listOf(TutorialPageDTO(title = "One"), TutorialPageDTO(title = "Two"))))
        )

        assertEquals("Two" to true, page(tutorial, 1).okResult.let { it.page.title to it.isLast })
    }

    @Test
    fun selectedActionThatIsNoTutorialIsAnError() {
        // A detail action fails with TutorialPageError instead of yielding a page.
        val result = page(Action.create(DetailActionDTO(topTitle = "Detail")), 0)
        assertFalse(result.isOkResult)
        assertTrue(result.errorResult is TutorialPageUseCase.TutorialPageError)
    }
}
