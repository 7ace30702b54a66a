/*
 * Checks the two exclusion queries. isExcludedFragment is expected to be true for a type from
 * getExcludedFragmentTypes and false for a type that is only in getAlwaysExcludedFragmentTypes.
 * hasExcludedFragment is expected to be true for a set containing an always-excluded type and
 * false for a set whose only excluded screen comes from the first list.
 */
package com.calnono.one.pl.helpcenter.ui.feature.screensharing

import androidx.fragment.app.Fragment
import com.calnono.flame.testing.fake
import org.junit.Assert.assertEquals
import org.junit.Test

class ScreenSharingExcludedWindowsTest {

    /**
     * Local Fragment subclasses used only for their types.
     */
    class PinScreen : Fragment()
    class CardScreen : Fragment()
    class HomeScreen : Fragment()

    @Test
    fun `a screen hidden from sharing is matched by its own type, an always-hidden one anywhere among the open screens`() {
        val windows = ScreenSharingExcludedWindows_Factory.newInstance(fake<ScreenSharingExcludedWindowsProvider> { n, _ ->
            when (n) {
                "getExcludedFragmentTypes" -> setOf(CardScreen::class.java)
                "getAlwaysExcludedFragmentTypes" -> setOf(PinScreen::class.java)
                else -> error(n)
            }
        })

        assertEquals(
            listOf(true, false, true, false),
            listOf(
                windows.isExcludedFragment(CardScreen()), windows.isExcludedFragment(PinScreen()),
                windows.hasExcludedFragment(setOf(HomeScreen(), PinScreen())), windows.hasExcludedFragment(setOf(HomeScreen(), CardScreen()))
            )
        )
    }
}
