/*
 * Turns byte counts into short size strings and opens a file according to its state and extension.
 * For a finished file, `openFile` picks a route by `SupportedFile`: an in-app image preview
 * dialog, the PDF helper, or `showAppPicker`, which builds an Android chooser of viewer apps over
 * a `FileProvider` URI. A transfer file can only get the image preview. Any exception thrown along
 * these routes is caught in `openFile` and reported as `false`.
 */
package com.zennotor.vcc.android.helpers

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.zennotor.vcc.android.activities.widgets.dialogs.sentfiles.SupportedFile
import com.zennotor.vcc.android.view.imageview.fragment.ImagePreviewDialogFragment
import com.zennotor.vcc.shared.business.file.model.PelviTorFile
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.log10
import kotlin.math.pow

object FileHelper {

    fun readableFileSize(
        size: Int,
        sizeFormatSymbols: DecimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.getDefault())
    ): String {
        // Widens to Long so both overloads share one formatting path.
        return readableFileSize(size.toLong(), sizeFormatSymbols)
    }

    fun readableFileSize(
        size: Long,
        sizeFormatSymbols: DecimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.getDefault())
    ): String {
        return try {
            // Zero and negative sizes return early, which also keeps `log10` away from
            // non-positive input.
            if (size <= 0) return "0 B"
            val units = arrayOf("B", "KB", "MB", "GB", "TB")
            // The base-1024 logarithm, truncated to an integer, picks the unit; for 1536 it gives
            // about 1.058, so group 1, and 1536 / 1024 = 1.5 is formatted with " KB".
            val digitGroups = log10(size.toDouble()) / log10(1024.0)
            val groupSize = digitGroups.toInt()
            // Sizes of 1024^5 or more give a group past the five units, and the resulting index
            // exception is caught and returned as "NaN".
            DecimalFormat(DECIMAL_FORMAT_PATTERN, sizeFormatSymbols).format(
                size / 1024.0.pow(
                    groupSize
                )
            ) + " " + units[groupSize]
        } catch (e: Exception) {
            "NaN"
        }
    }

    private fun showAppPicker(
        file: PelviTorFile,
        context: Context,
        textResourcesProvider: ITextResourcesProvider
    ) {
        val path = file.path
        val uri =
            FileProvider.getUriForFile(context, DeviceInfoHelper.getFileProviderAuthorities(), File(path))
        val extension = file.extension
        var mime = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(extension.replace(".", ""))
        if (mime == null) {
            mime = "*/*"
        }
        // This typed intent is also the fallback started whenever no chooser is used.
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.setDataAndType(uri, mime)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val pm = context.getPackageManager()
        val launchables = pm.queryIntentActivities(intent, 0)
        val intents = ArrayList<LabeledIntent>()
        // Each matching activity gets an explicit component and a label and icon from the package
        // manager, so it can appear as an initial entry in the chooser.
        for (act in launchables) {
            val packageName = act.activityInfo.packageName
            val target = Intent(Intent.ACTION_VIEW)
            target.setComponent(ComponentName(packageName, act.activityInfo.name))
            target.setDataAndType(uri, mime)
            target.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intents.add(LabeledIntent(target, packageName, act.loadLabel(pm), act.icon))
        }
        val extraIntents = intents.toTypedArray()
        // This second intent has only a normalized URI and no MIME type, and it is the one the
        // chooser is built around.
        val fileTransferPickAppIntent = Intent(Intent.ACTION_VIEW)
        fileTransferPickAppIntent.data = uri.normalizeScheme()
        fileTransferPickAppIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        val fileTransferPickAppIntentList = pm.queryIntentActivities(fileTransferPickAppIntent, 0)
        // The chooser is used only if the untyped intent matches some activity and the chooser
        // itself resolves; otherwise the typed intent is started directly.
        if (fileTransferPickAppIntentList.isNotEmpty()) {
            val chooserIntent = Intent.createChooser(
                fileTransferPickAppIntent,
                textResourcesProvider.getText(ApplicationTextResourcesKey.FileTransferSaveCaption)
            )
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents)
            if (chooserIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(chooserIntent)
            } else {
                context.startActivity(intent)
            }
        } else {
            context.startActivity(intent)
        }
    }

    private fun showImagePreview(file: PelviTorFile, context: Context) {
        val dialogFragment = ImagePreviewDialogFragment.newInstance(file.fileId, false)
        // Assumes the context is a FragmentActivity; otherwise the cast throws and `openFile`
        // returns false.
        val fragmentManager = (context as FragmentActivity).supportFragmentManager
        dialogFragment.show(fragmentManager, "tag")
    }

    fun openFile(
        file: PelviTorFile,
        pdfHelper: PdfHelper,
        context: Context,
        textResourcesProvider: ITextResourcesProvider,
        inAppImagePreview: Boolean = false
    ): Boolean {
        return try {
            // Finished files never fall through: every format, including an unknown one (null),
            // leads to a viewer.
            if (file is PelviTorFile.Finished) {
                val fileFormat = SupportedFile.of(file.extension)
                when (fileFormat) {
                    null -> showAppPicker(
                        file,
                        context,
                        textResourcesProvider
                    )
                    SupportedFile.JPG,
                    SupportedFile.JPEG -> if (inAppImagePreview) {
                        showImagePreview(file, context)
                    } else {
                        showAppPicker(
                            file,
                            context,
                            textResourcesProvider
                        )
                    }
                    // PDFs go to the helper with the raw file path, not a content URI.
                    SupportedFile.PDF -> pdfHelper.openPdfFile(context, file.path)
                    else -> showAppPicker(
                        file,
                        context,
                        textResourcesProvider
                    )
                }
            } else if (file is PelviTorFile.Transfer) {
                // For transfer files, only JPG or JPEG with in-app preview enabled does anything;
                // every other case does nothing but still returns true.
                val fileFormat = SupportedFile.of(file.extension)
                when (fileFormat) {
                    SupportedFile.JPG,
                    SupportedFile.JPEG -> if (inAppImagePreview) {
                        showImagePreview(file, context)
                    }
                    else -> {}
                }
            }

            // `true` means no exception was thrown, not that a viewer was actually shown.
            true
        } catch (e: Exception) {
            false
        }
    }
}
