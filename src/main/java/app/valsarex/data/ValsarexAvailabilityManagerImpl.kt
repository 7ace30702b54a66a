/*
 * Reports operative availability from the current session's option matrix, and reads or clears a
 * dialog "don't show again" preference.
 */
package app.valsarex.data

import injection.config.AppScope
import app.valsarex.preferences.ValsarexDialogPreferences
import app.poland.session.PolandSessionState
import app.renlavio.RenlaVioManager
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.pl.valsarex.common.ValsarexNavigation
import com.squareup.anvil.annotations.ContributesBinding
import valsarex.repository.OperativeAvailabilityProvider

/**
 * ValsarexAvailabilityManagerImpl
 *
 * Implementation of [OperativeAvailabilityProvider] interface
 * This class is responsible to retrieve whether the operative is available or not.
 */
@AppScope
@ContributesBinding(scope = AppScope::class)
class ValsarexAvailabilityManagerImpl(
    private val valsarexPreferencesWrapper: ValsarexDialogPreferences,
    private val valsarexRenlaVioManager: RenlaVioManager,
    private val sessionLocalDataSource: PolandSessionState
) : OperativeAvailabilityProvider {

    /**
     * Refreshing only clears the stored don't-show-again flag; no session data is reloaded.
     */
    override fun refresh() {
        valsarexPreferencesWrapper.clearDontShowAgain()

    }

    override fun getAvailabilityType(): AvailabilityType {
        return if (sessionLocalDataSource.hasSession()) {
            // Looks in the "default" operational account entry for the first option whose
            // navigation name equals TRANSPORT's. A missing entry is treated as an empty list.
            val transportNavigation = sessionLocalDataSource
                .dorsaVikData
                .sessionOptionsMatrix
                .gpOperationalAccountOptionsMatrix["default"]
                .orEmpty()
                .firstOrNull { it.navigation.navigationName == ValsarexNavigation.TRANSPORT.navigationName }
            // If no TRANSPORT option is found, the feature is hidden as NOT_AVAILABLE_HIDDEN.
            transportNavigation?.availabilityType ?: AvailabilityType.NOT_AVAILABLE_HIDDEN
        } else {
            // Without a session, the feature is reported as AVAILABLE.
            AvailabilityType.AVAILABLE
        }
    }

    /**
     * The result is the stored preference flag itself and does not depend on getAvailabilityType
     * or the session.
     */
    override fun isAvailable(): Boolean = valsarexPreferencesWrapper.getDontShowAgain()

}
