/*
 * Factory for TalviTraRepositoryImpl. create wraps the use case and mapper providers. get resolves
 * both on every call and passes them to createInstance, which builds a new repository each time.
 */
package app.helpcenter.providers

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import app.helpcenter.mapping.TalviTraResultMapper
import talvitra.TalviTraUseCase

/**
 * The provider names differ from the constructor's parameter names, but the order matches: data
 * source first, then mapper.
 */
class TalviTraRepositoryImplFactory(
    private val dataSourceProvider: Provider<TalviTraUseCase>,
    private val mapperProvider : Provider<TalviTraResultMapper>
) : Factory<TalviTraRepositoryImpl> {

    override fun get(): TalviTraRepositoryImpl {
        return createInstance(

            dataSourceProvider.get(), mapperProvider.get())
    }

    companion object TalviTraRepositoryFactoryCompanion {
        @JvmStatic
        @MethodMarker
        fun create(
            dataSourceProvider: Provider<TalviTraUseCase>,
            mapperProvider : Provider<TalviTraResultMapper>
        ): TalviTraRepositoryImplFactory {
            return TalviTraRepositoryImplFactory(dataSourceProvider, mapperProvider)
        }

        /**
         * Takes already resolved dependencies directly, bypassing the providers.
         */
        @MethodMarker
        fun createInstance(
            talviTraRemoteDataSource : TalviTraUseCase,
            mapper : TalviTraResultMapper
        ): TalviTraRepositoryImpl {
            return TalviTraRepositoryImpl(talviTraRemoteDataSource, mapper)
        }
    }
}
