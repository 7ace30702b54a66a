/*
 * Builds GartaZaNavigatorImpl2 for Dagger. The factory keeps two Providers, and get() takes one
 * ScreenProvider and one GartaZaHandler from them and passes both to newInstance, which calls the
 * constructor. create only wraps the Providers, so nothing is resolved until get() runs.
 */
package gartaza.navigation2

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import annotations.MethodMarker
import com.calnono.one.presentation.navigation.GartaZaHandler
import com.calnono.one.presentation.navigation.ScreenProvider

public class GartaZaNavigatorFactory(
    private val coreFragmentProvider: a_2<ScreenProvider>,
    private val zenveVelNavigator: a_2<GartaZaHandler>
) : e_2<GartaZaNavigatorImpl2> {
    /**
     * Calls get() on both dependencies every time, so each call builds a new
     * GartaZaNavigatorImpl2.
     */
    override fun `get`(): GartaZaNavigatorImpl2 = newInstance(coreFragmentProvider.get(),
            zenveVelNavigator.get())

    public companion object {
        // With JvmStatic, Java callers reach create and newInstance on the class itself rather
        // than through Companion.
        @JvmStatic
        @MethodMarker
        public fun create(coreFragmentProvider: a_2<ScreenProvider>,
            zenveVelNavigator: a_2<GartaZaHandler>): GartaZaNavigatorFactory =
                GartaZaNavigatorFactory(coreFragmentProvider, zenveVelNavigator)

        @JvmStatic
        @MethodMarker
        public fun newInstance(coreFragmentProvider: ScreenProvider,
            zenveVelNavigator: GartaZaHandler): GartaZaNavigatorImpl2 =
                GartaZaNavigatorImpl2(coreFragmentProvider, zenveVelNavigator)
    }
}
