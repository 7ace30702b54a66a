/*
 * Checks the limits preview contact sheet while no user is logged in. The session reports
 * NOT_LOGGED and the customer provider fails on any call, so only the help-center fake is
 * consulted. That fake supplies the base address, profile type and session id. On fetchWithSession
 * it records the request built for the chosen contact and answers with contextResult. A successful
 * answer must open the advisor with the encrypted context, and a failed one must show a generic
 * error.
 */
package com.calnono.one.pl.quadazo.ui.feature.preview.contactbottomsheet

import android.os.Looper
import app.core.result.Result2
import app.customer.context.CustomerContextProvider
import app.helpcenter3.HelpCenterRepository
import app.limits.contact.ContactRequestMapper
import app.services.SessionManager2
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.helpcenter.domain.model.ProfileType
import com.calnono.one.pl.helpcenter.domain.model.advisor.AdvisorMediumTypeModel
import com.calnono.one.pl.quadazo.domain.usecase.GetZensaBexEncryptedContextUseCase
import com.calnono.one.pl.quadazo.domain.usecase.GetZensaBexServicesBaseUrlUseCase
import com.calnono.one.pl.quadazo.ui.feature.preview.contactbottomsheet.model.ContactType
import contactentry.ContactEntryFactory
import help.advisor.ZensaBexRequestModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import limits.errors.QuadaZoErrorMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LimitsPreviewContactBottomSheetViewModelTest {

    private val dispatchers = UnconfinedDispatchers
    private val requests = mutableListOf<ZensaBexRequestModel>()
    /**
     * Shared by both tests; the failure test replaces it before building the view model.
     */
    private var contextResult: Result2<String, Any> = Result2.Success("encrypted-context")

    /**
     * Any method other than these four fails the test. fetchWithSession records its second
     * argument, the built request.
     */
    private val helpCenter = fake<HelpCenterRepository> { n, a ->
        when (n) {
            "fetchDefault" -> Result2.Success("https://advisor.test/")
            "mapProfileType" -> ProfileType.NOT_LOGGED_IN
            "getSessionId" -> "session-1"
            "fetchWithSession" -> { requests += a[1] as ZensaBexRequestModel; contextResult }
            else -> error("unexpected ${n}")
        }
    }

    private fun viewModel(): LimitsPreviewContactBottomSheetViewModel {
        val session = object : SessionManager2 {
            override var state: LoginState = LoginState.NOT_LOGGED
            override fun logout() = Unit
            override val isLoggedIn = false
            override fun refresh() = Unit
        }
        // A not-logged-in session must never consult customer context, so any call here fails.
        val customer = fake<CustomerContextProvider> { n, _ ->
            error("not logged in: ${n} not expected")
        }
        val delegate = NoErrorExpected
        return LimitsPreviewContactBottomSheetViewModel(
            GetZensaBexEncryptedContextUseCase(helpCenter, customer, session, ContactRequestMapper(), dispatchers),
            GetZensaBexServicesBaseUrlUseCase(helpCenter, dispatchers),
            delegate,
            ContactEntryFactory(),
            QuadaZoErrorMapper()
        )
    }

    @Test
    fun `a contact click opens the advisor with the context of that contact over the loaded base url`() {
        val viewModel = viewModel()
        val events = mutableListOf<LimitsPreviewContactBottomSheetViewModel.UiEvent>()
        // An unconfined scope records each event as soon as it is sent.
        viewModel.events.onEach { events += it }.launchIn(CoroutineScope(Dispatchers.Unconfined))
        // Idling before the click lets the base-address load queued by the view model finish
        // first, so the request can carry it.
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.onContactButtonClicked(ContactType.SIGN_LANGUAGE_CONTACT)
        shadowOf(Looper.getMainLooper()).idle()

        // The OpenZensaBex event carries the context string exactly as fetchWithSession returned
        // it.
        assertEquals(listOf(LimitsPreviewContactBottomSheetViewModel.OpenZensaBex("encrypted-context")), events)
        val request = requests.single()
        assertEquals("https://advisor.test/", request.baseAddress)
        // A sign-language contact maps to message type "pjmmobile" with the VIDEO medium.
        assertEquals("pjmmobile", request.msgTypeName)
        assertEquals(AdvisorMediumTypeModel.VIDEO, request.productName)
    }

    @Test
    fun `a failed context fetch shows a generic error`() {
        // A Failure of any payload ends in the generic error, not a mapped one.
        contextResult = Result2.Failure("down")
        val viewModel = viewModel()
        val events = mutableListOf<LimitsPreviewContactBottomSheetViewModel.UiEvent>()
        viewModel.events.onEach { events += it }.launchIn(CoroutineScope(Dispatchers.Unconfined))

        viewModel.onContactButtonClicked(ContactType.VIDEO_CONTACT)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(LimitsPreviewContactBottomSheetViewModel.ShowError(GlobalErrorType.GENERIC_ERROR)), events)
    }
}
