/*
 * Backs Kotlin delegated properties with a private SharedPreferences file named by the caller, so
 * subclasses can declare stored flags as ordinary var properties.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class PreferenceStore(context: Context, storageName: String) {
    private val preferences: SharedPreferences = context.getSharedPreferences(storageName, Context.MODE_PRIVATE)

    /**
     * The stored key is passed in explicitly; the delegated property's own name is never used.
     */
    sealed class PreferenceProperty<T>(protected val key: String) : ReadWriteProperty<PreferenceStore, T> {

        class BooleanPreferenceProperty(
            key: String,
            private val defaultValue: Boolean
        ) : PreferenceProperty<Boolean>(key) {

            override fun getValue(thisRef: PreferenceStore, property: KProperty<*>): Boolean {
                return thisRef.preferences.getBoolean(key, defaultValue)
            }

            /**
             * apply() updates the in-memory value at once and writes to disk asynchronously.
             */
            override fun setValue(thisRef: PreferenceStore, property: KProperty<*>, value: Boolean) {
                thisRef.preferences.edit().putBoolean(key, value).apply()
            }
        }
    }
}
