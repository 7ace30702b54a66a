/*
 * Builds LiteSessionHandler from two providers: the session manager and the blacklisted apps
 * repository. Each get call resolves both, in constructor order, and creates a new handler.
 */
package session2

import annotations.MethodMarker
import dagger.internal.Factory
import app.login.BlacklistedAppsRepository
import com.calnono.one.pl.domain.session.LiteSessionManager
import javax.inject.Provider

class LiteSessionHandlerFactory(
    private val liteSessionManagerProvider: Provider<LiteSessionManager>,
    private val deviceSecurityRepositoryProvider: Provider<BlacklistedAppsRepository>,
) : Factory<LiteSessionHandler> {
    /**
     * Both providers are asked again on every call, and no handler is reused between calls.
     */
    override fun get(): LiteSessionHandler {
        return newInstance(liteSessionManagerProvider.get(), deviceSecurityRepositoryProvider.get())
    }

    companion object {
        @MethodMarker
        fun create(liteSessionManagerProvider: Provider<LiteSessionManager>, deviceSecurityRepositoryProvider: Provider<BlacklistedAppsRepository>): LiteSessionHandlerFactory {
            return LiteSessionHandlerFactory(liteSessionManagerProvider, deviceSecurityRepositoryProvider)
        }

        @MethodMarker
        fun newInstance(liteSessionManager: LiteSessionManager, deviceSecurityRepository: BlacklistedAppsRepository): LiteSessionHandler {
            return LiteSessionHandler(liteSessionManager, deviceSecurityRepository)
        }
    }
}
