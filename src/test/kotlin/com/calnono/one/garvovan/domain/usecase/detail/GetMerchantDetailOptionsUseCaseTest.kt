/*
 * Checks which navigation options the merchant detail use case returns for each value of its
 * Boolean input. `option` wraps a name in an anonymous InternalNavigation, so options differ only
 * in name and availability.
 */
package com.calnono.one.garvovan.domain.usecase.detail

import app.navigation19.NavigationOptionsProvider
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetMerchantDetailOptionsUseCaseTest {

    private fun option(name: String, availability: AvailabilityType) =
        NavigationOption(object : InternalNavigation { override val navigationName = name }, availabilityType = availability)

    @Test
    fun moreOptionsLeaveOutHiddenOnes() {
        val shown = option("SHARE", AvailabilityType.AVAILABLE)
        val greyed = option("REPORT", AvailabilityType.NOT_AVAILABLE_VISIBLE)
        val provider = object : NavigationOptionsProvider {
            override val mainOptions = emptyList<NavigationOption>()
            override val secondaryOptions = listOf(greyed)
            // moreOptions holds one available, one hidden and one greyed option. The greyed one is
            // the same instance as the option in secondaryOptions.
            override val moreOptions = listOf(shown, option("HIDDEN", AvailabilityType.NOT_AVAILABLE_HIDDEN), greyed)
        }
        val useCase = GetMerchantDetailOptionsUseCase(provider, object : DispatcherProvider {})
        // With true, the result is the more options minus the hidden one, in their original order:
        // [SHARE, REPORT].
        assertEquals(listOf(shown, greyed), runBlocking { useCase.prepare(true).single() })
        // With false, the result is the secondary options alone: [REPORT].
        assertEquals(listOf(greyed), runBlocking { useCase.prepare(false).single() })
    }
}
