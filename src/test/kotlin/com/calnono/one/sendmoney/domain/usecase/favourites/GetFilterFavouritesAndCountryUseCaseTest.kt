package com.calnono.one.sendmoney.domain.usecase.favourites

import app.markers.PayeesRequest
import beneficiary.Beneficiary
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import sendmoney.home.SendMoneyGarvaRenRepository
import sendmoney.model.CountryInfoModel

class GetFilterFavouritesAndCountryUseCaseTest {

    private val spain = CountryInfoModel("ES", "Spain", "EUR", 20, true, false, false, false, null, null)
    private fun payee(id: String, name: String, account: String) =
        Beneficiary(id, name, "alias $id", BankIdentifierModelType.IBAN, account, name, CurrencyModel.EURO, false, false) to spain

    // The repository emits the favourites in two lists; the use case joins them before searching.
    private fun search(terms: String) = runBlocking {
        val repository = fake<SendMoneyGarvaRenRepository> { n, _ ->
            if (n == "observeTransfersWithIcons") flowOf(listOf(payee("1", "Martín", "ES9100490001512345678901")), listOf(payee("2", "Ana", "ES7600811234561234567890")))
            else error(n)
        }
        GetFilterFavouritesAndCountryUseCase(repository, object : DispatcherProvider {})
            .prepare(GetFilterFavouritesAndCountryUseCase.Input(terms, object : PayeesRequest {})).single().map { it.first.id }
    }

    @Test
    fun favouritesAreFoundByAccentFreeNameOrAccountTypedWithSpaces() {
        assertEquals(listOf("1"), search("MARTIN"))
        assertEquals(listOf("2"), search("ES76 0081"))
    }

    @Test
    fun anEmptySearchGivesEveryFavouriteOfAllLists() {
        assertEquals(listOf("1", "2"), search(""))
    }
}
