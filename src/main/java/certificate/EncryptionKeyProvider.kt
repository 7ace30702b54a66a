/*
 * Declares a single nullable private key property for classes that provide encryption keys.
 */
package certificate

import java.security.PrivateKey

interface EncryptionKeyProvider {
	val privateKey: PrivateKey?
}
