/*
 * Wires the view model to a real availability use case, over an interpreter that returns an option
 * only for the known target and null for anything else. The values LiveData delivers are collected
 * by an observer that is never removed, and the main looper is idled so that values posted to the
 * main thread arrive before they are read.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

import android.os.Looper
import app.navigation23.NavigationInterpreter
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import es.landatec.apps.domain.use_cases.pg_cases.GetGpUserChevronAvailabiltyUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chevron shows its availability; a navigation the interpreter does not know gives no value at all. */
@RunWith(RobolectricTestRunner::class)
class GpUserChevronViewModelTest {

    private class Target(override val navigationName: String) : InternalNavigation

    private val known = Target("MANAGEMENT")
    private val viewModel = GpUserChevronViewModel(GetGpUserChevronAvailabiltyUseCase(object : NavigationInterpreter {
        // == compares references here, so only the instance known gets an option.
        override fun interpret(navigation: InternalNavigation, navigationData: NavigationData?): NavigationOption? =
            if (navigation == known) NavigationOption(navigation, availabilityType = AvailabilityType.AVAILABLE) else null
    }, UnconfinedDispatchers))

    private fun valuesFor(navigation: InternalNavigation): List<Boolean> {
        val values = mutableListOf<Boolean>()
        // Each call observes the LiveData returned for that navigation.
        viewModel.isGpUserChevronAvailable(navigation).observeForever { values += it }
        // Idling runs the pending main-thread work, so any value posted there has reached the list
        // before it is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return values
    }

    @Test
    fun availabilityIsShownAndAnUnknownNavigationGivesNothing() {
        assertEquals(listOf(true), valuesFor(known))
        // A null option produces no value, not false.
        assertEquals(emptyList<Boolean>(), valuesFor(Target("OTHER")))
    }
}
