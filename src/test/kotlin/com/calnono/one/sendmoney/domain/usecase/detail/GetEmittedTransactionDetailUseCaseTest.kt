package com.calnono.one.sendmoney.domain.usecase.detail

import app.core.result.Result2
import app.navigation23.NavigationInterpreter
import app.survey.error.SurveyError
import com.calnono.flame.testing.fake
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.sendmoneyone.ui.tag.TransactionDetail
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import navigation.model.NavigationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import sendmoney.home.SendMoneyHomeRequests

/** The emitted-transfer detail comes with the secondary navigations the interpreter offers as available; a failed load drops them. */
class GetEmittedTransactionDetailUseCaseTest {

    private fun run(load: Result2<TransactionDetail, SurveyError>) = runBlocking {
        GetEmittedTransactionDetailUseCase(
            fake<SendMoneyHomeRequests> { n, _ -> if (n == "loadBeneficiaries") load else error(n) },
            fake<NavigationProvider> { n, _ ->
                if (n == "getSecondaryNavigations") listOf(CoreNavigation.RELOAD, CoreNavigation.SHARE_SYSTEM, CoreNavigation.SHOW_TOAST)
                else error(n)
            },
            fake<NavigationInterpreter> { n, a ->
                when (a[0]) {
                    CoreNavigation.RELOAD -> NavigationOption(a[0] as InternalNavigation, availabilityType = AvailabilityType.AVAILABLE)
                    CoreNavigation.SHARE_SYSTEM -> NavigationOption(a[0] as InternalNavigation, availabilityType = AvailabilityType.NOT_AVAILABLE_VISIBLE)
                    else -> if (n == "interpret") null else error(n)
                }
            },
            UnconfinedIoDispatchers
        ).prepare(Unit).toList()
    }

    @Test
    fun theDetailCarriesOnlyAvailableOptionsAndAFailureCarriesTheError() {
        val ok = run(Result2.Success(TransactionDetail.AMOUNT)).single() as Result2.Success
        assertEquals(TransactionDetail.AMOUNT, ok.data.emittedDetailWrapperModel)
        assertEquals(listOf(CoreNavigation.RELOAD), ok.data.navigationOptions.map { it.navigation })

        assertEquals(listOf(Result2.Failure(SurveyError.GenericError)), run(Result2.Failure(SurveyError.GenericError)))
    }
}
