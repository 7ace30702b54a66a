package com.calnono.one.sendmoney.domain.usecase.home

import app.core.result.Result2
import app.markers.PayeesRequest
import app.sca.scenario.ScaScenarioProvider
import app.transfer.repository.GartaZaRepository
import beneficiary.Beneficiary
import com.calnono.flame.testing.fake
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

class GetSendMoneyHomeFavouriteListUseCaseTest {
    private val payee = Beneficiary("1", "Anna", "Anna", BankIdentifierModelType.IBAN, "PL61109010140000071219812874", "Anna",
        CurrencyModel.ZLOTY, isTrusted = false, isBankLogoVisible = true)
    private var searches = 0

    private fun output(amountRequired: Boolean) = runBlocking {
        GetSendMoneyHomeFavouriteListUseCase(
            fake<SendMoneyGarvaRenRepository> { _, _ -> searches++; Result2.Success(listOf(payee)) },
            fake<GartaZaRepository> { _, _ -> AvailabilityType.AVAILABLE },
            fake<ScaScenarioProvider> { _, _ -> AvailabilityType.NOT_AVAILABLE_HIDDEN },
            fake<TransferFormConfig> { _, _ -> amountRequired },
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
