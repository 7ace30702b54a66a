/*
 * Packages the opening of the intent that AppSettingsIntentBuilder builds for a payment app's
 * component as an activity-result contract, and reports back only whether that screen returned
 * RESULT_OK.
 */
package com.calnono.one.pl.contactlesspayment.ui.managecontactlesspayments

import android.app.Activity.RESULT_OK
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.settings.AppSettingsIntentBuilder

class OpenPaymentAppSettingsContract : ActivityResultContract<OpenPaymentAppSettingsContract.Input, Boolean>() {
    override fun createIntent(context: Context, input: Input): Intent {
        return AppSettingsIntentBuilder().build(ComponentName(input.packageName, input.packageClass))
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Every other result code maps to false, including the cancel code that comes back when
        // the user simply leaves the screen. The result intent is ignored.
        return resultCode == RESULT_OK
    }

    data class Input(val packageName: String, val packageClass: String)
}
