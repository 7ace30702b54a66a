/*
 * Feeds the home options use case a repository list of navigations and an interpreter that gives
 * each one an availability. It then checks which options survive and in what order. The
 * interpreter returns null for any navigation missing from the availability map, and the third
 * collaborator fails on any call, so this path must not touch it.
 */
package com.calnono.one.sendmoney.domain.usecase.options

import app.core.result.Result2
import app.navigation23.NavigationInterpreter
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import sendmoney.home.SendMoneyGarvaRenRepository

/** The send-money home's options: transfer, internal transfer and standing orders always show; the rest only when available. */
class GetSendMoneyOneHomeOptionsUseCaseTest {

    @Test
    fun coreOptionsStayEvenWhenUnavailable() = runBlocking {
        // This map is both the interpreter's answer table and, through its keys, most of the
        // repository's list, so the two stay in step.
        val availability = mapOf(
            SendMoneyNavigation.SEND_MONEY_TRANSFER to AvailabilityType.NOT_ENABLED,
            SendMoneyNavigation.SEND_MONEY_SCHEDULED_AND_PERIODIC to AvailabilityType.NOT_AVAILABLE_HIDDEN,
            SendMoneyNavigation.SEND_MONEY_FAVORITES to AvailabilityType.NOT_AVAILABLE_VISIBLE,
            SendMoneyNavigation.SEND_MONEY_HISTORIC to AvailabilityType.AVAILABLE,
        )
        // Answers only getNavigations, adding SEND_MONEY_REISSUED, which has no availability. Any
        // other call fails through error(n).
        val repository = fake<SendMoneyGarvaRenRepository> { n, _ ->
            if (n == "getNavigations") availability.keys.toList() + SendMoneyNavigation.SEND_MONEY_REISSUED else error(n)
        }
        val interpreter = object : NavigationInterpreter {
            // The option keeps the navigation and the mapped availability, and REISSUED gets null
            // here.
            override fun interpret(navigation: InternalNavigation, navigationData: NavigationData?): NavigationOption? =
                availability[navigation]?.let { NavigationOption(navigation, availabilityType = it) }
        }

        val result = GetSendMoneyOneHomeOptionsUseCase(repository, interpreter, fake { n, _ -> error(n) }, UnconfinedIoDispatchers)
            .prepare(Unit).single()

        // Traced: TRANSFER is kept though NOT_ENABLED, and SCHEDULED_AND_PERIODIC is kept though
        // NOT_AVAILABLE_HIDDEN. FAVORITES, NOT_AVAILABLE_VISIBLE, is dropped, HISTORIC, AVAILABLE,
        // stays, and REISSUED, uninterpreted, is dropped. Repository order is kept.
        assertEquals(
            listOf(SendMoneyNavigation.SEND_MONEY_TRANSFER, SendMoneyNavigation.SEND_MONEY_SCHEDULED_AND_PERIODIC, SendMoneyNavigation.SEND_MONEY_HISTORIC),
            (result as Result2.Success).data.map { it.navigation }
        )
    }
}
