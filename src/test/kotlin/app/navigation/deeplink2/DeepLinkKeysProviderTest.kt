/*
 * Parses a deep link with Robolectric's Uri. It then checks that the send money resolver's extra
 * parameters hold every query parameter except n and id, the navigation and offer keys.
 */
package app.navigation.deeplink2

import android.net.Uri
import com.calnono.one.domain.common.navigation.DeepLinkIntentKeys
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sendmoney.navigation.handlers.SendMoneyDeepLinkResolver

@RunWith(RobolectricTestRunner::class)
class DeepLinkKeysProviderTest {

    @Test
    fun aDeepLinksExtraParametersLeaveOutTheNavigationAndOfferKeys() {
        val link = Uri.parse("santanderretail://deeplink?n=SEND_MONEY&id=offer-7&amount=25.50&back=app:/:/home")
        assertEquals(
            mapOf("amount" to "25.50", "back" to "app:/home"),
            SendMoneyDeepLinkResolver(object : DeepLinkIntentKeys {}).getExtraParameters(link)
        )
    }
}
