/*
 * Tests confirming the account for BLIK phone transfers with a code, using the real update use
 * case and the real context handler. confirm builds a handler whose single customer context has
 * the given type, logs every API call as its name followed by its argument list, clicks confirm
 * with a fixed account and code, drains the looper and returns the effects. calls is a field, so
 * the first test sees the calls of both confirms in order.
 */
package com.calnono.one.pl.blik.ui.features.settings.phonetransfer.jalrotia

import android.os.Looper
import app.blik.BlikApiService
import app.core.result.Result2
import app.customer.CustomerContextModel
import app.customer.context.CustomerContextProvider
import app.session6.SessionStateHolder
import blik2.BlikSubmitState
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.blik.domain.repository.BlikCustomerContextHandlerImpl
import com.calnono.one.pl.blik.domain.usecase.UpdatePspAliasUseCase
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import error.state.ErrorEffect
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JalroTiaViewModelTest {

    /**
     * Each entry is an API name followed by its argument list, for example
     * confirmAuthorizationCode with the account and the code.
     */
    private val calls = mutableListOf<String>()

    private fun confirm(context: ContextTypeModel, answer: Result2<Unit, BlikSubmitState>): List<ErrorEffect> {
        // Any API name is accepted and logged, and all return the same answer.
        val api = fake<BlikApiService> { name, args -> calls += "$name ${args.toList()}"; answer }
        // Only fetchContextList is allowed; it returns one context of the requested type.
        val contexts = fake<CustomerContextProvider> { name, _ ->
            check(name == "fetchContextList") { name }; Result2.Success(listOf(CustomerContextModel("Me", context, 1, true)))
        }
        // Every session query answers LOGGED.
        val handler = BlikCustomerContextHandlerImpl(fake<SessionStateHolder> { _, _ -> LoginState.LOGGED }, contexts)
        val viewModel = JalroTiaViewModel(
            UpdatePspAliasUseCase(api, UnconfinedIoDispatchers, handler),
            object : GlobalErrorMapper { override fun map(throwable: Throwable) = GlobalErrorType.GENERIC_ERROR }
        )
        val effects = mutableListOf<ErrorEffect>()
        viewModel.events.onEach { effects += it }.launchIn(MainScope())
        // The account number and the code reach the API call as its two arguments, unchanged.
        viewModel.onConfirmationClick("PL61109010140000071219812874", "123456")
        shadowOf(Looper.getMainLooper()).idle()
        return effects
    }

    @Test
    fun `the account for BLIK phone transfers is confirmed with the code, per customer context`() {
        // Both context types end in a single Reset effect.
        assertEquals(listOf(ErrorEffect.Reset), confirm(ContextTypeModel.INDIVIDUAL, Result2.Success(Unit)))
        assertEquals(listOf(ErrorEffect.Reset), confirm(ContextTypeModel.COMPANY, Result2.Success(Unit)))
        // The individual context went through confirmAuthorizationCode and the company context
        // through confirmAccountAuthorization, each with the same two arguments.
        assertEquals(listOf("confirmAuthorizationCode [PL61109010140000071219812874, 123456]",
            "confirmAccountAuthorization [PL61109010140000071219812874, 123456]"), calls)
    }

    @Test
    fun `an already finished confirmation closes the screen, other failures show the error`() {
        // BlikSubmitDone as a failure closes the screen with Dismiss, while BlikSubmitIdle maps to
        // the generic ShowError.
        assertEquals(listOf(ErrorEffect.Dismiss), confirm(ContextTypeModel.INDIVIDUAL, Result2.Failure(BlikSubmitState.BlikSubmitDone)))
        assertEquals(listOf(ErrorEffect.ShowError(GlobalErrorType.GENERIC_ERROR)),
            confirm(ContextTypeModel.INDIVIDUAL, Result2.Failure(BlikSubmitState.BlikSubmitIdle)))
    }
}
