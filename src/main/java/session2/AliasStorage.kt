/*
 * Keeps one alias string in a private SharedPreferences file. Each call looks up the preferences
 * file again through the context.
 */
package session2

import android.content.Context
import injection.config.AppScope
import javax.inject.Inject

@AppScope
class AliasStorage @Inject constructor(private val context: Context) {
    /**
     * Returns an empty string when no alias was ever saved.
     */
    fun getAlias(): String? {
        return context
            .getSharedPreferences(ALIAS_TAG, Context.MODE_PRIVATE)
            .getString(ALIAS_KEY, "")
    }

    /**
     * apply stores the value in memory at once and writes it to disk in the background.
     */
    fun saveAlias(alias: String){
        context
            .getSharedPreferences(ALIAS_TAG, Context.MODE_PRIVATE)
            .edit()
            .putString(ALIAS_KEY, alias)
            .apply()
    }

    companion object {
        private val ALIAS_TAG = "AliasStorage.TAG"
        private val ALIAS_KEY = "AliasStorage.ALIAS_TAG"
    }
}
