/*
 * Wraps ApiModule.provideApiService as a Dagger Factory and fetches Retrofit from its Provider
 * only when get is called.
 */
package api.di

import app.mybusiness.mapper.MyBusinessService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class ApiServiceFactory(
    private val module: ApiModule,
    private val retrofit: Provider<Retrofit>
) : Factory<MyBusinessService> {
    /**
     * Each call reads the provider and builds again; this class caches nothing.
     */
    override fun get(): MyBusinessService = provideService(module, retrofit.get())

    companion object {
        @JvmStatic
        fun create(
            module: ApiModule,
            retrofit: Provider<Retrofit>
        ) = ApiServiceFactory(module, retrofit)

        // Throws with this message if the module returns null, so callers never receive null.
        @JvmStatic
        fun provideService(
            module: ApiModule,
            retrofit: Retrofit
        ): MyBusinessService = Preconditions.checkNotNull(
            module.provideApiService(retrofit),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
