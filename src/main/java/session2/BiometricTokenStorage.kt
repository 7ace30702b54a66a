/*
 * Writes one token into a private SharedPreferences file under fixed file and key names.
 */
package session2

import android.content.Context
import injection.config.AppScope
import javax.inject.Inject

@AppScope
class BiometricTokenStorage @Inject constructor(private val context: Context) {

    /**
     * Passing null removes the key, as a null value means remove in SharedPreferences.
     */
    fun saveToken(token: String?) {
        context
            .getSharedPreferences(BIO_TAG, Context.MODE_PRIVATE)
            .edit()
            .putString(BIO_KEY, token)
            .apply()
    }

    companion object {
        private val BIO_TAG = "32874d625i823674d734r098123k093s213289467"
        private val BIO_KEY = "u67348e2875e67823784e26893e46783724723"
    }
}
