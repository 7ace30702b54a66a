/*
 * Dagger-style singleton factory whose get() builds a new KeyPairManager on each call, with static
 * entry points for obtaining the factory and an instance.
 */
package security.keys

import annotations.MethodMarker
import dagger.internal.Factory

object KeyPairManagerFactory : Factory<KeyPairManager> {

    @JvmStatic
    @MethodMarker
    fun getInstance(): KeyPairManagerFactory {
        return this
    }

    override fun get(): KeyPairManager {
        return KeyPairManagerFactory.createKeyPairManager()
    }

    @JvmStatic
    @MethodMarker
    fun createKeyPairManager() = KeyPairManager()

}
