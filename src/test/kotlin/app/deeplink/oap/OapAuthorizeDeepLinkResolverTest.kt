/*
 * Checks that the resolver maps the oap init authorization link to the OAP authorize operation,
 * and returns null for another path under the same prefix.
 */
package app.deeplink.oap

import android.net.Uri
import com.calnono.one.domain.common.navigation.DeepLinkIntentKeys
import com.calnono.one.oap.common.navigation.OapNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OapAuthorizeDeepLinkResolverTest {

    @Test
    fun onlyTheAuthorizeLinkOpensMobileAuthorization() {
        // The keys object uses only the interface's defaults; resolveNavigation is the only call
        // this test makes.
        val resolver = OapAuthorizeDeepLinkResolver(object : DeepLinkIntentKeys {})
        // The id query parameter does not stop the match.
        assertEquals(OapNavigation.OAP_AUTHORIZE_OPERATION, resolver.resolveNavigation(Uri.parse("app://authorization/oap/init?id=1")))
        assertNull(resolver.resolveNavigation(Uri.parse("app://authorization/oap/other")))
    }
}
