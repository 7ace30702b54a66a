/*
 * Runs the Valsarex container view model's eligibility check over real use cases and fakes that
 * fix three inputs: whether the user is under 13, whether the info dialog should show, and the
 * registration state the repository returns. actionsAfterEligibilityCheck collects actions on the
 * main scope, runs checkIfUserEligible and drains the looper. The tests expect exactly one action
 * in each case and record the device request sent to registration.
 */
package com.calnono.one.pl.valsarex.ui.ui

import android.os.Looper
import app.core.result.Result2
import app.customer.context.CustomerContextProvider
import app.customerform.Validatable
import app.login.LoginRepository
import app.services.SessionManager2
import auth.requests.DeviceInfoRequest
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.domain.gartavo.model.GartaVoInfoModel
import com.calnono.one.pl.login.domain.usecase.GetIsUserUnder13UseCase
import com.calnono.one.pl.login.domain.usecase.LocalGartaVoInfoUseCase
import com.calnono.one.pl.login.domain.usecase.SetNotLoggedStateUseCase
import com.calnono.one.pl.login.ui.features.remembereduser.LoginEntryPointHolder
import com.calnono.one.pl.valsarex.ui.ui.ValsarexContainerViewModel.ValsarexContainerViewModelAction as Action
import com.calnono.one.sessionmanager.domain.usecases.LogoutUseCase
import com.calnono.pl.valsarex.domain.data.ValsarexRegisterData
import com.calnono.pl.valsarex.domain.data.ValsarexRegistrationState
import com.calnono.pl.valsarex.domain.usecase.GetIsMyCompanyPlusCustomerContext
import com.calnono.pl.valsarex.domain.usecase.GetLoginStatusUseCase
import com.calnono.pl.valsarex.domain.usecase.GetShouldShowDialogUseCase
import com.calnono.pl.valsarex.domain.usecase.SetShouldShowDialogValueUseCase
import com.calnono.pl.valsarex.domain.usecase.ValsarexRegistrationUseCase
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.LogoutRepository
import valsarex.repository.OperativeAvailabilityProvider
import valsarex.repository.ValsarexRegistrationRepository

@RunWith(RobolectricTestRunner::class)
class ValsarexContainerViewModelTest {

    private val dispatchers = UnconfinedDispatchers
    /**
     * Set by the registration fake, so it stays null unless registration is requested.
     */
    private var sentRequest: DeviceInfoRequest? = null

    private fun viewModel(under13: Boolean, showDialog: Boolean, state: ValsarexRegistrationState): ValsarexContainerViewModel {
        // Every call to this fake returns showDialog, so the getter and setter use cases share one
        // answer.
        val availability = fake<OperativeAvailabilityProvider> { _, _ -> showDialog }
        // The session fake reports NOT_LOGGED to any call.
        val session = fake<SessionManager2> { _, _ -> LoginState.NOT_LOGGED }
        // The fourth field, app-7, is the value the first test expects in the registration
        // request.
        val gartaVo = GartaVoInfoModel("m", "b", "d", "app-7", "", "", "", "", "", "pl")
        // The Validatable fake behind the under-13 use case returns the flag to any call, and the
        // customer-context and logout fakes are given no answers.
        return ValsarexContainerViewModel(
            GetShouldShowDialogUseCase(availability, dispatchers),
            SetShouldShowDialogValueUseCase(availability, dispatchers),
            ValsarexRegistrationUseCase(dispatchers, fake<ValsarexRegistrationRepository> { _, a ->
                sentRequest = a[0] as DeviceInfoRequest
                // Every registration call succeeds with the state the test chose; the other result
                // fields are fixed.
                Result2.Success(ValsarexRegisterData(null, null, state, "nik", null, null))
            }),
            LocalGartaVoInfoUseCase(fake<LoginRepository> { _, _ -> gartaVo }, dispatchers),
            NoErrorExpected,
            GetIsMyCompanyPlusCustomerContext(dispatchers, fake<CustomerContextProvider>()),
            GetLoginStatusUseCase(dispatchers, session),
            LogoutUseCase(fake<LogoutRepository>(), dispatchers),
            SetNotLoggedStateUseCase(dispatchers, session),
            LoginEntryPointHolder(),
            GetIsUserUnder13UseCase(fake<Validatable> { _, _ -> under13 }, dispatchers),
        )
    }

    private fun ValsarexContainerViewModel.actionsAfterEligibilityCheck(): List<Action> {
        val actions = mutableListOf<Action>()
        // Collection starts before the check so no action is missed.
        actionFlow.onEach { actions += it }.launchIn(MainScope())
        checkIfUserEligible()
        shadowOf(Looper.getMainLooper()).idle()
        return actions
    }

    @Test
    fun `a logged-out user without the dialog is registered by the device app id and a blocked account is reported`() {
        // A user who is not under 13 and gets no dialog reaches registration; BLOCKED becomes
        // AccountBlocked, and the request carries app-7 from the stored info.
        val actions = viewModel(under13 = false, showDialog = false, ValsarexRegistrationState.BLOCKED).actionsAfterEligibilityCheck()
        assertEquals(listOf(Action.AccountBlocked), actions)
        assertEquals(DeviceInfoRequest("app-7"), sentRequest)
    }

    @Test
    fun `an under-13 user gets the unavailable dialog and a first visit the info dialog`() {
        // An under-13 user gets only the unavailable dialog, and a user for whom the dialog should
        // show gets only the info dialog; the registration state is UNKNOWN in both cases.
        assertEquals(listOf(Action.ShowUnavailableDialog), viewModel(true, false, ValsarexRegistrationState.UNKNOWN).actionsAfterEligibilityCheck())
        assertEquals(listOf(Action.ShowInfoDialog), viewModel(false, true, ValsarexRegistrationState.UNKNOWN).actionsAfterEligibilityCheck())
    }
}
