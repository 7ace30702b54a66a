/*
 * Checks how the fund home options use case splits the provider's other options between the home
 * row and the other list. `options` builds n available entries from the first send-money
 * navigations, adds one greyed entry for the last of them, and runs the use case with a maximum
 * age flag of 4. It then maps each category's options to their navigations. Worked case: with six
 * usable options and a limit of 4, three stay on the home row, SHOW_MORE_OPTIONS takes the fourth
 * slot, and options 4 to 6 go to the other list.
 */
package com.calnono.one.funds.domain.usecase.home

import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import injection.config.ProductFlags
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import navigation10.NavigationCategory
import navigation10.NavigationOptionsProvider
import org.junit.Assert.assertEquals
import org.junit.Test

class GetFundHomeOptionsUseCaseTest {

    /**
     * These six values are used only as distinct navigations. The sixth also backs the greyed
     * option.
     */
    private val navigations = SendMoneyNavigation.values().take(6)

    private fun options(available: Int) = runBlocking {
        // The greyed NOT_AVAILABLE_VISIBLE entry always comes last. In the case where the options
        // fit, it appears in neither resulting list.
        val others = navigations.take(available).map { NavigationOption(it, availabilityType = AvailabilityType.AVAILABLE) } +
            NavigationOption(navigations.last(), availabilityType = AvailabilityType.NOT_AVAILABLE_VISIBLE)
        val provider = object : NavigationOptionsProvider {
            // The home options are empty, so every entry comes from getOtherOptions.
            override fun getHomeOptions() = emptyList<NavigationOption>()
            override fun getOtherOptions() = others
        }
        // Only getMaximumAge may be called, and it answers 4. Any other flag call fails the test
        // through error.
        val flags = fake<ProductFlags> { n, _ ->
            if (n == "getMaximumAge") 4 else error(n)
        }
        // An empty DispatcherProvider object compiles only because every member of the interface
        // has a default.
        GetFundHomeOptionsUseCase(provider, flags, object : DispatcherProvider {}).prepare(Unit).single()
            .fundOptions.options.mapValues { (_, list) -> list.map { it.navigation } }
    }

    @Test
    fun overflowingOptionsGiveAShowMoreEntryAndTheRestGoesToTheOtherList() {
        val split = options(6)
        assertEquals(navigations.take(3) + CoreNavigation.SHOW_MORE_OPTIONS, split[NavigationCategory.HomeCategory])
        assertEquals(navigations.subList(3, 6), split[NavigationCategory.OtherCategory])
    }

    @Test
    fun optionsThatFitStayOnTheHomeRow() {
        val split = options(4)
        assertEquals(navigations.take(4), split[NavigationCategory.HomeCategory])
        assertEquals(emptyList<Any>(), split[NavigationCategory.OtherCategory])
    }
}
