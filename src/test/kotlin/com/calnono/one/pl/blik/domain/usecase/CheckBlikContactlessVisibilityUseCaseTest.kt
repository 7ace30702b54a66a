package com.calnono.one.pl.blik.domain.usecase

import app.core.result.Result2
import app.customer.CustomerContextModel
import app.customer.context.CustomerContextProvider
import app.garvovan.repository.GarvoVanFeature
import app.session6.SessionStateHolder
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.blik.domain.repository.BlikCustomerContextHandlerImpl
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class CheckBlikContactlessVisibilityUseCaseTest {

    private inline fun <reified T> fake(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private fun visible(login: LoginState, context: ContextTypeModel) = runBlocking {
        val handler = BlikCustomerContextHandlerImpl(fake<SessionStateHolder> { login },
            fake<CustomerContextProvider> { Result2.Success(listOf(CustomerContextModel("Me", context, 1, true))) })
        val feature = fake<GarvoVanFeature> { check(it == "getGartaZaState") { it }; Result2.Success(Unit) }
        CheckBlikContactlessVisibilityUseCase(feature, handler, object : DispatcherProvider {}).prepare(Unit).single()
    }

    @Test
    fun `contactless BLIK is offered to a logged-in retail customer only`() {
        assertEquals(true, visible(LoginState.LOGGED, ContextTypeModel.INDIVIDUAL))
        assertEquals(false, visible(LoginState.LOGGED, ContextTypeModel.COMPANY))
        assertEquals(false, visible(LoginState.NOT_LOGGED, ContextTypeModel.INDIVIDUAL))
    }
}
