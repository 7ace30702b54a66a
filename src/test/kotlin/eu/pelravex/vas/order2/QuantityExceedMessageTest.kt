/*
 * Creates a VasContext from a fake AppSettings (English locale, fixed SDK and API versions, a
 * local host) and in-memory storage. It then has QuantityExceedListener report 12 kg against a
 * maximum of 10 and reads the toast Robolectric captured.
 */
package eu.pelravex.vas.order2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.view2.ContextStringResources
import com.calnono.flame.testing.fake
import config.AppSettings
import eu.pelravex.vas.amount2.Quantity
import eu.pelravex.vas.amount2.QuantityStep
import eu.pelravex.vas.impl.VasContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import storage.MemoryStorage
import java.math.BigDecimal
import java.util.Locale

/** The order's quantity picker: a quantity over the maximum shows a toast with the maximum and its unit. */
@RunWith(RobolectricTestRunner::class)
class QuantityExceedMessageTest {

    /**
     * The fake answers only the settings listed and returns null for any other. The nested fakes
     * give "1" or false, the host or "test", and null for UiConfig.
     */
    private fun settings(): AppSettings = fake { name, _ ->
        when (name) {
            "getSdkVersion" -> "1"
            "getApiConfig" -> fake<AppSettings.ApiConfig> { n, _ -> if (n == "getApiVersion") "1" else false }
            "getAppInfo" -> fake<AppSettings.AppInfo> { n, _ -> if (n == "getHost") "127.0.0.1:1/" else "test" }
            "getUiConfig" -> fake<AppSettings.UiConfig> { _, _ -> null }
            "getLocale" -> Locale.ENGLISH
            else -> null
        }
    }

    /**
     * Constructing VasContext sets the shared instance, so it is cleared after each test to keep
     * it out of the others.
     */
    @After
    fun dropContext() = VasContext.setInstance(null)

    @Test
    fun aQuantityOverTheMaximumNamesTheMaximumAndItsUnit() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        VasContext(app, settings(), MemoryStorage())

        QuantityExceedListener(ContextStringResources(app), app)
            .onExceed(Quantity(BigDecimal("12"), QuantityStep("kg", BigDecimal.ONE)), BigDecimal.ONE, BigDecimal("10"))

        assertEquals("Quantity exceeded: at most 10 kg can be ordered", ShadowToast.getTextOfLatestToast())
    }
}
