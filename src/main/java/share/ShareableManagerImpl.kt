/*
 * Implements sharing by building ACTION_SEND intents. Text and file sharing start a system chooser
 * from the injected Context and add FLAG_ACTIVITY_NEW_TASK to it. Item sharing joins the item
 * texts and hands them to shareText. Both image methods first write the bitmap as a PNG into the
 * image media store. They then send its URI from the given fragment for a result.
 */
package share

import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import injection.config.AppScope
import app.logging4.Logger2
import app.resources5.ResourceIds2
import com.squareup.anvil.annotations.ContributesBinding
import java.io.File
import java.util.Calendar

/**
 * Bound as the ShareableManager for AppScope and scoped to it.
 */
@AppScope
@ContributesBinding(AppScope::class)
class ShareableManagerImpl(private val context: Context) : ShareableManager {

    private val tag = ShareableManagerImpl::class.java.simpleName
    private val mimeType = "image/png"

    companion object

    /**
     * Starting an activity from a Context that is not an activity requires FLAG_ACTIVITY_NEW_TASK.
     * A later assignment to flags replaces it.
     */
    private fun createSendIntent() = Intent().apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /**
     * Returns the media store URI of the saved PNG, or null when the insert fails or writing
     * throws. The display name is the current epoch milliseconds as text.
     */
    private fun Context.saveBitmapToGallery(bitmap: Bitmap): Uri? {
        bitmap.density = resources.displayMetrics.densityDpi

        val contentValues = ContentValues()
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
        contentValues.put(
            MediaStore.Images.Media.DISPLAY_NAME,
            Calendar.getInstance().time.time.toString()
        )

        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            ?: return null

        try {
            // use closes the stream even if compress throws. The exception is then caught below
            // and becomes a null result.
            contentResolver.openOutputStream(uri).use {
                if (it == null) return uri
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        } catch (e: Exception) {
            return null
        }
        return uri
    }

    override fun shareImage(fragment: Fragment, bitmap: Bitmap) {
        try {
            fragment.context?.let {
                val uri = it.saveBitmapToGallery(bitmap)
                val intent = Intent(Intent.ACTION_SEND)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                intent.type = mimeType
                fragment.startActivityForResult(
                    Intent.createChooser(
                        intent, fragment.getString(ResourceIds2.bt)
                    ), 600
                )
            }
        } catch (e: Exception) {
            Logger2.logAny(tag, e)
        }
    }

    override fun shareFile(file: File) {
        createSendIntent().apply {
            action = Intent.ACTION_SEND
            val curFile = java.io.File(file.absolutePath)
            if (curFile.exists()) {
                // The authority is the package name plus .provider and must match a declared
                // FileProvider. The file must also lie under one of its shared paths, or
                // getUriForFile throws.
                val fileFromCache = FileProvider.getUriForFile(
                    context,
                    context.applicationContext.packageName + ".provider",
                    curFile
                )
                // fileFromCache is a content URI, so resolveMimeType takes its content resolver
                // branch.
                type = file.resolveMimeType(context, fileFromCache)
                putExtra(Intent.EXTRA_STREAM, fileFromCache)
                // Assigning flags drops the NEW_TASK flag from createSendIntent and leaves only
                // the read grant on the URI. The chooser adds NEW_TASK itself.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

                try {
                    context.startActivity(
                        Intent
                            .createChooser(this, context.getString(ResourceIds2.bt))
                            .apply {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            })
                } catch (e: ActivityNotFoundException) {
                    Logger2.logAny(tag, e)
                }
            } else {
                Toast.makeText(context, "File does not exists !!", Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun shareImageToWhatsApp(fragment: Fragment, bitmap: Bitmap, phoneNumber: String?) {

        try {
            fragment.context?.let {
                val uri = it.saveBitmapToGallery(bitmap)
                val intent = Intent(Intent.ACTION_MAIN)
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                // Plus signs and spaces are stripped before the jid extra is built. For example,
                // +12 345 678 becomes 12345678 followed by the suffix.
                if (phoneNumber != null) {
                    val phone = phoneNumber
                        .replace("+", "")
                        .replace(" ", "")
                    intent.putExtra("jid", "$phone@s.whatsapp.net")
                }
                intent.action = Intent.ACTION_SEND
                // The intent goes to that one package without a chooser. If the app is absent, the
                // start throws and the catch below logs it.
                intent.setPackage("com.whatsapp")
                intent.type = mimeType
                fragment.startActivityForResult(
                    intent, 600
                )
            }
        } catch (e: Exception) {
            Logger2.logError(
                ShareableManagerImpl::class.java.canonicalName,
                "Share whatsapp error",
                e
            )
        }

    }

    /**
     * Texts are joined with no separator, so items A and B are shared as AB.
     */
    override fun shareItems(vararg shareable: ShareableItem) =
        shareText(shareable.joinToString("") { it.shareableText })

    override fun shareText(text: String) {
        createSendIntent()
            .apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, text)
                type = "text/plain"
            }
            .apply {
                try {
                    context.startActivity(
                        Intent
                            .createChooser(this, context.getString(ResourceIds2.bt))
                            .apply {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                    )
                } catch (e: ActivityNotFoundException) {
                    Logger2.logAny(tag, e)
                }
            }
    }
}
