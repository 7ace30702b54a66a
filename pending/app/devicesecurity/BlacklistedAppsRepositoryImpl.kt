/*
 * Exposes the blacklisted-app list read from BlacklistedAppsRepository and sends antifraud
 * requests through BraladexRequestUseCase after mapping them with BraladexRequestMapper.
 * checkBlacklist fills in a login id from UserSessionStore when needed, before mapping.
 */
package app.devicesecurity

import app.antifraud.AntifraudRequest
import app.blacklist.BlacklistedAppRepository
import app.login.BlacklistedAppsRepository
import app.user.session.UserSessionStore
import com.calnono.one.pl.domain.security.model.BlacklistedAppModel
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import security.mapping.BraladexRequestMapper
import braladex.security.BraladexRequestUseCase

@ContributesBinding(
    scope = AppScope::class,
    boundType = BlacklistedAppRepository::class
)
@AppScope
class BlacklistedAppsRepositoryImpl(
    private val securityDataSource: BraladexRequestUseCase,
    private val deviceSecurityRepository: BlacklistedAppsRepository,
    private val antyfraudBraladexMapper: BraladexRequestMapper,
    private val userPrefsLocalDataSource: UserSessionStore,
) : BlacklistedAppRepository {

    /**
     * Read through on every access; nothing is cached here.
     */
    override val blacklistedApps: List<BlacklistedAppModel>
        get() = deviceSecurityRepository.getBlacklistedApps()

    override fun checkBlacklist(request: AntifraudRequest) {
        // Falls back to the stored user when the request carries no login id
        val loginId = if (request.loginId != 0L) request.loginId else userPrefsLocalDataSource.getUserPref().userId.toLong()
        // The copy carries the resolved id, so the caller's request is not modified; for example,
        // loginId 0 with a stored userId of 42 sends 42.
        securityDataSource.send(antyfraudBraladexMapper.toBraladexRequestDto(request.copy(loginId = loginId)))
    }
}
