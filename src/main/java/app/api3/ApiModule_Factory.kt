/*
 * Supplies SelreTro by taking Retrofit from its provider and delegating to ApiModule.provideApi.
 */
package app.api3

import selretro.SelreTro
import dagger.internal.Factory
import dagger.internal.Preconditions
import retrofit2.Retrofit

class ApiModule_Factory(private val module: ApiModule, private val retrofitProvider: javax.inject.Provider<Retrofit>): Factory<SelreTro>{

    /**
     * Every get() fetches Retrofit and calls provideApi again. This factory caches nothing itself.
     */
    override fun get(): SelreTro {
        return provideApiService(module, retrofitProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(module: ApiModule, retrofitProvider: javax.inject.Provider<Retrofit>) = ApiModule_Factory(module, retrofitProvider)

        /**
         * A null from provideApi is turned into an exception carrying the given message.
         */
        @JvmStatic
        fun provideApiService(module: ApiModule, retrofit: Retrofit): SelreTro = Preconditions.checkNotNull(module.provideApi(retrofit), "Cannot return null from a non-@Nullable @Provides method")

    }
}
