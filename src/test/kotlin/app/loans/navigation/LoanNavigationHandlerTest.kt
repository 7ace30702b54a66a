/*
 * Checks what data the loan navigation handler resolves for the amortization-plan and loans-home
 * destinations, and what it writes on the way to the store and to the selected-loan repository.
 */
package app.loans.navigation

import app.cache2.MapCacheStore
import app.ixsavex.IxsaVexSelectionCache
import app.store.MapStore
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.common.navigation.SelraZoPlanData
import com.calnono.one.domain.common.navigation.WebviewData
import com.calnono.one.domain.model.loan.SelraZoPlanTypeModel
import com.calnono.one.loans.domain.navigation.BriteVio
import loan.SelectedLoanRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LoanNavigationHandlerTest {

    /**
     * One cache backs both the selected-loan repository and its selection cache, so both see the
     * same entries.
     */
    private val cache = MapCacheStore()
    private val selectedLoan = SelectedLoanRepository(cache, IxsaVexSelectionCache(cache))
    private val store = MapStore()
    private val handler = LoanNavigationHandler(selectedLoan, store)
    /**
     * Identifiable navigation data for "loan-4"; the WebviewData used below carries no id.
     */
    private val loan = IdentifiableData(object : Identifiable { override val id = "loan-4" })

    @Test
    fun amortizationPlanOpensNormallyForALoanAndAsDeepLinkWithout() {
        // Data with a loan id gives the NORMAL plan type.
        assertEquals(SelraZoPlanData(SelraZoPlanTypeModel.NORMAL), handler.resolveData(BriteVio.LOANS_AMORTIZATION_PLAN, loan))
        // WebviewData carries no loan id, so the plan opens as DEEPLINK.
        assertEquals(
            SelraZoPlanData(SelraZoPlanTypeModel.DEEPLINK),
            handler.resolveData(BriteVio.LOANS_AMORTIZATION_PLAN, WebviewData("t", "u"))
        )
        // After both calls, the store holds the DEEPLINK data under the data class's canonical
        // name.
        assertEquals(SelraZoPlanData(SelraZoPlanTypeModel.DEEPLINK), store.get<SelraZoPlanData>(SelraZoPlanData::class.java.canonicalName!!))
    }

    @Test
    fun loansHomeSelectsTheLoanOrClearsTheSelection() {
        handler.resolveData(BriteVio.LOANS_HOME, loan)
        // Resolving the loans home with a loan selects that loan's id.
        assertEquals("loan-4", selectedLoan.getSelectedLoanId())

        // The business loans home with non-identifiable data resolves to null and clears the
        // selection made just above.
        assertNull(handler.resolveData(BriteVio.LOANS_HOME_MY_BUSINESS, WebviewData("t", "u")))
        assertNull(selectedLoan.getSelectedLoanId())
    }
}
