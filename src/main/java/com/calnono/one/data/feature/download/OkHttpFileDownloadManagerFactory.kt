/*
 * Builds OkHttpFileDownloadManager through the dependency-injection Factory contract. get resolves
 * the OkHttpClient and DispatcherProvider providers on every call and passes them to newInstance,
 * so it creates a new manager each time. create wraps providers into a factory, and newInstance
 * builds the manager from ready values.
 */
package com.calnono.one.data.feature.download

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import okhttp3.OkHttpClient

/** Factory that creates [OkHttpFileDownloadManager] from its providers. */
class OkHttpFileDownloadManagerFactory(
    private val okHttpClient: a_2<OkHttpClient>,
    private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<OkHttpFileDownloadManager> {

    override fun get(): OkHttpFileDownloadManager =
        newInstance(okHttpClient.get(), dispatcherProvider.get())

    companion object FactoryCompanion {
        @JvmStatic
        fun create(
            okHttpClient: a_2<OkHttpClient>,
            dispatcherProvider: a_2<DispatcherProvider>,
        ): OkHttpFileDownloadManagerFactory =
            OkHttpFileDownloadManagerFactory(
                okHttpClient,
                dispatcherProvider
            )

        // Constructs the manager directly, with no provider lookup and no caching.
        @JvmStatic
        fun newInstance(
            okHttpClient: OkHttpClient,
            dispatcherProvider: DispatcherProvider
        ) = OkHttpFileDownloadManager(okHttpClient, dispatcherProvider)
    }
}
