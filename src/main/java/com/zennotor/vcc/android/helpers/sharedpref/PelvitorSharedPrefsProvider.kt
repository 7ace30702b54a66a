/*
 * Implements SharedPrefsProvider on one private SharedPreferences file, which is looked up by name
 * on every call rather than cached. Reads return the supplied default when the key is absent.
 * Writes use apply, so they return before the value reaches disk.
 */
package com.zennotor.vcc.android.helpers.sharedpref

import android.content.Context
import injection.config.AppScope
@AppScope
class PelvitorSharedPrefsProvider(private val context: Context) : SharedPrefsProvider{

    override fun getBoolean(key: String, default: Boolean): Boolean {
        return context.getSharedPreferences(LB_SHARED_PREF, Context.MODE_PRIVATE)
                .getBoolean(key, default)
    }

    override fun getString(key: String, default: String?): String? {
        return context.getSharedPreferences(LB_SHARED_PREF, Context.MODE_PRIVATE)
                .getString(key, default)

    }

    override fun saveBoolean(key: String, value: Boolean) {
        context.getSharedPreferences(LB_SHARED_PREF, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(key, value)
                .apply()
    }

    override fun saveString(key: String, value: String) {
        context.getSharedPreferences(LB_SHARED_PREF, Context.MODE_PRIVATE)
                .edit()
                .putString(key, value)
                .apply()
    }

    companion object {
        /**
         * Renaming this file would leave previously saved values unreachable.
         */
        private const val LB_SHARED_PREF = "pelvitor_shared_prefs"
    }

}
