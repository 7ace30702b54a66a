/*
 * Builds a new LoginErrorMapper on each get(), taking Gson from the provider at that moment. The
 * companion's create and newInstance build the factory or the mapper directly, without needing a
 * factory instance.
 */
package app.login.error

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import com.google.gson.Gson

class LoginErrorMapperFactory(
    private val gsonProvider: Provider<Gson>
) : Factory<LoginErrorMapper> {

    override fun get(): LoginErrorMapper {
        return newInstance(gsonProvider.get())
    }

    companion object {
        @MethodMarker
        fun create(gsonProvider: Provider<Gson>): LoginErrorMapperFactory {
            return LoginErrorMapperFactory(gsonProvider)
        }

        @MethodMarker
        fun newInstance(gson: Gson): LoginErrorMapper {
            return LoginErrorMapper(gson)
        }
    }
}
