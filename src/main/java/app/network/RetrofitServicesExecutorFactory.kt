/*
 * Builds RetrofitServicesExecutor instances as a Dagger Factory from a ConnectivityChecker
 * provider.
 */
package app.network

import annotations.MethodMarker
import connectivity2.ConnectivityChecker
import dagger.internal.Factory
import javax.inject.Provider

class RetrofitServicesExecutorFactory(private val networkManagerProvider: Provider<ConnectivityChecker>) : Factory<RetrofitServicesExecutor>{
    override fun get(): RetrofitServicesExecutor {
        return provideExecutor(networkManagerProvider.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(networkManager: Provider<ConnectivityChecker>): RetrofitServicesExecutorFactory {
            return RetrofitServicesExecutorFactory(networkManager)
        }

        @JvmStatic
        @MethodMarker
        fun provideExecutor(networkManager: ConnectivityChecker): RetrofitServicesExecutor {
            return RetrofitServicesExecutor(networkManager)
        }
    }
}
