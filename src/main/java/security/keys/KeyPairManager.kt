package security.keys

import app.crypto.keys.KeyGenParameters
import java.security.KeyPair

/**
 * Manages keyPair creation and loading
 */
class KeyPairManager {

    // Default key source to use.
    private var keyPairSource: KeyPairSource? = AndroidKeyStoreProvider()

    /**
     * Returns null when the source cannot load the entry. Errors are logged there, not thrown.
     */
    fun getKeyPair(alias: String, password: String): KeyPair? =
        keyPairSource?.loadKey(alias, password)

    /**
     * Exceptions from createKey, such as a missing spec, are not caught here.
     */
    fun generateKeyPair(keyProps: KeyGenParameters): KeyPair? =
        keyPairSource?.createKey(keyProps)

}
