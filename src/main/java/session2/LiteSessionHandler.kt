/*
 * Adapts SessionController's start and stop to the lite session manager's foreground and
 * background signals.
 */
package session2

import app.login.BlacklistedAppsRepository
import com.calnono.one.pl.domain.session.LiteSessionManager
import com.calnono.one.pl.domain.session.SessionController
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject

@AppScope
@ContributesBinding(AppScope::class)
class LiteSessionHandler @Inject constructor(
    private val liteSessionManager: LiteSessionManager,
    private val deviceSecurityRepository: BlacklistedAppsRepository
) : SessionController {

    override fun start() {
        liteSessionManager.appInForeground()
    }

    /**
     * Clears the blacklisted apps repository first, then signals the background.
     */
    override fun stop() {
        deviceSecurityRepository.clearAll()
        liteSessionManager.appInBackground()
    }
}
