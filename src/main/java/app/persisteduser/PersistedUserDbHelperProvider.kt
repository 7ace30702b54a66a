/*
 * Dagger factory that creates a PersistedUserDbHelper from the Context that its provider supplies.
 */
package app.persisteduser

import android.content.Context
import javax.inject.Provider
import annotations.MethodMarker
import dagger.internal.Factory

class PersistedUserDbHelperProvider(
    private val contextProvider: Provider<Context>
) : Factory<PersistedUserDbHelper> {

    /**
     * Builds a new helper on each call; one shared instance per scope depends on how Dagger wires
     * this.
     */
    override fun get(): PersistedUserDbHelper = createDbHelper(contextProvider.get())

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(contextProvider: Provider<Context>) = PersistedUserDbHelperProvider(contextProvider)

        @MethodMarker
        fun createDbHelper(context: Context) = PersistedUserDbHelper(context)
    }
}
