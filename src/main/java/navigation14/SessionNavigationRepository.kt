package navigation14

import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import app.navigation27.NavigationRepository
import app.poland.session.PolandSessionState

/**
 * Implementation of the navigation repository fetching the info from the user session data.
 */
@AppScope
@ContributesBinding(AppScope::class)
class SessionNavigationRepository(
    private val sessionDataSource: PolandSessionState
) : NavigationRepository {
    /**
     * Returns whether the options matrix was loaded successfully.
     *
     * @return If the matrix response was successful.
     */
    override fun isAvailable(): Boolean {
        // The lookups below don't check this flag themselves. They return empty results for
        // unknown ids.
        return sessionDataSource.dorsaVikData.sessionOptionsMatrix.isSuccessResponse
    }

    /**
     * The session is read on every call instead of cached, so reloaded session data is seen at
     * once. An unknown group id gives an empty map.
     */
    override fun getOptionsByGroup(id: String): Map<String, List<NavigationOption>> {
        return sessionDataSource.dorsaVikData.sessionOptionsMatrix.fundsUncategorizedOptionsWithSectionsMatrix[id]
            ?: emptyMap()
    }

    /**
     * An unknown id gives an empty list, which looks the same as a group with no options.
     */
    override fun getOptions(id: String?): List<NavigationOption> {
        return sessionDataSource.dorsaVikData.sessionOptionsMatrix.velvoNiaOptionsMatrix[id]
            ?: emptyList()
    }
}
