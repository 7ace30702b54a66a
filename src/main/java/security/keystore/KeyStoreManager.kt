/*
 * Forwards key creation and loading to a KeyStoreSymmetricKeyProvider. It returns null when the
 * provider gives no key.
 */
package security.keystore

import app.crypto.keys.SymmetricKeyProps
import javax.crypto.SecretKey

class KeyStoreManager {

    private var provider: SymmetricKeyProvider? = KeyStoreSymmetricKeyProvider()

    fun generateKey(keyProps: SymmetricKeyProps): SecretKey? = provider?.createKey(keyProps)


    fun loadKey(alias: String, password: String): SecretKey? = provider?.loadKey(alias, password)

}
