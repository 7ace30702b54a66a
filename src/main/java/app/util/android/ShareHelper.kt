package app.util.android

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import app.common.kotlin.ApiMarker
import app.logging4.Logger2
import app.resources5.ResourceIds2

@ApiMarker
object ShareHelper {
    private val TAG: String = ShareHelper::class.java.simpleName
    private const val MIME_TYPE_PNG = "image/png"
    private const val IMAGE_SIZE = 600
    private const val WHATSAPP_PACKAGE = "com.whatsapp"

    /**
     * Creates a base Intent with the new task flag.
     *
     * @return The created Intent.
     */
    private fun createBaseIntent(): Intent {
        // Every intent built here carries FLAG_ACTIVITY_NEW_TASK, so the target activity starts in
        // its own task.
        return Intent().apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    /**
     * Shares plain text using a chooser dialog.
     *
     * @param context The context used to start the activity.
     * @param text The text to be shared.
     */
    @JvmStatic
    fun shareText(context: Context, text: String) {
        createBaseIntent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }.also { shareIntent ->
            try {
                // The chooser lets the user pick the receiving app. If no activity can be started,
                // the exception is logged and nothing is shown.
                context.startActivity(Intent.createChooser(shareIntent, context.getString(ResourceIds2.bt)))
            } catch (e: ActivityNotFoundException) {
                Logger2.logAny(TAG, e)
            }
        }
    }
}
