/*
 * Applies applyNavigation to a fresh CommonOptionView for a loan navigation marked available, then
 * reads the test tags it sets. Only LOAN_PARTIAL_AMORTIZATION is expected to set the button, label
 * and icon tags. The amortization plan detail navigation leaves all three null.
 */
package loan.detail.decorator

import app.shortcut.CommonOptionView
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.loans.domain.navigation.BriteVio
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LoanNavigationMapperTest {

    /**
     * Builds a new view on each call, so tags set for one navigation cannot carry over into the
     * next check.
     */
    private fun styled(navigation: BriteVio) =
        CommonOptionView().applyNavigation(NavigationOption(navigation = navigation, availabilityType = AvailabilityType.AVAILABLE))

    @Test
    fun `an early repayment option carries the early repayment test tags and other navigations get none`() {
        val view = styled(BriteVio.LOAN_PARTIAL_AMORTIZATION)
        assertEquals("loansBtnEarlyRepayment", view.buttonTag)
        assertEquals("loansOption_button_anticipatedAmortization", view.labelTag)
        assertEquals("oneIcnAmortization", view.iconTag)

        val other = styled(BriteVio.LOANS_AMORTIZATION_PLAN_DETAIL)
        assertNull(other.buttonTag)
        assertNull(other.labelTag)
        assertNull(other.iconTag)
    }
}
