package app.navigation.funds

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.funds.domain.navigation.FundsNavigation
import com.calnono.one.pl.blik.common.BlikNavigation
import identifiable.list.IdentifiableEntry
import model.contract.ContractF
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import javax.inject.Provider

/**
 * Opening the funds home selects the fund it is opened with (the selection the funds screens read), as the handler's
 * factory builds it: a home opened without a fund clears an earlier selection, and the other funds screens and other
 * features' navigations leave the selection alone.
 */
class FundsSelectionNavigationHandlerTest {

    /** The selected fund, as the funds screens hold it. */
    private class SelectedFund : ContractF, IdentifiableEntry {
        var fund: Identifiable? = null
        override fun getId() = fund?.id
        override fun add(identifiable: Identifiable) { fund = identifiable }
        override fun remove() { fund = null }
    }

    private fun fund(id: String) = object : Identifiable { override val id = id }

    @Test
    fun theFundsHomeSelectsItsFundAndWithoutOneClearsTheSelection() {
        val selected = SelectedFund()
        val handler = FundsSelectionNavigationHandlerFactory(Provider { selected }).get()
        val data = IdentifiableData(fund("FUND-7"))

        assertSame(data, handler.resolveData(FundsNavigation.FUNDS_HOME_MY_BUSINESS, data))
        assertEquals("FUND-7", selected.getId())
        assertNull(handler.resolveData(FundsNavigation.FUNDS_HOME, null))
        assertNull(selected.getId())
    }

    @Test
    fun otherScreensLeaveTheSelectionAlone() {
        val selected = SelectedFund().apply { add(fund("FUND-1")) }
        val handler = FundsSelectionNavigationHandlerFactory(Provider { selected }).get()

        assertNull(handler.resolveData(FundsNavigation.FUND_FILTERS, IdentifiableData(fund("FUND-2"))))
        assertNull(handler.resolveData(BlikNavigation.BLIK_CODE, null))
        assertEquals("FUND-1", selected.getId())
    }
}
