/*
 * Factory for GsonPreferences: get takes a Gson from the provider and builds a new, empty instance
 * on each call. create wraps a provider, and build takes a Gson directly.
 */
package app.storage2

import annotations.MethodMarker
import com.google.gson.Gson
import javax.inject.Provider
import dagger.internal.Factory

class GsonPreferencesProvider(
    private val gson: Provider<Gson>,
) : Factory<GsonPreferences> {
    override fun get(): GsonPreferences = build(gson.get())

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(gson: Provider<Gson>): GsonPreferencesProvider = GsonPreferencesProvider(gson)
        @MethodMarker
        @JvmStatic
        fun build(gson: Gson): GsonPreferences = GsonPreferences(gson)
    }
}
