/*
 * Builds BiometricTokenStorage from a Context provider. Each get call resolves the context and
 * creates a new storage.
 */
package session2

import android.content.Context
import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider

class BiometricTokenStorageFactory(
    private val contextProvider: Provider<Context>,
) : Factory<BiometricTokenStorage> {
    override fun get(): BiometricTokenStorage {
        return newInstance(contextProvider.get())
    }

    companion object {
        @MethodMarker
        fun create(contextProvider: Provider<Context>): BiometricTokenStorageFactory {
            return BiometricTokenStorageFactory(contextProvider)
        }

        @MethodMarker
        fun newInstance(context: Context): BiometricTokenStorage {
            return BiometricTokenStorage(context)
        }
    }
}
