/*
 * Checks that the send money options use case turns the menu's navigations into options through
 * the interpreter. The options keep the menu's order, and any navigation the interpreter maps to
 * null is dropped.
 */
package com.calnono.one.gp.domain.usecase

import app.core.result.Result2
import app.navigation23.NavigationInterpreter
import app.prinomex.api.NavigationMenu
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetSendMoneyOptionsUseCaseTest {

    @Test
    fun theMenuKeepsItsOrderAndLeavesOutWhatCannotBeOpened() = runBlocking {
        val offer = NavigationOption(CoreNavigation.OPEN_OFFER, null, AvailabilityType.AVAILABLE)
        val reload = NavigationOption(CoreNavigation.RELOAD, null, AvailabilityType.AVAILABLE)
        // The menu fake allows only getNavigations and answers with three navigations. Any other
        // call fails through check.
        val menu = fake<NavigationMenu> { name, _ -> check(name == "getNavigations") { name }; listOf(CoreNavigation.OPEN_OFFER, CoreNavigation.FULL_RELOAD, CoreNavigation.RELOAD) }
        // Interprets by the first argument. FULL_RELOAD has no match, so it gets null.
        val interpreter = fake<NavigationInterpreter> { _, args ->
            when (args[0]) {
                CoreNavigation.OPEN_OFFER -> offer
                CoreNavigation.RELOAD -> reload
                else -> null
            }
        }
        // OPEN_OFFER, FULL_RELOAD and RELOAD become [offer, reload], wrapped in Success: the null
        // entry is dropped and the order is kept.
        assertEquals(Result2.Success(listOf(offer, reload)), GetSendMoneyOptionsUseCase(object : DispatcherProvider {}, menu, interpreter).prepare(Unit).single())
    }
}
