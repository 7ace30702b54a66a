/*
 * Builds OkHttpWebSocketClient instances as a Dagger Factory from a provider of OkHttpClient.
 */
package app.network

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient

class OkHttpWebSocketClientFactory(
    private val okHttpClientProvider: Provider<OkHttpClient>
): Factory<OkHttpWebSocketClient>{
    /**
     * Reads the provider and constructs a fresh client on every call. No instance is cached here,
     * so any single-instance guarantee must come from the caller.
     */
    override fun get(): OkHttpWebSocketClient {
        return provideWebSocketClient(okHttpClientProvider.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(okHttpClient: Provider<OkHttpClient>): OkHttpWebSocketClientFactory {
            return OkHttpWebSocketClientFactory(okHttpClient)
        }

        @JvmStatic
        @MethodMarker
        fun provideWebSocketClient(okHttpClient: OkHttpClient): OkHttpWebSocketClient {
            return OkHttpWebSocketClient(okHttpClient)
        }
    }
}
