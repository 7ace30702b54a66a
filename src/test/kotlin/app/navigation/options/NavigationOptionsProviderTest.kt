package app.navigation.options

import app.navigation16.NavigationGroups
import app.navigation23.NavigationInterpreter
import app.navigation23.NavigationResolver
import app.poland.session.PolandSessionState
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.data.feature.session.SessionOptionsMatrix
import com.calnono.one.pl.data.feature.session.model.PolandDorsaVikData
import com.calnono.one.pl.valsarex.common.ValsarexNavigation
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import session.navigation2.SessionNavigationRepositoryFactory

/**
 * The global position's option sets, built by the provider's factory over the session's options matrix
 * (SessionNavigationRepositoryImpl) and the fallback shortcut groups: while the session holds no successful matrix
 * every set is the fallback group's deep links run through the interpreter (one it does not know is dropped, and the
 * grouped form puts the payment shortcuts under a blank key); once the matrix is in, each set is its own matrix's
 * "default" entry and the grouped form is the whole uncategorized matrix.
 */
class NavigationOptionsProviderTest {
    private val data = PolandDorsaVikData()
    private val session = fake<PolandSessionState> { n, _ -> check(n == "getDorsaVikData") { n }; data }
    private val interpreter = object : NavigationInterpreter {
        override fun interpret(navigation: InternalNavigation, navigationData: NavigationData?): NavigationOption? =
            if (navigation == PolandWebViewNavigation.SHORTCUT_ALERTS24) null
            else NavigationOption(navigation, navigationData, AvailabilityType.AVAILABLE)
    }
    private val provider = NavigationOptionsProviderFactory.create(
        Provider { NavigationResolver.NullNavigationResolver() },
        Provider { interpreter },
        Provider { SessionNavigationRepositoryFactory.create(Provider { session }).get() },
        Provider { NavigationGroups() },
    ).get()

    private fun option(navigation: InternalNavigation) = NavigationOption(navigation, null, AvailabilityType.AVAILABLE)

    @Test
    fun withoutASuccessfulMatrixTheFallbackShortcutsAreInterpreted() {
        assertEquals(
            listOf(SendMoneyNavigation.SHORTCUT_SENDMONEY, ValsarexNavigation.TRANSPORT),
            provider.getOptionSetA().map { it.navigation },
        )
        assertEquals(
            mapOf("" to NavigationGroups().getPaymentShortcuts()),
            provider.getOptionSetsByKey().mapValues { (_, v) -> v.map { it.navigation } },
        )
        assertEquals(emptyList<NavigationOption>(), provider.getOptionSetF())
    }

    @Test
    fun aSuccessfulMatrixGivesEachSetItsDefaultEntry() {
        val accounts = listOf(option(SendMoneyNavigation.SHORTCUT_SENDMONEY))
        val others = listOf(option(BlikNavigation.BLIK_CODE))
        data.sessionOptionsMatrix = SessionOptionsMatrix().apply {
            gpOperationalAccountOptionsMatrix = mapOf("default" to accounts, "other" to others)
            gpOperationalOthersOptionsMatrix = mapOf("default" to others)
            gpOperationalUncategorizedOptionsMatrix = mapOf("pay" to others, "send" to accounts)
        }
        assertEquals(accounts, provider.getOptionSetA())
        assertEquals(others, provider.getOptionSetG())
        // a matrix without a "default" entry gives no options, not the fallback
        assertEquals(emptyList<NavigationOption>(), provider.getOptionSetC())
        assertEquals(mapOf("pay" to others, "send" to accounts), provider.getOptionSetsByKey())
    }
}
