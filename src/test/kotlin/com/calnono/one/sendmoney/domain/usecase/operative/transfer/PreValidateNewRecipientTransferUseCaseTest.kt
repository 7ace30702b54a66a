/*
 * Checks PreValidateNewRecipientTransferUseCase. When the recipient is to be saved as a favourite,
 * the name is compared, ignoring case, with the aliases of the saved payees, and a clash fails
 * with InputError before any offer request is sent. Otherwise the offer request is submitted and
 * its result returned. submitted counts submitOfferRequest calls and starts at zero in each test.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import app.core.result.Result2
import app.flow.ProcessError
import app.markers.PayeesRequest
import app.markers2.MarkerBeta
import app.transfer.model.TransferInfoMarker
import app.transfer.repository.GartaZaRepository
import beneficiary.Beneficiary
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import sendmoney.home.SendMoneyGarvaRenRepository

class PreValidateNewRecipientTransferUseCaseTest {

    private val info = object : TransferInfoMarker {}
    private var submitted = 0

    private fun validate(saveFavorite: Boolean, favoriteName: String?) = runBlocking {
        // The only saved payee, whose alias "Mum" the refused case reuses.
        val payee = Beneficiary("1", "Anna", "Mum", BankIdentifierModelType.IBAN, "ES9121000418450200051332", "Anna",
            CurrencyModel.EURO, true, false)
        PreValidateNewRecipientTransferUseCase(
            fake<GartaZaRepository> { n, _ -> if (n == "submitOfferRequest") Result2.Success(info).also { submitted++ } else error(n) },
            fake<SendMoneyGarvaRenRepository> { n, _ -> if (n == "searchPayees") Result2.Success(listOf(payee)) else error(n) },
            object : DispatcherProvider {}
        ).prepare(
            PreValidateNewRecipientTransferUseCase.Input(saveFavorite, favoriteName, "ES7620770024003102575766",
                fake<MarkerBeta>(), fake<PayeesRequest>())
        ).single()
    }

    @Test
    fun aNewRecipientIsSubmittedAsAnOfferRequest() {
        // "Dad" clashes with no saved alias, so the repository's info comes back.
        assertEquals(Result2.Success(info), validate(saveFavorite = true, favoriteName = "Dad"))
        // Exactly one offer request was sent.
        assertEquals(1, submitted)
    }

    @Test
    fun aFavouriteReusingASavedAliasIsRefusedWithoutSubmitting() {
        // "mum" matches "Mum" ignoring case.
        assertEquals(Result2.Failure(ProcessError.InputError), validate(saveFavorite = true, favoriteName = "mum"))
        // The offer request was never submitted.
        assertEquals(0, submitted)
    }
}
