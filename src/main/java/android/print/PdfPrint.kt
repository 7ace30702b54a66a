package android.print

import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import app.menu.sections.CoroutineScopeProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Prints the pages of a document adapter (WebViewPdfBuilder's WebView) into the PDF file
 * path/fileName with the given attributes. It stands in android.print because on a device the
 * adapter's layout and write callbacks can only be created from this package. The adapter is
 * called on the main thread; the file is opened on the io scope.
 */
class PdfPrint(
    private val printAttributes: PrintAttributes,
    private val appScope: CoroutineScopeProvider
) {

    interface CallbackPrint {
        fun success(path: String)
        fun onFailure(errorMsg: String)
    }

    fun print(printAdapter: PrintDocumentAdapter, path: File, fileName: String, callback: CallbackPrint) {
        printAdapter.onLayout(null, printAttributes, null, object : PrintDocumentAdapter.LayoutResultCallback() {
            override fun onLayoutFinished(info: PrintDocumentInfo?, changed: Boolean) {
                appScope.ioScope.launch {
                    val output = File(path, fileName)
                    val descriptor = runCatching {
                        ParcelFileDescriptor.open(
                            output,
                            ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_CREATE or
                                ParcelFileDescriptor.MODE_TRUNCATE
                        )
                    }
                    withContext(Dispatchers.Main) {
                        descriptor.fold(
                            onSuccess = { write(printAdapter, it, output, callback) },
                            onFailure = { callback.onFailure(it.message.orEmpty()) }
                        )
                    }
                }
            }

            override fun onLayoutFailed(error: CharSequence?) {
                callback.onFailure(error?.toString().orEmpty())
            }
        }, null)
    }

    private fun write(
        printAdapter: PrintDocumentAdapter,
        descriptor: ParcelFileDescriptor,
        output: File,
        callback: CallbackPrint
    ) {
        printAdapter.onWrite(arrayOf(PageRange.ALL_PAGES), descriptor, CancellationSignal(), object : PrintDocumentAdapter.WriteResultCallback() {
            override fun onWriteFinished(pages: Array<out PageRange>?) {
                descriptor.close()
                callback.success(output.absolutePath)
            }

            override fun onWriteFailed(error: CharSequence?) {
                descriptor.close()
                callback.onFailure(error?.toString().orEmpty())
            }
        })
    }
}
