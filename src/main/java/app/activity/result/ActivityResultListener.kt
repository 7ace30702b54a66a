/*
 * Callback for an activity result, with its request code, result code and optional returned
 * Intent.
 */
package app.activity.result

import android.content.Intent

interface ActivityResultListener {
    fun onActivityResultReceived(requestCode: Int, resultCode: Int, data: Intent?)
}
