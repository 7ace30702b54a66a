/*
 * Tests the deep-link resolver that DeepLinkNavigationProviderFactory builds, checking which
 * CoreNavigation and which input each parsed link yields. Robolectric supplies a working
 * Uri.parse, so the query parameters can be read in a plain unit test.
 */
package navigation.handlers

import android.net.Uri
import app.navigation.deeplink2.DeepLinkNavigationContract
import app.navigation.deeplink2.DeepLinkNavigationResolver
import app.navigation2.NavigationFinder
import app.navigation23.NavigationResolver
import com.calnono.one.domain.common.navigation.CategoryInput
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.DeepLinkIntentKeys
import com.calnono.one.domain.common.navigation.ObveViaInput
import com.calnono.one.domain.common.navigation.OfferInput
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The core deep-link resolver: a link's navigation name picks the screen, its query the screen's input. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkNavigationProviderTest {

    /**
     * Every dependency is empty or default: the finder gets no resolvers, the intent-keys object
     * overrides nothing, and no extra contracts are supplied.
     */
    private val resolver: DeepLinkNavigationResolver = DeepLinkNavigationProviderFactory.create(
        Provider<NavigationResolver> { NavigationFinder(emptySet()) },
        Provider<DeepLinkIntentKeys> { object : DeepLinkIntentKeys {} },
        Provider<Set<DeepLinkNavigationContract>> { emptySet() },
    ).get()

    @Test
    fun `an external offer link opens the offer with the link's other parameters`() {
        // The parameter n names the destination, while id and source are the remaining query
        // parameters.
        val (navigation, data) = resolver.resolveNavigationPair(
            Uri.parse("bank://deeplink?n=offer_ext&id=offer-7&source=push")
        )

        assertEquals(CoreNavigation.OFFER_EXT, navigation)
        // This statement cast throws ClassCastException if the input is of another type, which
        // fails the test; after it, data is smart-cast to OfferInput.
        data as OfferInput
        assertEquals("offer-7", data.offerId)
        // The id is moved into offerId and not repeated in params, and n is not kept either, so
        // only source remains.
        assertEquals(mapOf("source" to "push"), data.params)
    }

    @Test
    fun `category and campaign links carry their id and payload, an unknown link opens nothing`() {
        // This is pair equality, so both the navigation and a freshly built CategoryInput must
        // match, which needs the input to define equals.
        assertEquals(
            CoreNavigation.OPEN_CATEGORY to CategoryInput("cards"),
            resolver.resolveNavigationPair(Uri.parse("bank://deeplink?n=cat&id=cards"))
        )
        // The name CRMCOEX maps to the CRM webview, and its payload parameter is passed into the
        // input as is.
        assertEquals(
            CoreNavigation.CRM_WEBVIEW to ObveViaInput("eyJh"),
            resolver.resolveNavigationPair(Uri.parse("bank://deeplink?n=CRMCOEX&payload=eyJh"))
        )
        // An unrecognized name does not throw; it yields VOID_NAVIGATION with no input.
        assertEquals(
            CoreNavigation.VOID_NAVIGATION to null,
            resolver.resolveNavigationPair(Uri.parse("bank://deeplink?n=nowhere"))
        )
    }
}
