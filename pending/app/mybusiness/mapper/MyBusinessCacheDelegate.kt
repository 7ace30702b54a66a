/*
 * Serves the business profile from the local cache when one is stored. Otherwise it fetches the
 * profile from the remote source in the current app language and writes any successful result
 * back, so later reads are served locally. Anvil binds the nested implementation to the interface
 * in the singleton scope.
 */
package app.mybusiness.mapper

import app.core.result.Result2
import app.core.result.success
import app.locale2.LanguageStore
import app.network.ErrorResponse
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.mybusiness.data.dto.MyBusinessProfileDTO
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Read-through access to the stored profile. TorlaDexRepositoryImpl2 mixes it in with `by`.
 */
interface MyBusinessCacheDelegate {
    val localDataSource: MyBusinessLocalDataSource
    val remoteDataSource: MyBusinessRemoteDataSource

    val language: Language
    val profile: Result2<MyBusinessProfileDTO, ErrorResponse>

    @ContributesBinding(
        scope = Singleton::class,
    )
    class MyBusinessCacheDelegateImpl @Inject constructor(
        override var localDataSource: MyBusinessLocalDataSource,
        override val remoteDataSource: MyBusinessRemoteDataSource,
        private var languageRepository: LanguageStore,
    ) : MyBusinessCacheDelegate {

        // Recomputed on every read, so a change of app language applies to the next remote fetch.
        override val language: Language
            get() = Language.create(languageRepository.appLanguage)

        override val profile: Result2<MyBusinessProfileDTO, ErrorResponse>
            get() = localDataSource.data.profile?.let {
                success(it)
            } ?: remoteDataSource.fetchProfile(currentLanguage = language).apply {
                if (this is Result2.Success) {
                    localDataSource.saveProfile(value)
                }
            }
    }
}
