package com.dorrebex.android.toolkit.storage

import android.content.SharedPreferences

/**
 * Base interface for classes that work with shared preferences;
 * exposes the [SharedPreferences] instance they use.
 */
interface SharedPreferencesProvider {

    /**
     * As a val, implementers may supply it through a getter.
     */
    val sharedPreferences: SharedPreferences
}
