/*
 * Checks that the favourite use case searches payees through the repository and adds the payee
 * that matches both account and alias to the product router, then emits Success(Unit). When no
 * payee matches, or the search fails, it emits SurveyError.GenericError and adds nothing. The
 * router is a small handwritten object that records every add call in selected.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import app.core.result.Result2
import app.markers.PayeesRequest
import app.survey.error.SurveyError
import beneficiary.Beneficiary
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType
import garnorex.ProductRouter
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import sendmoney.home.SendMoneyGarvaRenRepository

class PolandSetSelectedFavouriteUseCaseTest {
    /**
     * The alias fills several fields of Beneficiary. The account goes into the field after the
     * IBAN identifier type.
     */
    private fun payee(id: String, alias: String, account: String) = Beneficiary(id, alias, alias, BankIdentifierModelType.IBAN,
        account, alias, CurrencyModel.ZLOTY, isTrusted = false, isBankLogoVisible = true)

    /**
     * Holds everything passed to router.add. It is a field, so it collects across every run inside
     * a single test.
     */
    private val selected = mutableListOf<Identifiable>()
    private val router = object : ProductRouter {
        override fun getId(): String? = null
        override fun add(identifiable: Identifiable) { selected += identifiable }
        override fun remove() = Unit
    }

    /**
     * The fake repository answers only searchPayees with the given result. Input carries the IBAN,
     * the alias and an empty PayeesRequest.
     */
    private fun run(search: Result2<List<Beneficiary>, Any>, iban: String?, alias: String?) = runBlocking {
        val repository = fake<SendMoneyGarvaRenRepository> { n, _ ->
            if (n == "searchPayees") search else error("unexpected ${n}")
        }
        PolandSetSelectedFavouriteUseCase(repository, router, object : DispatcherProvider {})
            .prepare(PolandSetSelectedFavouriteUseCase.Input(iban, alias, object : PayeesRequest {})).single()
    }

    @Test
    fun `the payee matching both account and alias becomes the selected one`() {
        val anna = payee("1", "Anna", "PL61109010140000071219812874")
        // Shares its account with anna, so only the alias tells the two payees apart.
        val annaRent = payee("2", "Anna rent", "PL61109010140000071219812874")

        val result = run(Result2.Success(listOf(anna, annaRent)), "PL61109010140000071219812874", "Anna rent")

        assertEquals(Result2.Success(Unit), result)
        // Only the payee whose alias matches is selected, not the first one with the same account.
        assertEquals(listOf(annaRent), selected)
    }

    @Test
    fun `no match or a failed search gives a generic error and selects nothing`() {
        val anna = payee("1", "Anna", "PL61109010140000071219812874")

        // The alias matches but the IBAN differs, so there is no match.
        assertEquals(Result2.Failure(SurveyError.GenericError), run(Result2.Success(listOf(anna)), "PL27114020040000300201355387", "Anna"))
        // The search failure value is not passed through. It becomes GenericError.
        assertEquals(Result2.Failure(SurveyError.GenericError), run(Result2.Failure("offline"), "PL61109010140000071219812874", "Anna"))
        // Both runs together added nothing.
        assertEquals(emptyList<Identifiable>(), selected)
    }
}
