/*
 * Runs the account-opening web view model against a fake repository whose createGarraTra returns
 * the given page. It logs what the model does into one list: opened URLs prefixed with open, and
 * global errors prefixed with error. A single list assertion then checks both what happened and
 * that nothing else did.
 */
package com.calnono.one.pl.login.ui.features.openaccountwebview

import android.os.Looper
import app.caltelin.GarraTraOptionModel
import app.session.login.GlobalErrorMapperImpl
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.domain.webview.model.HttpMethodType
import com.calnono.one.pl.login.domain.usecase.GetOpenAccountWebViewUrlUseCase
import com.calnono.one.pl.webview.domain.model.operative.type.GarraTraTypes
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import operative.web.gateway.GarraTraRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The account-opening web screen opens the account-opening page as soon as it starts; without such a page it opens
 * nothing and the failure goes to the app's error display as a generic error.
 */
@RunWith(RobolectricTestRunner::class)
class OpenAccountWebViewViewModelTest {

    /**
     * Shared by every collector and cancelled after each test, so no collection outlives it.
     */
    private val scope = MainScope()
    private val seen = mutableListOf<String>()
    /**
     * One real error manager is shared by the view model's delegate and the error collector, so
     * errors raised through the delegate reach seen.
     */
    private val errors = GlobalErrorManager(GlobalErrorMapperImpl())

    @After
    fun tearDown() = scope.cancel()

    private fun start(page: GarraTraOptionModel?) {
        val viewModel = OpenAccountWebViewViewModel(
            GetOpenAccountWebViewUrlUseCase(fake<GarraTraRepository> { name, _ -> if (name == "createGarraTra") page else error(name) }, UnconfinedIoDispatchers),
            object : SafeFlowUseCaseDelegate { override val globalErrorManager = errors },
        )
        // Every event is cast to OpenUrl, so any other event type would throw in the collector.
        viewModel.getEvents().onEach { seen += "open ${(it as OpenAccountWebViewViewModel.Event.OpenUrl).openAccountUrl}" }.launchIn(scope)
        errors.event.onEach { seen += "error ${it.globalErrorType}" }.launchIn(scope)
        // Idling the main looper runs the queued coroutines before the caller reads seen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theAccountOpeningPageOpensOnStartAndAMissingPageIsAnError() {
        start(GarraTraOptionModel(GarraTraTypes.OPEN_ACCOUNT_URL, "https://open.example/account", true, HttpMethodType.GET, true, hashMapOf(), false))
        assertEquals(listOf("open https://open.example/account"), seen)

        seen.clear()
        // With no page, nothing opens and one GENERIC_ERROR is logged.
        start(null)
        assertEquals(listOf("error GENERIC_ERROR"), seen)
    }
}
