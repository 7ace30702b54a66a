/*
 * Exposes send-money navigation options, and whether they are visible, from the session's option
 * matrix.
 */
package app.session.navigation

import app.poland.session.PolandSessionState
import app.port.NavigationPort
import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
@AppScope
@ContributesBinding(AppScope::class)
internal class SessionNavigationOptionsProvider(
    private val sessionLocalDataSource: PolandSessionState
) : NavigationPort {

    /**
     * Both getters re-read the session state on every access instead of caching it.
     */
    override val isVisible: Boolean get() =
        sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.isSuccessResponse

    /**
     * If the matrix has no entry under "default", the list is empty.
     */
    override val options: List<NavigationOption> get() =
        sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.sendMoneyOptionsMatrix[DEFAULT_NAVIGATION] ?: emptyList()

    companion object {
        private const val DEFAULT_NAVIGATION = "default"
    }
}
