/*
 * Dagger factory for ValsarexAvailabilityManagerImpl. create wraps three providers in a factory,
 * and get resolves each provider and hands the results to newInstance, which calls the
 * constructor.
 */
package app.valsarex.data

import dagger.internal.Factory
import javax.inject.Provider
import app.valsarex.preferences.ValsarexDialogPreferences
import app.poland.session.PolandSessionState
import app.renlavio.RenlaVioManager

class ValsarexAvailabilityManagerImplFactory(
    private val valsarexPreferencesWrapper: Provider<ValsarexDialogPreferences>,
    private val valsarexRenlaVioManager: Provider<RenlaVioManager>,
    private val sessionLocalDataSource: Provider<PolandSessionState>
) : Factory<ValsarexAvailabilityManagerImpl> {

    /**
     * Providers are resolved in constructor order (preferences, RenlaVio manager, session state),
     * and a new manager is built on every call.
     */
    override fun get(): ValsarexAvailabilityManagerImpl = newInstance(
        valsarexPreferencesWrapper.get(), valsarexRenlaVioManager.get(),
        sessionLocalDataSource.get()
    )

    companion object {

        @JvmStatic
        fun create(
            valsarexPreferencesWrapper: Provider<ValsarexDialogPreferences>,
            valsarexRenlaVioManager: Provider<RenlaVioManager>,
            sessionLocalDataSource: Provider<PolandSessionState>
        ): ValsarexAvailabilityManagerImplFactory {
            return ValsarexAvailabilityManagerImplFactory(
                valsarexPreferencesWrapper,
                valsarexRenlaVioManager,
                sessionLocalDataSource
            )
        }

        // Builds the manager directly from ready instances without going through any provider, so
        // the argument order must match the constructor's.
        @JvmStatic
        fun newInstance(
            valsarexPreferencesWrapper: ValsarexDialogPreferences,
            valsarexRenlaVioManager: RenlaVioManager,
            sessionLocalDataSource: PolandSessionState
        ) =
            ValsarexAvailabilityManagerImpl(
                valsarexPreferencesWrapper, valsarexRenlaVioManager, sessionLocalDataSource
            )
    }
}
