/*
 * Stores selections through the store use cases into repositories built over data sources backed
 * by MapCacheStore, then reads the selected id back from the repository. One test checks that a
 * stored instalment stays selected until remove clears it. The other checks that storing a second
 * loan transaction makes its id the selection in place of the first.
 */
package loans.amortization.selection

import app.cache2.MapCacheStore
import app.loan.selection.SelectedLoanTransactionDataSource
import app.loan.selection.SelectedLoanTransactionRepositoryImpl_Factory
import app.loans.amortization.SelraZoPlanInstalment
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.loans.domain.usecase.selected.StoreSelectedLoanTransactionUseCase
import com.calnono.one.loans.domain.usecase.selected.StoreSelectedSelraZoPlanInstalmentUseCase
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import loan.model2.LoanTransactionModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SelectedLoanSelectionRepositoriesTest {

    /**
     * JUnit creates a new test instance for each test, so the two tests share no stored data.
     */
    private val store = MapCacheStore()
    /**
     * Overrides nothing, so every dispatcher comes from the interface's default implementations.
     */
    private val dispatchers = object : DispatcherProvider {}

    @Test
    fun aStoredInstalmentIsTheSelectionUntilRemoved() = runBlocking {
        val repository = SelectedSelraZoPlanInstalmentRepositoryFactory.newInstance(SelectedSelraZoPlanInstalmentDataSource(store))

        // single() collects the use case's flow and requires exactly one emission, so the store
        // has finished before the id is read.
        StoreSelectedSelraZoPlanInstalmentUseCase(repository, dispatchers).prepare(SelraZoPlanInstalment().apply { id = "I1" }).single()

        assertEquals("I1", repository.getId())
        repository.remove()
        assertNull(repository.getId())
    }

    @Test
    fun aStoredLoanTransactionReplacesTheEarlierOne() = runBlocking {
        val repository = SelectedLoanTransactionRepositoryImpl_Factory.newInstance(SelectedLoanTransactionDataSource(store))
        val useCase = StoreSelectedLoanTransactionUseCase(repository, dispatchers)

        useCase.prepare(LoanTransactionModel("t-1", "Mortgage", "Instalment", AmountModel())).single()
        useCase.prepare(LoanTransactionModel("t-2", "Mortgage", "Instalment", AmountModel())).single()

        // The second store replaces the first, so only "t-2" is the selection.
        assertEquals("t-2", repository.getId())
    }
}
