/*
 * Builds a SecretStore from the KeyVault and PreferenceStore resolved in the scope passed as the
 * first argument; the second argument is only cast to ParamList.
 */
package app.core3

import keystore2.KeyVault
import storage3.PreferenceStore

internal object SecretStoreFactory : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any {
        val scope = first as Item
        second as ParamList

        return SecretStore(
            scope.get(null, KeyVault::class, null) as KeyVault,
            scope.get(null, PreferenceStore::class, null) as PreferenceStore,
        )
    }
}
