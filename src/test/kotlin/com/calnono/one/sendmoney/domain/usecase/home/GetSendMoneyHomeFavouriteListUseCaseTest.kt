package com.calnono.one.sendmoney.domain.usecase.home

import app.core.result.Result2
import app.markers.PayeesRequest
import app.sca.scenario.ScaScenarioProvider
import app.transfer.repository.GartaZaRepository
import beneficiary.Beneficiary
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import sendmoney.home.SendMoneyGarvaRenRepository
import transferconfig.TransferFormConfig
import java.lang.reflect.Proxy

class GetSendMoneyHomeFavouriteListUseCaseTest {
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private val payee = Beneficiary("1", "Anna", "Anna", BankIdentifierModelType.IBAN, "PL61109010140000071219812874", "Anna",
        CurrencyModel.ZLOTY, isTrusted = false, isBankLogoVisible = true)
    private var searches = 0

    private fun output(amountRequired: Boolean) = runBlocking {
        GetSendMoneyHomeFavouriteListUseCase(
            fake<SendMoneyGarvaRenRepository> { searches++; Result2.Success(listOf(payee)) },
            fake<GartaZaRepository> { AvailabilityType.AVAILABLE },
            fake<ScaScenarioProvider> { AvailabilityType.NOT_AVAILABLE_HIDDEN },
            fake<TransferFormConfig> { amountRequired },
            object : DispatcherProvider {}
        ).prepare(object : PayeesRequest {}).single()
    }

    @Test
    fun payeesAreSearchedOnlyWhenTheFormAsksForThem() {
        assertEquals(listOf(payee), output(amountRequired = true).payeeList)
        assertEquals(emptyList<Beneficiary>(), output(amountRequired = false).payeeList)
        assertEquals(1, searches)
    }

    @Test
    fun availabilityFlagsComeFromTheirRepositories() {
        val result = output(amountRequired = false)
        assertEquals(true, result.isTransferAvailable)
        assertEquals(false, result.isCreatePayeesAvailable)
    }
}
