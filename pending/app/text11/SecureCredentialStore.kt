/*
 * Saves a user's serialized profile token and a SHA-256 digest of their password, then checks
 * later passwords against that digest. Both entries are keyed by a decoded prefix plus the SHA-256
 * of the username. The token goes to securePrefs and the password digest to encryptedPrefs, so
 * checkCredentials can only succeed for a username that saveCredentials has already stored.
 */
package app.text11

import app.ui.annotation.Serializer
import pl.tallatia.module.security.api.hash.ChecksumProvider
import pl.tallatia.module.security.api.hash.HashAlgorithm
import storage3.BasicPreferenceStore
import storage3.PreferenceStore

class SecureCredentialStore(
  private val encryptedPrefs: BasicPreferenceStore,
  private val securePrefs: PreferenceStore,
  private val hasher: Serializer,
  private val hashAlgorithmProvider: ChecksumProvider,
) : CardStore {
  override fun saveCredentials(
    username: String,
    password: String,
    token: ProfileConfig,
  ) {
    val serializedToken = hasher.serialize(token)

    securePrefs.putString(USER_KEY_PREFIX + hashAlgorithmProvider.computeHash(username,
        HashAlgorithm.SHA256), serializedToken)
    encryptedPrefs.putString(PASSWORD_KEY_PREFIX + hashAlgorithmProvider.computeHash(username,
        HashAlgorithm.SHA256), hashAlgorithmProvider.computeHash(password,
        HashAlgorithm.SHA256))
  }

  override fun checkCredentials(username: String, password: String): Boolean {
    // A missing or blank stored digest becomes null before the comparison, so it cannot match a
    // non-null password hash and the check returns false.
    return (encryptedPrefs.getString(PASSWORD_KEY_PREFIX + hashAlgorithmProvider.computeHash(username,
        HashAlgorithm.SHA256), "").takeUnless { it.isBlank() } == hashAlgorithmProvider.computeHash(password,
        HashAlgorithm.SHA256))
  }

  companion object {
    private val USER_KEY_PREFIX: String =
        TextCodec.asString(TextCodec.decode(UserKeyPrefixText().toString()))
    private val PASSWORD_KEY_PREFIX: String =
        TextCodec.asString(TextCodec.decode(PasswordKeyPrefixText().toString()))
  }
}
