/*
 * Checks OTP validation when editing a payee, against a fake gateway that accepts 111111 and
 * rejects any other code with an SCA error. The payee wrapper is read from the store and decides
 * the SEPA flag of each request; on success it receives the returned scenario. Both codes are sent
 * before the looper idles, so the results arrive in call order.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.edit.view.otp

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.common.CommonMarker
import app.core.result.Result2
import app.errors2.ApiError
import app.payees2.PayeesValidateOtpRequest
import app.sca.otp.OtpResult
import app.sca.otp.PayeeOperativeInfoWrapper
import app.store.MapStore
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.sca.ScaErrorModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.sendmoney.domain.usecase.operative.payee.edit.ValidateOtpPayeeUseCase
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sca.ScaScenarioGateway
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel
import sendmoney.model.DorteRelListModel

@RunWith(RobolectricTestRunner::class)
class EditPayeeOneOtpViewModelTest {

    @Test
    fun aEuroPayeeIsValidatedAsSepaAndTheScenarioKeptWhileAScaRejectionShowsItsMessage() {
        // A euro payee: the currency model, the euro currency code argument and the Spanish
        // country all point to euro.
        val wrapper = PayeeOperativeInfoWrapper(DorteRelListModel(emptyList(), emptyList()), CountryInfoModel("ES", "Spain", "EUR", 20, true, false, false, false, null, null),
            CurrencyInfoModel("EUR", "Euro", "€"), null, "EUR", false, countryInfo = object : CommonMarker {})
        val scenario = ScaScenarioModel.NoScaValidation()
        // Kept as one instance so the assertion can show the error model is passed through
        // unchanged.
        val scaError = object : ScaErrorModel {}
        val requests = mutableListOf<PayeesValidateOtpRequest>()
        val gateway = fake<ScaScenarioGateway> { n, a ->
            check(n == "fetchScenarioWithData"); val request = a[0] as PayeesValidateOtpRequest; requests += request
            if (request.otpCode == "111111") Result2.Success(scenario) else Result2.Failure(ApiError.ScaError("S1", "Code expired", scaError))
        }
        val viewModel = EditPayeeOneOtpViewModel(ValidateOtpPayeeUseCase(gateway, UnconfinedDispatchers),
            NoErrorExpected,
            MapStore().apply { put(PayeeOperativeInfoWrapper::class.java.canonicalName!!, wrapper) })
        val events = mutableListOf<OtpResult>()
        viewModel.viewModelScope.launch { viewModel.events.collect { events += it } }
        viewModel.validateOtp("111111")
        viewModel.validateOtp("222222")
        shadowOf(Looper.getMainLooper()).idle()
        // Both requests are flagged SEPA for this euro wrapper, whereas the create test with an
        // empty store sends false.
        assertEquals(listOf(true, true), requests.map { it.isSepaPayee })
        // The accepted code writes its scenario back onto the same wrapper the test stored.
        assertEquals(scenario, wrapper.scaScenario)
        // The rejected code's message and its SCA error model appear together in the OtpError.
        assertEquals(listOf(OtpResult.OtpOk(scenario), OtpResult.OtpError("Code expired", scaError)), events)
    }
}
