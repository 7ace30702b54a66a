/*
 * Checks when contactless BLIK is shown. visible builds a real BlikCustomerContextHandlerImpl over
 * a faked login state and a context list that holds one selected context of the given type. It
 * adds a feature fake that succeeds for "getGartaZaState" only, and takes the single value the use
 * case emits as the answer.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.core.result.Result2
import app.customer.CustomerContextModel
import app.customer.context.CustomerContextProvider
import app.garvovan.repository.GarvoVanFeature
import app.session6.SessionStateHolder
import com.calnono.flame.testing.fake
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.blik.domain.repository.BlikCustomerContextHandlerImpl
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class CheckBlikContactlessVisibilityUseCaseTest {

    private fun visible(login: LoginState, context: ContextTypeModel) = runBlocking {
        val handler = BlikCustomerContextHandlerImpl(fake<SessionStateHolder> { _, _ -> login },
            fake<CustomerContextProvider> { _, _ -> Result2.Success(listOf(CustomerContextModel("Me", context, 1, true))) })
        // The feature check always succeeds here, so the results depend only on the login state
        // and the context type.
        val feature = fake<GarvoVanFeature> { n, _ -> check(n == "getGartaZaState") { n }; Result2.Success(Unit) }
        // The empty DispatcherProvider object compiles only because the interface gives defaults
        // for its members, which the use case then uses.
        CheckBlikContactlessVisibilityUseCase(feature, handler, object : DispatcherProvider {}).prepare(Unit).single()
    }

    @Test
    fun `contactless BLIK is offered to a logged-in retail customer only`() {
        assertEquals(true, visible(LoginState.LOGGED, ContextTypeModel.INDIVIDUAL))
        assertEquals(false, visible(LoginState.LOGGED, ContextTypeModel.COMPANY))
        // When the user is not logged in, even an INDIVIDUAL context is expected to hide
        // contactless BLIK.
        assertEquals(false, visible(LoginState.NOT_LOGGED, ContextTypeModel.INDIVIDUAL))
    }
}
