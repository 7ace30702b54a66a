/*
 * Sets the app's default language locally and then mirrors it to a remote service for the current
 * trusted device. The local change is made first through the parent class. The remote work runs
 * only when the provider holds service info: it looks up the trusted device for that app id,
 * builds a language request from the device id, the chosen language and the lookup's timestamp,
 * maps it to a DTO and sends it. A failure from either remote call goes to toGartaVoError, and its
 * result is not used.
 */
package app.gartavo.language

import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.feature.jallarel.HybridWebEngineRepository
import com.squareup.anvil.annotations.ContributesBinding
import app.core.result.Result2
import gartavo.mapping.GartaVoMappers
import injection.config.AppScope
import app.language.AppLanguageRepository
import app.language.LanguageLocalDataSource
import app.locale2.LanguageStore
import valrito.GartaVoProvider
import fensavex.GartaVoRepository
import language.request.SetLanguageRequestModel
import util.extensions.LocalePrefixProvider

/**
 * Binds this class as the LanguageStore in AppScope, taking the place of the AppLanguageRepository
 * binding.
 */
@AppScope
@ContributesBinding(
    scope = AppScope::class,
    boundType = LanguageStore::class,
    replaces = [AppLanguageRepository::class]
)
class GartaVoLanguageSync(
    private val gartaVoRemoteDataSource: GartaVoRepository,
    private val gartaVoProvider: GartaVoProvider,
    languageLocalDataSource: LanguageLocalDataSource,
    hybridWebEngineRepository: HybridWebEngineRepository,
    publicFilesPrefixProvider: LocalePrefixProvider
) : AppLanguageRepository(languageLocalDataSource, hybridWebEngineRepository, publicFilesPrefixProvider) {

    override fun setDefaultLanguage(appLanguage: AppLanguage) {
        // The parent runs first, so the local language changes even when no service info is
        // present or a remote call fails.
        super.setDefaultLanguage(appLanguage)

        // A null gartaVoInfo skips all remote calls.
        gartaVoProvider.gartaVoInfo?.let { gartaVoInfo ->

            when (val trustedDevice = gartaVoRemoteDataSource.getTrustedDeviceInfo(gartaVoInfo.appId)) {
                is Result2.Success -> {
                    // The timestamp is taken from the trusted device response, so each request
                    // carries the value from the lookup just made.
                    val setLanguageResult = (SetLanguageRequestModel(
                        idDeviceTrusted = trustedDevice.data.trustedDevice.id,
                        language = appLanguage.language,
                        timestamp = trustedDevice.data.timestamp
                    ).run {
                        GartaVoMappers.toSetLanguageRequestDTO(this)
                    }).let {
                        gartaVoRemoteDataSource.setLanguage(gartaVoInfo.appId, it)
                    }
                    // A failure in either call is passed to toGartaVoError, and the method
                    // still returns normally with the local language already changed.
                    when (setLanguageResult) {
                        is Result2.Success -> Unit
                        is Result2.Failure -> GartaVoMappers.toGartaVoError(setLanguageResult.error)
                    }
                }
                is Result2.Failure -> GartaVoMappers.toGartaVoError(trustedDevice.error)
            }
        }
    }
}
