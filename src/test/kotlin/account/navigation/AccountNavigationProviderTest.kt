/*
 * Checks the accounts navigation provider both directly and through a NavigationFinder that holds
 * only that provider. It verifies that the provider lists every AccountNavigation entry, resolves
 * by name and by deep link, and falls back to VOID_NAVIGATION.
 */
package account.navigation

import app.navigation2.NavigationFinder
import com.calnono.one.accounts.domain.navigation.AccountNavigation
import com.calnono.one.domain.common.navigation.CoreNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AccountNavigationProviderTest {

    // The accounts' contribution as the app's resolver receives it (through its generated factory).
    private val provider = NavigationProviderFactory.get()
    /**
     * The finder holds a set with this single provider, so any match it returns can only come from
     * the accounts.
     */
    private val finder = NavigationFinder(setOf(provider))

    @Test
    fun contributesEveryAccountNavigation() {
        // containsAll still lets the provider list more than the accounts' entries.
        assertTrue(provider.getNavigations().containsAll(AccountNavigation.entries))
    }

    @Test
    fun accountsHomeIsFoundByNameAndByDeepLink() {
        assertEquals(AccountNavigation.ACCOUNTS_HOME, provider.findByDeepLink("account"))
        // Name lookup uses the constant's name exactly as written.
        assertEquals(AccountNavigation.ACCOUNT_FILTER, finder.findByName("ACCOUNT_FILTER"))
        assertEquals(AccountNavigation.ACCOUNTS_HOME, finder.findByDeepLink("account"))
    }

    @Test
    fun unknownNameOrDeepLinkGivesVoidNavigation() {
        assertEquals(CoreNavigation.VOID_NAVIGATION, provider.findByName("NO_SUCH_ACCOUNT_SCREEN"))
        // An empty deep link also falls back to VOID_NAVIGATION instead of matching an entry.
        assertEquals(CoreNavigation.VOID_NAVIGATION, provider.findByDeepLink(""))
    }
}
