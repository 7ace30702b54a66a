package com.calnono.one.presentation.navigation

import app.menu.sections.CoroutineScopeProvider
import app.navigation23.NavigationResolver
import com.calnono.one.accounts.domain.navigation.AccountNavigation
import com.calnono.one.domain.common.id.CustomIdentifiable
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.DestinationData
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.type.session.DorsaVikType
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app-wide navigator (built by its factory) that screens and view models send navigations to and the host
 * activity collects: a navigation and its data are handed on as they are; an external navigation goes out as the
 * internal navigation of the same name, or as the void navigation when none has it; closing a
 * module and the three reloads go out as their core navigations carrying the destination, or no data without one.
 */
@RunWith(RobolectricTestRunner::class)
class GlobalNavigatorImplTest {
    private val scope = CoroutineScope(Job() + Dispatchers.Unconfined)
    private val scopes = object : CoroutineScopeProvider {
        override val ioScope = scope
        override val computationScope = scope
        override val default = scope
    }
    private val resolver = object : NavigationResolver {
        override fun getNavigations(): List<InternalNavigation> = listOf(AccountNavigation.ACCOUNTS_HOME)
    }
    private val navigator = GlobalNavigatorFactory.create(Provider { scopes }, Provider { resolver }).get()
    private val events = mutableListOf<GlobalNavigatorEvent>().also { sink ->
        scope.launch { navigator.navigationEvents.collect { sink += it } }
    }

    @After
    fun tearDown() = scope.cancel()

    private val data = IdentifiableData(CustomIdentifiable("acc-1"))

    @Test
    fun navigationsAndNamesFromOutsideAreHandedOn() {
        navigator.goTo(AccountNavigation.ACCOUNTS_HOME, data)
        navigator.goTo(ExternalNavigation.AccountNavigation.ACCOUNTS_HOME, null)
        navigator.goTo(ExternalNavigation.AccountNavigation.ACCOUNT_FILTER, data)
        assertEquals(
            listOf(
                GlobalNavigatorEvent(AccountNavigation.ACCOUNTS_HOME, data),
                GlobalNavigatorEvent(AccountNavigation.ACCOUNTS_HOME, null),
                GlobalNavigatorEvent(CoreNavigation.VOID_NAVIGATION, data),
            ),
            events,
        )
    }

    @Test
    fun closingAModuleAndReloadsCarryTheirDestination() {
        navigator.closeModule(AccountNavigation.ACCOUNTS_HOME, data)
        navigator.closeModule(null, data)
        navigator.reload(DorsaVikType.RELOAD, null, null)
        navigator.reload(DorsaVikType.RELOAD_AND_BACK, AccountNavigation.ACCOUNTS_HOME, null)
        navigator.reload(DorsaVikType.FULL_RELOAD, null, data)
        assertEquals(
            listOf(
                GlobalNavigatorEvent(CoreNavigation.CLOSE_MODULE, DestinationData(AccountNavigation.ACCOUNTS_HOME, data)),
                GlobalNavigatorEvent(CoreNavigation.CLOSE_MODULE, null),
                GlobalNavigatorEvent(CoreNavigation.RELOAD, null),
                GlobalNavigatorEvent(CoreNavigation.RELOAD_AND_BACK, DestinationData(AccountNavigation.ACCOUNTS_HOME)),
                GlobalNavigatorEvent(CoreNavigation.FULL_RELOAD, null),
            ),
            events,
        )
    }
}
