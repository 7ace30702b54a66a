/*
 * Dagger factory for KeyStoreManager. Each get or create call builds a new manager instead of
 * sharing one.
 */
package security.keystore

import annotations.MethodMarker
import dagger.internal.Factory

object KeyStoreManagerProvider : Factory<KeyStoreManager> {

    @MethodMarker
    @JvmStatic
    fun getInstance(): KeyStoreManagerProvider {
        return this
    }

    @MethodMarker
    @JvmStatic
    fun create(): KeyStoreManager {
        return KeyStoreManager()
    }

    override fun get(): KeyStoreManager {
        return create()
    }

}
