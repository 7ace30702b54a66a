package com.dorrebex.android.toolkit.file

import androidx.core.content.FileProvider
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.ContextProvider
import com.dorrebex.android.toolkit.coroutines.CoroutineScopeProvider
import com.dorrebex.android.toolkit.coroutines.IOCoroutineDispatcherProviderExtensions
import com.dorrebex.android.toolkit.coroutines.inCoroutine
import com.dorrebex.android.toolkit.decodeFromBase64
import com.dorrebex.android.toolkit.intents.ExternalIntentActionBuilder
import com.dorrebex.android.toolkit.intents.withGrantReadUriPermission
import com.dorrebex.android.toolkit.operations.SavedOperationsApi
import com.dorrebex.android.toolkit.progress.ProgressSwitcherProvider
import java.io.File

/**
 * Returns a ValueAction that does nothing until it gets Base64 text; it then starts progress,
 * writes the decoded bytes to fileName in the cache directory and passes the file to onResult.
 */
fun <T : ExternalIntentActionBuilder> T.createPdfFileFromBase64(
	fileName: String = generateFileNameFromAppNameAndCurrentTime("pdf"), onResult: (File) -> Unit
)
where T : ContextProvider,
	  T : IOCoroutineDispatcherProviderExtensions,
	  T : CoroutineScopeProvider,
	  T : SavedOperationsApi,
	  T : ProgressSwitcherProvider =
	ValueAction<String> { base64 ->
		progressSwitcher.startProgress()
		inCoroutine {
			// Decoding and writing run on the IO dispatcher, and writeBytes replaces any cached
			// file of the same name.
			val file = withIODispatcher {
				File(context.cacheDir, fileName).apply {
					writeBytes(base64.decodeFromBase64())
				}
			}

			// Reached only after the write returns, so onResult gets a fully written file.
			progressSwitcher.stopProgress()
			onResult(file)
		}
	}

fun <T : ExternalIntentActionBuilder> T.openPdfFromBase64(fileName: String = generateFileNameFromAppNameAndCurrentTime("pdf"))
where T : ContextProvider,
	  T : IOCoroutineDispatcherProviderExtensions,
	  T : CoroutineScopeProvider,
	  T : SavedOperationsApi,
	  T : ProgressSwitcherProvider = run {
	// The URI authority is the package name, so a FileProvider with that authority must be
	// declared; the viewer is granted read access to it.
	val openAppPrivatePdfFile = callActionView("application/pdf") { file: File ->
		FileProvider.getUriForFile(context, context.packageName, file)
	}
		.withGrantReadUriPermission()
		.onResultWithParam { file, _ ->
			// The temporary file is removed once the viewer returns.
			inCoroutine {
				file.delete()
			}
		}

	// The written file becomes the input of the view action.
	createPdfFileFromBase64(fileName) { file ->
		openAppPrivatePdfFile.execute(file)
	}
}
