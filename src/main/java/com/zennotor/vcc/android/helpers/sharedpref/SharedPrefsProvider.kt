/*
 * Abstracts key-value storage of booleans and strings; callers pass the default that is returned
 * for a missing key.
 */
package com.zennotor.vcc.android.helpers.sharedpref

interface SharedPrefsProvider {
    fun getBoolean(key: String, default: Boolean) : Boolean
    fun getString(key: String, default: String?) : String?
    fun saveBoolean(key: String, value: Boolean)
    fun saveString(key: String, value: String)
}
