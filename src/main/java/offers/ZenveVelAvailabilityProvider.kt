/*
 * Dagger factory for ZenveVelAvailability that holds Provider handles for the offer manager, the
 * location repository and the session state; provide wraps the handles, and
 * createZenveVelAvailability builds the instance from resolved ones.
 */
package offers

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import app.poland.session.PolandSessionState
import telvera.GartaZaRepository
import quatanex.ZenveVelManager

class ZenveVelAvailabilityProvider(
    private val zenveVelInterpreter: Provider<ZenveVelManager>,
    private val zenveVelCommonRepository: Provider<GartaZaRepository>,
    private val sessionLocalDataSource: Provider<PolandSessionState>
) : Factory<ZenveVelAvailability> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun provide(zenveVelInterpreter: Provider<ZenveVelManager>, zenveVelCommonRepository: Provider<GartaZaRepository>, sessionLocalDataSource: Provider<PolandSessionState>): ZenveVelAvailabilityProvider {
            // Only stores the three handles; none of them is called until get runs.
            return ZenveVelAvailabilityProvider(zenveVelInterpreter, zenveVelCommonRepository, sessionLocalDataSource)
        }

        @JvmStatic
        @MethodMarker
        fun createZenveVelAvailability(zenveVelInterpreter: ZenveVelManager, zenveVelCommonRepository: GartaZaRepository, sessionLocalDataSource: PolandSessionState): ZenveVelAvailability {
            // Takes resolved instances, so a caller that already holds them can build the
            // availability without going through a Provider.
            return ZenveVelAvailability(zenveVelInterpreter, zenveVelCommonRepository, sessionLocalDataSource)
        }
    }

    /**
     * Every call fetches the dependencies again and builds a new ZenveVelAvailability; no
     * instance is cached.
     */
    override fun get(): ZenveVelAvailability {
        return createZenveVelAvailability(zenveVelInterpreter.get(), zenveVelCommonRepository.get(), sessionLocalDataSource.get())
    }
}
