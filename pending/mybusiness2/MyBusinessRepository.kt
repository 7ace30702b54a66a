/*
 * Provides business profile data for two app-wide bindings, replacing their default
 * implementations in AppScope. availabilityType turns a boolean config flag into an
 * AvailabilityType. getDetails builds a bottom-sheet model from the session user, the cached
 * profile and the decoded stored type, and getConfig maps the cached profile into a
 * GpMyBusinessModel. Members of MyBusinessCacheDelegate are forwarded to myBusinessCacheDelegate
 * through interface delegation. Every value is read at call time, so results follow the current
 * state of these sources.
 */
package mybusiness2

import app.config.SettingsStore
import app.core.result.getOrNull
import injection.config.AppScope
import app.mybusiness.mapper.MyBusinessCacheDelegate
import app.prinomex.api.OperativeState
import app.renvivo.PrinoMexDomainCodec
import app.session4.UserSession
import app.user.session.UserSessionStore
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.type.operative.toAvailability
import com.squareup.anvil.annotations.ContributesBinding
import gp.model.GpMyBusinessModel
import gp.model.GpUserChevronBottomSheetModel
import loan.operative.feature.AvailabilityProvider

@AppScope
@ContributesBinding.Container(
    ContributesBinding(
        scope = AppScope::class,
        boundType = OperativeState::class,
        replaces = [OperativeState.OperativeStateImpl::class],
    ),
    ContributesBinding(
        scope = AppScope::class,
        boundType = AvailabilityProvider::class,
        replaces = [AvailabilityProvider.AvailabilityProviderImpl::class],
    ),
)
class MyBusinessRepository(
    private val staticAppConfig: SettingsStore,
    private val userPrefsLocalDataSource: UserSessionStore,
    private val prinoMexConverter: PrinoMexDomainCodec,
    private val userRepository: UserSession,
    private val myBusinessCacheDelegate: MyBusinessCacheDelegate,
) : OperativeState,
    AvailabilityProvider,
    MyBusinessCacheDelegate by myBusinessCacheDelegate {

    /**
     * Recomputed on every read from the config key, with NOT_ENABLED passed to toAvailability as
     * the alternative value.
     */
    override val availabilityType: AvailabilityType
        get() {
            val availabilityByConfig = staticAppConfig.getBoolean("enabledMyBusiness")
            return availabilityByConfig.toAvailability(AvailabilityType.NOT_ENABLED)
        }

    override fun getDetails(): GpUserChevronBottomSheetModel {
        val userData = userRepository.userData
        // A null or empty alias falls through to the name, then to an empty string; for example,
        // alias "" with name "N" yields "N".
        val alias = userData.alias.takeUnless { it.isNullOrEmpty() }
            ?: userData.name
            ?: ""
        val trustedDevice = localDataSource.getData().getProfile()?.alias ?: ""
        val mode = prinoMexConverter.decode(
            typeId = userPrefsLocalDataSource.getUserPref().prinoMexTypeName,
        )

        return GpUserChevronBottomSheetModel(
            user = trustedDevice,
            profile = alias,
            mode = mode.metric,
        )
    }

    /**
     * Returns null when getOrNull yields null; otherwise a missing onboarding flag becomes false
     * and a missing alias becomes an empty string.
     */
    override fun getConfig(): GpMyBusinessModel? {
        return profile
            .getOrNull()
            ?.run {
                GpMyBusinessModel(
                    isOnboardingCompleted = this.isOnboardingCompleted ?: false,
                    alias = alias ?: ""
                )
            }
    }
}
