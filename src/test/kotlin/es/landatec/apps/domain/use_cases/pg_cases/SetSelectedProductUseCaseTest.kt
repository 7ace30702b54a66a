/*
 * Each select builds the use case with fakes that log their calls as text in calls, together with
 * real card and loan selection repositories that share one in-memory cache. The assertions read
 * the selections from that cache's entries. pfmIds switches what the card selection stores, and it
 * is changed between two selections of the same card.
 */
package es.landatec.apps.domain.use_cases.pg_cases

import app.cache2.MapCacheStore
import app.card.CardFactoryImpl
import app.cardselection.SelectedCardRepository
import app.cardselection.SelectedCardStorage
import app.ixsavex.IxsaVexSelectionCache
import app.repository.AppRepository
import com.calnono.flame.testing.fake
import com.calnono.one.domain.type.storage.GenericStorageType
import com.calnono.one.sanlibrary.v3.common.dto.AccountDTO
import com.calnono.one.sanlibrary.v3.common.dto.CardDTO
import com.calnono.one.sanlibrary.v3.common.dto.DepositDTO
import com.calnono.one.sanlibrary.v3.common.dto.LoanDTO
import currency.format.CurrencyFormatOptions
import es.landatec.apps.domain.domain_objects.products.GenericProduct
import es.landatec.apps.domain.domain_objects.products.account.Account
import es.landatec.apps.domain.domain_objects.products.deposit.Deposit
import es.landatec.apps.domain.domain_objects.products.loan.Loan
import ixrario.SelectedIxraRioDataSource
import loan.SelectedLoanRepository
import org.junit.Assert.assertEquals
import org.junit.Test

/** A product opened from the global position becomes the selected one of its kind; loans, deposits and the like are also kept for the operative. */
class SetSelectedProductUseCaseTest {

    private val calls = mutableListOf<String>()
    private val cache = MapCacheStore()
    private var pfmIds = false

    private fun select(product: GenericProduct) {
        // The account, fund and pension fakes log each method they receive under a prefix;
        // saveStorageValue logs its second argument, the storage type; any other AppRepository
        // method throws.
        SetSelectedProductUseCase<GenericProduct>(
            fake<AppRepository> { n, a -> if (n == "saveStorageValue") calls += "saved ${a[1]}" else error(n); null },
            fake { n, _ -> calls += "account $n"; null },
            SelectedCardRepository(SelectedCardStorage(cache, SelectedIxraRioDataSource(cache))),
            SelectedLoanRepository(cache, IxsaVexSelectionCache(cache)),
            fake { n, _ -> calls += "fund $n"; null },
            fake<CurrencyFormatOptions> { n, _ -> if (n == "isPfmIdEnabled") pfmIds else error(n) },
            fake { n, _ -> calls += "pension $n"; null }
        ).setRequestValues(SetSelectedProductUseCase.Input(product)).run()
    }

    @Test
    fun eachKindGoesToItsSelectionAndOnlyOperativeKindsAreSaved() {
        // The card has id "C-9" and a PAN with surrounding and inner spaces.
        val card = CardFactoryImpl().create(CardDTO().apply { id = "C-9"; cardTypeDescription = "CHARGE"; setPAN(" 1234 5678 ") }, null, null, null, null, null)!!
        select(card)
        // With isPfmIdEnabled false, the card is stored by its id; this value is read before the
        // flag changes.
        val byCardId = cache.entries["CARD_SELECTION_KEY"]
        pfmIds = true
        // With PFM ids enabled, the same key is overwritten with the PAN stripped of spaces,
        // "12345678".
        select(card)
        select(Account.createFromDTO(AccountDTO())!!)
        select(Loan.createFromDTO(LoanDTO().apply { accountId = "L-1" }))
        select(Deposit.createFromDTO(DepositDTO()))

        assertEquals("C-9", byCardId)
        assertEquals("12345678", cache.entries["CARD_SELECTION_KEY"])
        assertEquals("L-1", cache.entries["LOAN_SELECTION_KEY"])
        // The account goes only to the account fake's add method; the loan and the deposit are
        // each saved under their operative storage type; the card selections save nothing through
        // AppRepository.
        assertEquals(listOf("account add", "saved ${GenericStorageType.SELECTED_OPERATIVE_LOAN}",
            "saved ${GenericStorageType.SELECTED_OPERATIVE_DEPOSIT}"), calls)
    }
}
