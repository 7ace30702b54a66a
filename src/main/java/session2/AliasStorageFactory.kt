/*
 * Builds AliasStorage from a Context provider. Each get call resolves the context and creates a
 * new storage.
 */
package session2

import android.content.Context
import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider

class AliasStorageFactory(
    private val contextProvider: Provider<Context>,
) : Factory<AliasStorage> {
    override fun get(): AliasStorage {
        return newInstance(contextProvider.get())
    }

    companion object {
        @MethodMarker
        fun create(contextProvider: Provider<Context>): AliasStorageFactory {
            return AliasStorageFactory(contextProvider)
        }

        @MethodMarker
        fun newInstance(context: Context): AliasStorage {
            return AliasStorage(context)
        }
    }
}
