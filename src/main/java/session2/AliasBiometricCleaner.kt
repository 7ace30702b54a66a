/*
 * Clears stored login shortcuts when removal is requested: the alias is overwritten with an empty
 * string and the biometric token with null.
 */
package session2

import app.login.Removable
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
@AppScope
@ContributesBinding(AppScope::class)
class AliasBiometricCleaner(
    private val aliasStorage: AliasStorage,
    private val biometricTokenStorage: BiometricTokenStorage
) : Removable {

    override fun remove() {
        aliasStorage.saveAlias("")
        biometricTokenStorage.saveToken(null)
    }

}
