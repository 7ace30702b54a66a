/*
 * Builds a PrefsStoreAdapter over a named SharedPreferences file, taking its PreferenceCodec from
 * the scope passed as the first argument.
 */
package app.core3

import android.content.Context
import codec.PreferenceCodec

internal class PreferenceStoreFactory(
    private val context: Context,
) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any {
        val scope = first as Item
        second as ParamList

        // Mode 0 is Context.MODE_PRIVATE.
        val sharedPreferences = this.context.getSharedPreferences(decode(unscramble(LookupKeyB().toString())), 0)

        return PrefsStoreAdapter(sharedPreferences, scope.get(null, PreferenceCodec::class, null) as PreferenceCodec)
    }
}
