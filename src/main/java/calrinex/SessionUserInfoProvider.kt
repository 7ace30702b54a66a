package calrinex

import injection.config.AppScope
import app.locale2.LanguageStore
import app.offers2.OfferRequestConfig
import app.poland.session.PolandSessionState
import com.calnono.one.domain.common.locale.AppLanguage
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

/**
 * Provides request data for real-time offers: the user name, client id and
 * access token from the session data, and the app language.
 */
@AppScope
@ContributesBinding(scope = AppScope::class)
class SessionUserInfoProvider @Inject constructor(
    private val sessionLocalDataSource: PolandSessionState,
    private val languageRepository: LanguageStore
) : OfferRequestConfig {

    /**
     * Every getter reads the session or language store on each access, so values follow the
     * current session rather than the one at construction.
     */
    override val userId: String
        get() = sessionLocalDataSource.sessionData.username

    override val path: String
        get() = sessionLocalDataSource.sessionData.authenticate.clientId

    /**
     * Falls back to Spanish when no app language is set.
     */
    override val language: AppLanguage
        get() = languageRepository.appLanguage ?: AppLanguage.SPANISH

    /**
     * Taken from authenticate(), unlike path, which reads sessionData.authenticate.
     */
    override val token: String
        get() = sessionLocalDataSource.authenticate().accessToken
}
