package com.calnono.one.sendmoney.domain.usecase.detail

import app.core.result.Result2
import app.navigation23.NavigationInterpreter
import app.survey.error.SurveyError
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.type.operative.AvailabilityType
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import navigation.model.NavigationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import sendmoney.home.SendMoneyHomeRequests
import standingorder.StandingOrderDetailModel

class GetStandingOrderDetailUseCaseTest {

    private val dispatchers = UnconfinedIoDispatchers

    private inline fun <reified T> fake(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args[0]
                "hashCode" -> System.identityHashCode(proxy)
                else -> answer(method.name)
            }
        } as T

    private val available = fake<InternalNavigation> { null }
    private val hidden = fake<InternalNavigation> { null }
    private val unknown = fake<InternalNavigation> { null }

    private val navigations = fake<NavigationProvider> { listOf(available, hidden, unknown) }

    private val interpreter = object : NavigationInterpreter {
        override fun interpret(navigation: InternalNavigation, navigationData: NavigationData?) = when (navigation) {
            available -> NavigationOption(navigation, availabilityType = AvailabilityType.AVAILABLE)
            hidden -> NavigationOption(navigation, availabilityType = AvailabilityType.NOT_ENABLED)
            else -> null
        }
    }

    private val detail = StandingOrderDetailModel(
        standingOrderAccountId = "so-1", originAccountAlias = "Main", creditorAccount = IbanModel(),
        beneficiaryName = "Ann", debtorAccount = IbanModel(), amount = AmountModel(), subject = null,
        typeOfTransfer = null
    )

    private fun run(summary: Result2<StandingOrderDetailModel, SurveyError>) = runBlocking {
        GetStandingOrderDetailUseCase(fake<SendMoneyHomeRequests> { summary }, navigations, interpreter, dispatchers)
            .prepare(Unit).single()
    }

    @Test
    fun `the detail carries only the available tertiary navigations`() {
        val expected = GetStandingOrderDetailUseCase.OKOutput(
            detail, listOf(NavigationOption(available, availabilityType = AvailabilityType.AVAILABLE))
        )

        assertEquals(Result2.Success(expected), run(Result2.Success(detail)))
    }

    @Test
    fun `a failed summary passes its error on`() {
        assertEquals(Result2.Failure(SurveyError.GenericError), run(Result2.Failure(SurveyError.GenericError)))
    }
}
