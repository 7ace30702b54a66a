/*
 * Checks how SfaVerificationEventHandler turns verification sheet events into events of a
 * HardwareTokenSfaViewModel. Four sheet events are sent in a row and the main looper is drained
 * once, so the collected list shows which of them produced LoadUnregisteredLogin. Only closing the
 * sheet tagged "bottom_sheet_tag_incorrect_data" or "errorTimeExpiredTag" is expected to produce
 * it. A primary click on the incorrect-data sheet, or closing a sheet with any other tag, produces
 * nothing.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.sfa

import android.os.Looper
import app.login.LoginRepository
import app.login.model.LoginModel
import app.login.model.SecondFactorDataModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel.SheetEvent
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.login.domain.usecase.AuthenticateInitUseCase
import com.calnono.one.pl.login.domain.usecase.AuthenticateUseCase
import com.calnono.one.pl.login.domain.usecase.LocalLoginUseCase
import com.calnono.one.pl.login.ui.features.unremembereduser.sfa.BaseSfaViewModel.SfaEvent
import com.calnono.one.pl.login.ui.features.unremembereduser.sfa.hardwaretoken.HardwareTokenSfaViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SfaVerificationEventHandlerTest {

    @Test
    fun `closing the wrong-data or expired-code sheet goes back to the login form, other sheet clicks do not`() {
        val io = UnconfinedIoDispatchers
        // Only getLoginResponse is answered. Any other repository call fails through error(n), so
        // sheet events must not reach authentication.
        val login = fake<LoginRepository> { n, _ ->
            if (n == "getLoginResponse") LoginModel(7, false, 0, null, SecondFactorDataModel(), null) else error(n)
        }
        val viewModel = HardwareTokenSfaViewModel(
            fake(), AuthenticateInitUseCase(login, io), AuthenticateUseCase(login, io), LocalLoginUseCase(login, io), DefaultSfaValidator()
        )
        val events = mutableListOf<SfaEvent>()
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        // The handler acts on the given view model, and its results appear on that view model's
        // events flow.
        val handler = SfaVerificationEventHandler(viewModel)

        handler.onVerificationEvent(SheetEvent.PrimaryClickEvent("bottom_sheet_tag_incorrect_data"))
        handler.onVerificationEvent(SheetEvent.CloseDialogEvent("other"))
        handler.onVerificationEvent(SheetEvent.CloseDialogEvent("bottom_sheet_tag_incorrect_data"))
        handler.onVerificationEvent(SheetEvent.CloseDialogEvent("errorTimeExpiredTag"))
        shadowOf(Looper.getMainLooper()).idle()

        // One LoadUnregisteredLogin for each of the two matching close events, and none for the
        // other two calls.
        assertEquals(listOf(SfaEvent.LoadUnregisteredLogin, SfaEvent.LoadUnregisteredLogin), events)
    }
}
