/*
 * Runs the deep-link navigation use case on pull-offer actions and checks the navigation it
 * yields. A screen action named "cat" opens the offers category, with the action's second value as
 * category input. Another screen name maps to its core navigation without input. An action that is
 * not a screen navigation does not give an ok result.
 */
package app.zenvevel.usecase2

import app.navigation.internal.InternalNavigator
import app.navigation2.NavigationFinder
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.CategoryInput
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.publicfiles.zenvevel.offer.model.action.DetailActionDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.NavigateScreenActionDTO
import es.landatec.apps.domain.domain_objects.pull_offers.Action
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class DeeplinkNavigationUseCaseTest {

    /**
     * Each run builds a fresh use case with an empty NavigationFinder and hands it the action as
     * its request.
     */
    private fun run(action: Action) =
        DeeplinkNavigationUseCase(fake(), NavigationFinder(emptySet()), fake<InternalNavigator>())
            .setRequestValues(DeeplinkNavigationUseCase.DeeplinkRequest(action)).run()

    @Test
    fun categoryDeepLinkOpensTheOffersCategory() {
        val category = run(Action.create(NavigateScreenActionDTO("cat", "offer-7"))).okResult
        assertEquals(CoreNavigation.OPEN_CATEGORY, category.navigation)
        assertEquals(CategoryInput("offer-7"), category.input)

        val other = run(Action.create(NavigateScreenActionDTO("globalposition", "offer-7"))).okResult
        assertEquals(CoreNavigation.GLOBAL_POSITION, other.navigation)
        assertNull(other.input)
    }

    @Test
    fun actionThatIsNoScreenNavigationIsAnError() {
        assertFalse(run(Action.create(DetailActionDTO(topTitle = "Detail"))).isOkResult)
    }
}
