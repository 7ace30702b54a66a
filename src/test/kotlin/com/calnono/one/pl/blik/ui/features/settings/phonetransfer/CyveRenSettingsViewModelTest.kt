/*
 * Checks how the phone-transfer settings screen shows the registration status of the phone number,
 * using the real status and unregister use cases for a regular customer. status wires an API fake
 * that may answer only fetchOperationHistory, triggers the check through onScreenResumed, drains
 * the main looper and returns the resulting state.
 */
package com.calnono.one.pl.blik.ui.features.settings.phonetransfer

import android.os.Looper
import app.blik.BlikApiService
import app.blik.FixedBlikCustomerContext
import app.core.result.Result2
import blik2.BlikRegistrationState
import blik2.PaymentStatus2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import com.calnono.one.pl.blik.domain.usecase.CheckBlikPhoneNumberStatusUseCase
import com.calnono.one.pl.blik.domain.usecase.UnregisterPspAliasUseCase
import error.ErrorState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CyveRenSettingsViewModelTest {

    private fun status(answer: Result2<BlikRegistrationState, PaymentStatus2>): ErrorState? {
        // Any name other than fetchOperationHistory fails the check; that call returns the answer
        // under test.
        val api = fake<BlikApiService> { n, _ ->
            check(n == "fetchOperationHistory") { n }
            answer
        }
        val retail = FixedBlikCustomerContext(BlikCustomerContextModel.REGULAR)
        val dispatchers = UnconfinedIoDispatchers
        val viewModel = CyveRenSettingsViewModel(
            CheckBlikPhoneNumberStatusUseCase(api, dispatchers, retail), UnregisterPspAliasUseCase(api, dispatchers, retail)
        )
        // The status check is triggered here through the resume callback.
        viewModel.onScreenResumed()
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state.value
    }

    @Test
    fun `a registered phone number shows the account it pays into`() {
        // A registered answer puts its account number into RegisteredNumber unchanged, and a
        // failed registration state maps to Cancelled.
        assertEquals(ErrorState.RegisteredNumber("PL61109010140000071219812874"),
            status(Result2.Success(BlikRegistrationState.BlikRegistered("PL61109010140000071219812874"))))
        assertEquals(ErrorState.Cancelled, status(Result2.Success(BlikRegistrationState.BlikRegistrationFailed)))
    }

    @Test
    fun `a failed status check shows the generic error`() {
        // A Failure result, here Pending, becomes the generic error state.
        assertEquals(ErrorState.Error(GlobalErrorType.GENERIC_ERROR), status(Result2.Failure(PaymentStatus2.Pending)))
    }
}
