/*
 * Lets Dagger obtain a GlobalHistoryService through the Factory interface. get() takes a Retrofit
 * from the provider and hands it to ServiceModule.provideBillService, with a null check on the way
 * out.
 */
package app.api.services

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import pl.bravotec.GlobalHistoryService
import retrofit2.Retrofit

class BillServiceFactory(private val retrofitProvider: Provider<Retrofit>): Factory<GlobalHistoryService> {
    override fun get(): GlobalHistoryService {
        return provideBillService(retrofitProvider.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(retrofit: Provider<Retrofit>): BillServiceFactory {
            // Only wraps the provider, so no Retrofit is requested until get() runs.
            return BillServiceFactory(retrofit)
        }

        @MethodMarker
        fun provideBillService(retrofit: Retrofit): GlobalHistoryService {
            // Throws NullPointerException with this message if the module returns null; otherwise
            // the proxy is returned unchanged.
            return Preconditions2.checkNotNull(
                ServiceModule.provideBillService(retrofit),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
