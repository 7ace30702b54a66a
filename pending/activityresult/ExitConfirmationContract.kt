/*
 * Activity-result contract that launches the exit screen's intent, ignoring its input, and reports
 * true only when that screen finishes with RESULT_OK.
 */
package activityresult

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.common.kotlin.NoInput
import app.exit.ExitIntents

internal class ExitConfirmationContract : ActivityResultContract<NoInput, Boolean>() {

    override fun createIntent(context: Context, input: NoInput): Intent {
        return ExitIntents.createExitIntent()
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Any other result code, such as RESULT_CANCELED, yields false, and the returned intent is
        // never read.
        return resultCode == Activity.RESULT_OK
    }
}
