/*
 * Builds a URL action that asks the user where to save a download, writes the file in the
 * background, then offers to open it. Calling the returned action stores the URL and launches a
 * create-document picker with a name derived from that URL. A confirmed Uri runs onStart and a
 * DownloadFile task. On success the task ends progress and opens a view chooser; on failure it
 * ends progress and reports the exception. Separate helpers build file names from the app label
 * and the current minute.
 */
package com.dorrebex.android.toolkit.file

import android.content.Context
import android.net.Uri
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.andThenConsumer
import com.dorrebex.android.base.interfaces.executeWith
import com.dorrebex.android.base.interfaces.valueSetter
import com.dorrebex.android.toolkit.ContextProvider
import com.dorrebex.android.toolkit.and
import com.dorrebex.android.toolkit.applicationLabel
import com.dorrebex.android.toolkit.intents.ExternalIntentActionBuilder
import com.dorrebex.android.toolkit.intents.callActionCreateDocument
import com.dorrebex.android.toolkit.intents.withGrantReadUriPermission
import com.dorrebex.android.toolkit.lifecycle.SavedValueHolderFactory
import com.dorrebex.android.toolkit.lifecycle.savedValueHolder
import com.dorrebex.android.toolkit.operations.SafeAsyncOperationsApi
import com.dorrebex.android.toolkit.permissions.PermissionsApi
import com.dorrebex.android.toolkit.progress.ProgressSwitcherProvider
import java.io.OutputStream
import java.net.URL
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun <T> T.downloadAndOpenFile(
    downloadAndWriteToFile: (OutputStream, URL, contentType: String) -> Unit,
    fileName: (URL) -> String,
    onFailure: ValueAction<in Exception>,
    onCancel: () -> Unit = {},
    contentType: String = "*/*"
): ValueAction<URL> where T : PermissionsApi, T : SafeAsyncOperationsApi, T : ExternalIntentActionBuilder, T : SavedValueHolderFactory, T : ContextProvider, T : ProgressSwitcherProvider {
    // Delegates with the provider's progress switcher as the start and end hooks, so progress
    // shows from the download's start until its success or failure.
    return downloadAndOpenFile(
        downloadAndWriteToFile,
        fileName,
        onFailure,
        { progressSwitcher.startProgress() },
        { progressSwitcher.stopProgress() },
        onCancel,
        contentType
    )
}

fun <T> T.downloadAndOpenFile(
    downloadAndWriteToFile: (OutputStream, URL, contentType: String) -> Unit,
    fileName: (URL) -> String,
    onFailure: ValueAction<in Exception>,
    onStart: () -> Unit,
    onEnd: () -> Unit,
    onCancel: () -> Unit = {},
    contentType: String = "*/*"
): ValueAction<URL> where T : PermissionsApi, T : SafeAsyncOperationsApi, T : ExternalIntentActionBuilder, T : ContextProvider, T : SavedValueHolderFactory {
    val applicationContext = context.applicationContext
    val chooseActionOpenFile = callActionView(contentType).withGrantReadUriPermission()
    // Holds the URL between the picker launch and the async download, which reads it with
    // requireNotNull; the setter runs first in the returned chain.
    val downloadedUrl = savedValueHolder<URL>()
    val downloadFileAction = onStart and asyncOperation { uri: Uri ->
        DownloadFile(
            downloadAndWriteToFile,
            requireNotNull(downloadedUrl.value),
            uri,
            contentType,
            applicationContext
        )
    }.onResult(onEnd and chooseActionOpenFile)
        .onFailure(onEnd and onFailure)
    return downloadedUrl.valueSetter() andThenConsumer callActionCreateDocument<URL>(
        suggestedFileName = fileName,
        mimeType = { contentType })
        .onOk { intent ->
            val fileUri = intent?.data
            // A confirmed result with no data Uri is treated as a cancellation.
            if (fileUri == null) {
                onCancel()
            } else {
                downloadFileAction.executeWith(fileUri)
            }
        }.onCancel { onCancel() }
}

fun ContextProvider.generateFileNameFromAppNameAndCurrentTime(fileType: String): String =
    context.generateFileNameFromAppNameAndCurrentTime(fileType)

fun Context.generateFileNameFromAppNameAndCurrentTime(fileType: String): String {
    // Names look like label_dd.MM.yyyy HH:mm.fileType in the default locale; with minute
    // precision, two calls in the same minute yield the same name.
    val format: DateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
    return applicationLabel.toString() + "_" + format.format(
        Calendar.getInstance().time
    ) + "." + fileType
}
