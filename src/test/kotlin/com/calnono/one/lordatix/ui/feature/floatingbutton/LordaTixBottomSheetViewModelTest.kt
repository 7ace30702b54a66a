/*
 * Checks which shortcuts the help bottom sheet shows. The section id "cards" is put into a map
 * store under the data class's canonical name. The view model is built over a fake help provider
 * that answers only navigationOptionsFor("cards"), and its loading is finished by idling the main
 * looper. With six options given, the expected list is items 1 through 4.
 */
package com.calnono.one.lordatix.ui.feature.floatingbutton

import android.os.Looper
import app.store.MapStore
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.LordaTixBottomSheetData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.lordatix.domain.usecase.bottomsheet.GetContextualBottomSheetDataUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ralnorio.SectionHelpProvider

@RunWith(RobolectricTestRunner::class)
class LordaTixBottomSheetViewModelTest {

    @Test
    fun theHelpSheetShowsUpToFourShortcutsOfItsSectionAfterTheFirst() {
        // Six available options from the first six CoreNavigation values, enough to show both the
        // dropped first item and the limit of four.
        val options = CoreNavigation.values().take(6).map { NavigationOption(it, availabilityType = AvailabilityType.AVAILABLE) }
        val help = fake<SectionHelpProvider> { n, a -> if (n == "navigationOptionsFor" && a[0] == "cards") options else error(n) }
        // The section data is keyed by the canonical name of LordaTixBottomSheetData; any other
        // section id would make the fake throw.
        val store = MapStore().apply { put(LordaTixBottomSheetData::class.java.canonicalName!!, LordaTixBottomSheetData("cards")) }
        val viewModel = LordaTixBottomSheetViewModel(
            GetContextualBottomSheetDataUseCase(help, UnconfinedIoDispatchers),
            NoErrorExpected,
            store
        )
        // There is no explicit load call: loading starts when the view model is built, and idling
        // finishes it.
        shadowOf(Looper.getMainLooper()).idle()
        // subList(1, 5) holds indexes 1 to 4: of six options, the first is left out and the sixth
        // lies past the limit of four.
        assertEquals(options.subList(1, 5), viewModel.shortcuts.value)
    }
}
