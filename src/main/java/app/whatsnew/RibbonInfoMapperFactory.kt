/*
 * Supplies RibbonInfoMapper instances for injection. get() fetches a LanguageStore from its
 * provider on each call and hands it to newInstance, so each get() yields a new mapper; create()
 * only wraps the provider.
 */
package app.whatsnew

import javax.inject.Provider
import annotations.MethodMarker
import app.locale2.LanguageStore
import dagger.internal.Factory

class RibbonInfoMapperFactory(private val languageRepositoryProvider: Provider<LanguageStore>) : Factory<RibbonInfoMapper> {
    override fun get(): RibbonInfoMapper = RibbonInfoMapperFactory.newInstance(languageRepositoryProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(languageRepositoryProvider: Provider<LanguageStore>): RibbonInfoMapperFactory {
            return RibbonInfoMapperFactory(languageRepositoryProvider)
        }

        @MethodMarker
        fun newInstance(languageRepository: LanguageStore): RibbonInfoMapper {
            return RibbonInfoMapper(languageRepository)
        }
    }
}
