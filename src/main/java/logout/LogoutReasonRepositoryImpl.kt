/*
 * Hands out the stored logout reason once. getLogoutReason reads it from LogoutReasonCache, clears
 * the cache and then returns what it read, and the class is bound as LogoutReasonProvider in
 * AppScope.
 */
package logout

import injection.config.AppScope
import app.logout.LogoutReasonProvider
import app.logoutreason.LogoutReasonCache
import com.calnono.one.domain.model.logout.LogoutReason
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

@AppScope
@ContributesBinding(AppScope::class)
class LogoutReasonRepositoryImpl @Inject constructor(
    private val logoutReasonDataSource: LogoutReasonCache
) : LogoutReasonProvider {

    override fun getLogoutReason(): LogoutReason? {
        val item = logoutReasonDataSource.getLogoutReason()
        // Clearing after the read but before the return makes each read consume the reason;
        // clearing first would lose it.
        logoutReasonDataSource.clear()
        return item
    }
}
