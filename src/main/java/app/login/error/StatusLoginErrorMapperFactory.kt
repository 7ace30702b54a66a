/*
 * Same shape as LoginErrorMapperFactory, but for StatusLoginErrorMapper. get() makes a fresh
 * mapper from the Gson the provider returns on that call, while create and newInstance build the
 * factory or the mapper directly.
 */
package app.login.error

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import com.google.gson.Gson

class StatusLoginErrorMapperFactory(
    private val gsonProvider: Provider<Gson>
) : Factory<StatusLoginErrorMapper> {

    companion object {
        @MethodMarker
        fun create(gsonProvider: Provider<Gson>): StatusLoginErrorMapperFactory {
            return StatusLoginErrorMapperFactory(gsonProvider)
        }

        @MethodMarker
        fun newInstance(gson: Gson): StatusLoginErrorMapper {
            return StatusLoginErrorMapper(gson)
        }
    }

    override fun get(): StatusLoginErrorMapper = newInstance(gsonProvider.get())
}
