/*
 * Builds ZensaBexBaseUrlProvider instances from two injected providers. get() pulls a dependency
 * from each provider on every call and hands them to createInstance, so the factory itself builds
 * a new instance on each call. create only wraps the two providers in a new factory.
 */
package app.helpcenter.providers

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import publicfiles2.PublicFilesLocalDataSource
import zensabex.ZensaBexConfigRepository

class ZensaBexBaseUrlProviderFactory(
    private val zensaBexConfigRepositoryProvider: Provider<ZensaBexConfigRepository>,
    private val publicFilesLocalDataSourceProvider: Provider<PublicFilesLocalDataSource>,
) : Factory<ZensaBexBaseUrlProvider> {

    override fun get(): ZensaBexBaseUrlProvider {
        return createInstance(
            zensaBexConfigRepositoryProvider.get(),
            publicFilesLocalDataSourceProvider.get()
        )
    }

    companion object ZensaBexBaseUrlFactoryCompanion {

        /**
         * JvmStatic exposes create as a static method on the factory class, so Java callers need
         * no companion reference.
         */
        @JvmStatic
        @MethodMarker
        fun create(
            zensaBexConfigRepositoryProvider: Provider<ZensaBexConfigRepository>,
            publicFilesLocalDataSourceProvider: Provider<PublicFilesLocalDataSource>
        ): ZensaBexBaseUrlProviderFactory {
            return ZensaBexBaseUrlProviderFactory(
                zensaBexConfigRepositoryProvider,
                publicFilesLocalDataSourceProvider
            )
        }

        /**
         * Without JvmStatic, Java code reaches createInstance only through the companion instance.
         */
        @MethodMarker
        fun createInstance(
            zensaBexConfigRepository: ZensaBexConfigRepository,
            publicFilesLocalDataSource: PublicFilesLocalDataSource
        ): ZensaBexBaseUrlProvider {
            return ZensaBexBaseUrlProvider(
                zensaBexConfigRepository,
                publicFilesLocalDataSource
            )
        }
    }
}
