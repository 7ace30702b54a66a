/*
 * Dagger factory for BlikBtsErrorMapper; get() takes a Gson from the stored Provider on each call
 * and hands it to newInstance, which only calls the constructor.
 */
package blik4

import dagger.internal.Factory
import javax.inject.Provider
import com.google.gson.Gson

@Suppress("ktlint:standard:function-naming")
class BlikBtsErrorMapperProvider constructor(
    private val gsonProvider: Provider<Gson>
) : Factory<BlikBtsErrorMapper> {

    override fun get(): BlikBtsErrorMapper {
        return newInstance(gsonProvider.get())
    }

    companion object {

        /**
         * create keeps the Provider for later use; newInstance builds a mapper straight from a
         * ready Gson.
         */
        @JvmStatic
        fun create(gsonProvider: Provider<Gson>): BlikBtsErrorMapperProvider {
            return BlikBtsErrorMapperProvider(gsonProvider)
        }

        @JvmStatic
        fun newInstance(gson: Gson): BlikBtsErrorMapper {
            return BlikBtsErrorMapper(gson)
        }
    }
}
