/*
 * Makes sure an init-params string carries a device token. It checks whether the caller's
 * comma-separated parameters already contain a deviceToken entry. If not, a random UUID is
 * appended, stored in private SharedPreferences on first use and reused on later calls.
 */
package com.zennotor.vcc.android.helpers

import android.content.Context
import android.content.SharedPreferences
import timber.log.Timber
import java.util.UUID

internal class DeviceTokenHelper(context: Context) {
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(PELVITOR_SHARED_PREFERENCES, Context.MODE_PRIVATE)

    private fun extractDeviceToken(initParams: String): String? {
        val initParamsAsArray = initParams.split(",")
        // Returns the whole matching entry, prefix included, so even a bare "deviceToken=" counts
        // as a token being present.
        return initParamsAsArray.find { it.startsWith(INIT_PARAMS_DEVICE_TOKEN) }
    }

    private fun generateAndSaveToken(): String {
        val token = UUID.randomUUID().toString()
        // apply() writes to disk asynchronously, but later reads in this process already see the
        // new value.
        sharedPreferences.edit().putString(PELVITOR_DEVICE_TOKEN, token).apply()
        Timber.d("DeviceToken has been generated: $token")
        return token
    }

    private fun getDeviceToken(): String {
        val token = sharedPreferences.getString(PELVITOR_DEVICE_TOKEN, null)
        return if (token.isNullOrEmpty()) {
            generateAndSaveToken()
        } else token
    }

    fun containsDeviceToken(intitParams: String): Boolean {
        val inputToken = extractDeviceToken(intitParams)
        Timber.d("Passed device token to Pelvitor by customer: $inputToken")
        return !inputToken.isNullOrEmpty()
    }

    fun putPelvitorDeviceToken(initParamsString: String): String {
        val token = getDeviceToken()
        Timber.d("put PelvitorDeviceToken into initParams: $token")
        // Appends without checking for an existing entry. For example, "a=1" becomes
        // "a=1,deviceToken=" followed by the stored UUID.
        return "$initParamsString,$INIT_PARAMS_DEVICE_TOKEN$token"
    }

    companion object {
        private const val PELVITOR_SHARED_PREFERENCES = "VCC_LB_SHARED_PREFS"
        private const val PELVITOR_DEVICE_TOKEN = "lb_device_token"
        private const val INIT_PARAMS_DEVICE_TOKEN: String = "deviceToken="
    }
}
