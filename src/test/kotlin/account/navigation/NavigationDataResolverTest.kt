/*
 * Wires a resolver to a selected-account repository and an operative-account source that share one
 * map cache. It then checks what resolving navigation data does to the selection in both.
 */
package account.navigation

import account.selected.SelectedOperativeAccountDataSource
import app.cache2.MapCacheStore
import app.selectedaccount.SelectedAccountRepositoryImpl
import app.selectedaccount.SelectedAccountStore
import com.calnono.one.accounts.domain.navigation.AccountNavigation
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.common.navigation.WebviewData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class NavigationDataResolverTest {

    private val cache = MapCacheStore()
    private val operative = SelectedOperativeAccountDataSource(cache)
    /**
     * The store and the operative source use the same cache, and the store also holds the
     * operative source, so a selection can be read through both.
     */
    private val selected = SelectedAccountRepositoryImpl(SelectedAccountStore(cache, operative))
    private val resolver = NavigationDataResolver(selected)

    @Test
    fun openingAnAccountSelectsItAndOtherDataClearsTheSelection() {
        // An anonymous Identifiable with id acc-1, wrapped as navigation data.
        val account = IdentifiableData(object : Identifiable { override val id = "acc-1" })

        // For the account detail shortcut the data comes back unchanged, and its id, acc-1,
        // becomes both the selected and the operative account.
        assertEquals(account, resolver.resolveData(AccountNavigation.SHORTCUT_ACCOUNTDETAIL, account))
        assertEquals("acc-1", selected.getId())
        assertEquals("acc-1", operative.getSelectedAccountId())

        // Another navigation with web-view data resolves to null and clears the selection in both
        // places.
        assertNull(resolver.resolveData(AccountNavigation.ACCOUNTS_HOME, WebviewData("t", "u")))
        assertNull(selected.getId())
        assertNull(operative.getSelectedAccountId())
    }
}
