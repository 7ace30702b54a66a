/*
 * Dagger factory for the error mapper: get() pulls the current Gson from its provider and builds a
 * new mapper on every call, while the static helpers let generated code create either one
 * directly.
 */
package braravio.error

import javax.inject.Provider
import dagger.internal.Factory
import com.google.gson.Gson

class BraraVioErrorMapperProvider(private val gson: Provider<Gson>) : Factory<BraraVioErrorMapper> {
    override fun get(): BraraVioErrorMapper =
        provideMapper(gson = gson.get())

    companion object {
        @JvmStatic
        fun create(gson: Provider<Gson>): BraraVioErrorMapperProvider =
            BraraVioErrorMapperProvider(gson)

        @JvmStatic
        fun provideMapper(gson: Gson): BraraVioErrorMapper =
            BraraVioErrorMapper(gson)
    }
}
