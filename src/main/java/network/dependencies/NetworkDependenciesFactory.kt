/*
 * Dagger factory that builds NetworkDependenciesImpl from providers of an Application and an
 * OkHttpClient. create only wraps the providers, and get resolves them and hands the values to
 * provideNetworkDependencies, which does the construction.
 */
package network.dependencies

import android.app.Application
import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import okhttp3.OkHttpClient

class NetworkDependenciesFactory(
    private val application: Provider<Application>,
    private val okHttpClient: Provider<OkHttpClient>
) : Factory<NetworkDependenciesImpl> {

    /**
     * Every get() resolves both providers and builds a new instance, whose init registers it again
     * in AppProvider.instance.
     */
    override fun get() = provideNetworkDependencies(
        application = application.get(),
        okHttpClient = okHttpClient.get()
    )

    companion object {
        // Only stores the providers; neither is resolved until get is called.
        @MethodMarker
        fun create(
            application: Provider<Application>,
            okHttpClient: Provider<OkHttpClient>
        ): NetworkDependenciesFactory = NetworkDependenciesFactory(application, okHttpClient)

        // Applies no scoping of its own, so each call constructs a separate
        // NetworkDependenciesImpl.
        @MethodMarker
        fun provideNetworkDependencies(
            application: Application,
            okHttpClient: OkHttpClient
        ) = NetworkDependenciesImpl(
            application = application,
            okHttpClient = okHttpClient
        )
    }
}
