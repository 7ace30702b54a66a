/*
 * Tests the AML web view view model, which loads its page configuration through a real config use
 * case built from a session stub and a preferences fake that returns Spanish. A session with a URL
 * should produce one event carrying a POST request to that URL, whose form body holds session and
 * language fields. A session with no URL should produce a generic global error. Events are
 * collected from creation and the main looper is drained, so the list holds everything emitted.
 */
package com.calnono.one.sendmoneyone.ui.feature.webview

import android.os.Looper
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.sendmoney.domain.usecase.home.GetAmlRequirementConfigUseCase
import com.calnono.one.webview.model.WebViewRequest
import globalposition.alerts.GlobalPositionAlertManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sendmoney.home.SendMoneySessionInfo

@RunWith(RobolectricTestRunner::class)
class AmlRequirementWebViewViewModelTest {
    /**
     * amlUrl is the only field that varies between tests; null drives the error case.
     */
    private class Session(override val amlUrl: String?) : SendMoneySessionInfo {
        override val isAmlRequired = true
        /**
         * Contains a space to check that the body is form-encoded: it must arrive as t+1.
         */
        override val accessToken = "t 1"
        override val clientId = "c1"
    }

    /**
     * Every call returns Spanish, which shows up in the body as mlang=es.
     */
    private val prefs = fake<GlobalPositionAlertManager> { _, _ ->
        Language.create(AppLanguage.SPANISH)
    }

    private fun eventsFor(session: SendMoneySessionInfo): List<Any> {
        val viewModel = AmlRequirementWebViewViewModel(
            GetAmlRequirementConfigUseCase(session, prefs, UnconfinedDispatchers),
            NoErrorExpected
        )
        val events = mutableListOf<Any>()
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        // Nothing is called after construction; draining the main looper is enough for the config
        // to load.
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun amlConfigOpensThePageWithTheSessionQueryPosted() {
        val event = eventsFor(Session("https://aml.example/form")).single() as AmlRequirementWebViewViewModel.UiEvent.OnWebConfigLoaded
        val request = event.webViewRequest as WebViewRequest.Post
        assertEquals("https://aml.example/form", request.getAbsoluteUrl())
        // Compared as a set split on &, so the order of the fields does not matter, but exact
        // equality allows no extra fields.
        assertEquals(
            setOf("channel=MOV", "tip=app", "mlang=es", "access_token=t+1", "oneApp=true", "clientId=c1"),
            request.getPostData()!!.split("&").toSet()
        )
    }

    @Test
    fun missingConfigIsAGenericError() {
        // This is the only event when amlUrl is null.
        assertEquals(
            listOf<Any>(AmlRequirementWebViewViewModel.UiEvent.GlobalError(GlobalErrorType.GENERIC_ERROR)),
            eventsFor(Session(null))
        )
    }
}
