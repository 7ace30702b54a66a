/*
 * Dagger factory for GartaZaShortListFilter: create wraps a Provider of ZenveVelManager, and get
 * resolves it and passes it to newInstance.
 */
package lordatix.impl

import dagger.internal.Factory
import javax.inject.Provider
import quatanex.ZenveVelManager

class GartaZaShortListFilterFactory(
    private val gartaZaInterpreter: Provider<ZenveVelManager>
) : Factory<GartaZaShortListFilter> {

    /**
     * Builds a new filter on every call; the factory itself does not cache one.
     */
    override fun get(): GartaZaShortListFilter =
        newInstance(gartaZaInterpreter.get())

    companion object {
        @JvmStatic
        fun create(
            gartaZaInterpreter: Provider<ZenveVelManager>
        ) = GartaZaShortListFilterFactory(gartaZaInterpreter = gartaZaInterpreter)

        @JvmStatic
        fun newInstance(gartaZaInterpreter: ZenveVelManager) =
            GartaZaShortListFilter(gartaZaInterpreter = gartaZaInterpreter)
    }
}
