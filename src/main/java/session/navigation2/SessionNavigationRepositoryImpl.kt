/*
 * Serves navigation options from the session state by reading dorsaVikData.sessionOptionsMatrix on
 * every call, so results follow whatever the session currently holds. Each list getter looks up
 * the "default" key in one matrix and falls back to an empty list. getOptionsByGroup instead
 * returns a whole matrix.
 */
package session.navigation2

import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import app.navigation.options2.NavigationOptionsProvider
import app.poland.session.PolandSessionState

@AppScope
@ContributesBinding(AppScope::class)
class SessionNavigationRepositoryImpl(
    private val sessionLocalDataSource: PolandSessionState
) : NavigationOptionsProvider {

    /**
     * Availability rests only on the matrix's isSuccessResponse flag. The getters below do not
     * check it and still return lists.
     */
    override fun isAvailable(): Boolean {
        return sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.isSuccessResponse
    }

    /**
     * Primary options come from the "others" matrix. Each getter reads a differently named matrix,
     * and this pairing is set only by these lines.
     */
    override fun getPrimaryOptions(): List<NavigationOption> {
        return sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.gpOperationalOthersOptionsMatrix[default] ?: emptyList()
    }

    override fun getSecondaryOptions(): List<NavigationOption> {
        return sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.gpOperationalCardOptionsMatrix[default] ?: emptyList()
    }

    override fun getFavoriteOptions(): List<NavigationOption> {
        return sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.gpOperationalDorviVanMatrix[default] ?: emptyList()
    }

    override fun getRecentOptions(): List<NavigationOption> {
        return sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.gpOperationalAllOptionsMatrix[default] ?: emptyList()
    }

    override fun getPinnedOptions(): List<NavigationOption> {
        return sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.gpOperationalInsuranceOptionsMatrix[default] ?: emptyList()
    }

    override fun getHiddenOptions(): List<NavigationOption> {
        return sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.gpOperationalAccountOptionsMatrix[default] ?: emptyList()
    }

    override fun getAdvancedOptions(): List<NavigationOption> {
        return sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.gpOperationalQuavaVioOptionsMatrix[default] ?: emptyList()
    }

    /**
     * Returns the uncategorized matrix as stored, with every key, not just "default", and with no
     * empty-list fallback.
     */
    override fun getOptionsByGroup(): Map<String, List<NavigationOption>> {
        return sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.gpOperationalUncategorizedOptionsMatrix
    }

    companion object {
        /**
         * Key used by every list getter. A matrix without this key yields an empty list.
         */
        private const val default = "default"
    }
}
