/*
 * Specializes KeyProvider to SecretKey keys described by SymmetricKeyProps.
 */
package security.keystore

import app.crypto.keys.KeyProvider
import app.crypto.keys.SymmetricKeyProps
import javax.crypto.SecretKey

interface SymmetricKeyProvider : KeyProvider<SecretKey, SymmetricKeyProps>
