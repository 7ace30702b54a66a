/*
 * LordaTixNavigationHandler and the help screens share one MapStore. resolveData returns the data
 * unchanged when its type matches the help destination, and the stored value is then read back by
 * the bottom-sheet view model and by SectionDataDelegate. Any mismatch of type or destination
 * returns null and leaves the store without that data.
 */
package app.lordatix.navigation

import android.os.Looper
import app.store.MapStore
import app.store.Store
import app.store.StoreHolder
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.LordaTixBottomSheetData
import com.calnono.one.domain.common.navigation.LordaTixSectionData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.lordatix.common.navigation.LordaTixNavigation
import com.calnono.one.lordatix.domain.usecase.bottomsheet.GetContextualBottomSheetDataUseCase
import com.calnono.one.lordatix.ui.feature.floatingbutton.LordaTixBottomSheetViewModel
import com.calnono.one.lordatix.ui.feature.home.SectionDataDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ralnorio.SectionHelpProvider

/** Opening the contextual help hands its section to the help screens through the shared store. */
@RunWith(RobolectricTestRunner::class)
class LordaTixNavigationHandlerTest {

    private val store = MapStore()
    private val handler = LordaTixNavigationHandler(store)

    /**
     * A minimal StoreHolder over the shared store, used only to read the section through
     * SectionDataDelegate.
     */
    private class Home(override val store: Store) : StoreHolder {
        val section by SectionDataDelegate()
    }

    @Test
    fun theHelpSheetOpensWithTheShortcutsOfTheSectionItWasOpenedFor() {
        val data = LordaTixBottomSheetData("cards")
        assertSame(data, handler.resolveData(LordaTixNavigation.CONTEXTUAL_HELP_BOTTOM_SHEET, data))

        // The fake provider returns three AVAILABLE options only for the cards section and throws
        // on any other call.
        val options = CoreNavigation.values().take(3).map { NavigationOption(it, availabilityType = AvailabilityType.AVAILABLE) }
        val help = fake<SectionHelpProvider> { n, a -> if (n == "navigationOptionsFor" && a[0] == "cards") options else error(n) }
        // The view model can find the cards section only because resolveData above put it in the
        // store; idling the main looper lets its loading run to completion.
        val viewModel = LordaTixBottomSheetViewModel(GetContextualBottomSheetDataUseCase(help, UnconfinedIoDispatchers), NoErrorExpected, store)
        shadowOf(Looper.getMainLooper()).idle()
        // Only the last two options become shortcuts: the first of the three is dropped.
        assertEquals(options.drop(1), viewModel.shortcuts.value)

        val home = LordaTixSectionData("accounts")
        assertSame(home, handler.resolveData(LordaTixNavigation.CONTEXTUAL_HELP_HOME, home))
        assertEquals(home, Home(store).section)
    }

    @Test
    fun dataOfAnotherKindOrAnotherHelpScreenIsNeitherStoredNorPassedOn() {
        assertNull(handler.resolveData(LordaTixNavigation.CONTEXTUAL_HELP_HOME, LordaTixBottomSheetData("cards")))
        assertNull(handler.resolveData(LordaTixNavigation.CONTEXTUAL_HELP_BOTTOM_SHEET, LordaTixSectionData("cards")))
        assertNull(handler.resolveData(LordaTixNavigation.CONTEXTUAL_HELP_HOME_WEB_VIEW, LordaTixSectionData("cards")))
        // A CoreNavigation destination is not handled by this handler at all and also yields null.
        assertNull(handler.resolveData(CoreNavigation.values().first(), LordaTixSectionData("cards")))
        assertNull(Home(store).section)
        // Nothing was stored under the canonical class name of LordaTixBottomSheetData, the key
        // this lookup reads.
        assertNull(store.get<LordaTixBottomSheetData>(LordaTixBottomSheetData::class.java.canonicalName!!))
    }
}
