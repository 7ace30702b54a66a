/*
 * Renders in-memory HTML in an offscreen WebView and writes it to a PDF file through PdfPrint.
 * Callers set it up with the chained setters, then call loadAndPrint. Once the page has finished
 * loading, printDocument turns the WebView's print adapter into an A4 file and reports the result
 * to Callbacks. The WebView stays in a field from loading until the final callback, and it is
 * released after success or after any load error it reports.
 */
package pdf.print

import android.annotation.SuppressLint
import android.content.Context
import android.net.http.SslError
import android.print.PdfPrint
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.menu.sections.CoroutineScopeProvider
import java.io.File

class WebViewPdfBuilder(private val context: Context, private val appScope: CoroutineScopeProvider) {

    /**
     * Passed to WebSettings.textZoom as a percentage, where 100 means no scaling.
     */
    private val TEXT_ZOOM: Int = 100

    /**
     * Kept here so the page outlives loadAndPrint until a callback fires. It is null when idle or
     * after release.
     */
    private var webView: WebView? = null
    /**
     * An empty value makes printDocument fall back to the context's cache directory.
     */
    private var outputDir: String = ""
    /**
     * This holds the name with the .pdf suffix added by setFileName. If it is empty, loadAndPrint
     * fails at once.
     */
    private var fileName: String = ""
    private var content: CharSequence = ""
    private var mimeType: String = "text/html"
    private var encoding: String = "utf-8"
    private var baseUrl: String = ""
    private var callbacks: Callbacks? = null
    private var printEnabled = false

    /**
     * Clears the cache, pauses the view, removes child views and destroys it before dropping the
     * reference. A second call does nothing, because webView is null by then.
     */
    private fun releaseWebView() {
        webView?.let {
            it.clearCache(true)
            it.onPause()
            it.removeAllViews()
            it.destroy()
        }
        webView = null
    }

    private fun printDocument(adapter: PrintDocumentAdapter) {
        // Calling setOutputDir("") therefore behaves the same as never calling it.
        val path = if (outputDir.isEmpty()) context.cacheDir.absolutePath else outputDir
        val fileDir = File(path)
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }
        // The page is fixed at A4 with 600x600 dpi and no margins, and none of the setters can
        // change this.
        val attributes = PrintAttributes.Builder()
            .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
            .setResolution(PrintAttributes.Resolution("pdf", "pdf", 600, 600))
            .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build()
        PdfPrint(attributes, appScope)
            .print(adapter, fileDir, fileName, object : PdfPrint.CallbackPrint {
                override fun success(path: String) {
                    callbacks?.onSuccess(path)
                    // In this case the same adapter is also handed to the system PrintManager with
                    // default attributes, before the WebView is released.
                    if (printEnabled) {
                        val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
                        printManager
                            .print(fileName, adapter, PrintAttributes.Builder().build())
                    }
                    releaseWebView()
                }

                override fun onFailure(errorMsg: String) {
                    callbacks?.onFailure(errorMsg)
                    releaseWebView()
                }
            })
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun loadAndPrint() {
        // setFileName always adds .pdf, so this fires only when that setter was never called.
        // Because it runs before the content check, a builder with neither a name nor content
        // reports only the name error.
        if (fileName.isEmpty()) {
            callbacks?.onFailure("Pdf name must not be empty.")
            return
        }
        if (content.isNotEmpty()) {
            webView = WebView(context).apply {
                loadDataWithBaseURL(baseUrl, content.toString(), mimeType, encoding, null)
                settings?.javaScriptEnabled = true
                settings?.textZoom = TEXT_ZOOM
                clearCache(true)
                webViewClient = object : WebViewClient() {
                    // Printing starts only after the page has finished loading, and the adapter's
                    // job name is the .pdf file name.
                    override fun onPageFinished(view: WebView, url: String) {
                        super.onPageFinished(view, url)
                        printDocument(view.createPrintDocumentAdapter(fileName))
                    }

                    override fun onReceivedError(
                        view: WebView,
                        request: WebResourceRequest,
                        error: WebResourceError?
                    ) {
                        super.onReceivedError(view, request, error)
                        // When the description is missing, the message becomes the text "null",
                        // because toString is applied to a nullable value.
                        callbacks?.onFailure(error?.description.toString())
                        releaseWebView()
                    }

                    // This runs for an HTTP error on any resource the page loads, not only the
                    // main document, and it ends the job with the reason phrase.
                    override fun onReceivedHttpError(
                        view: WebView,
                        request: WebResourceRequest,
                        errorResponse: WebResourceResponse?
                    ) {
                        super.onReceivedHttpError(view, request, errorResponse)
                        callbacks?.onFailure(errorResponse?.reasonPhrase.toString())
                        releaseWebView()
                    }

                    override fun onReceivedSslError(
                        view: WebView,
                        handler: SslErrorHandler,
                        error: SslError?
                    ) {
                        // The superclass implementation cancels the load on an SSL error, and the
                        // message sent is the URL that failed.
                        super.onReceivedSslError(view, handler, error)
                        callbacks?.onFailure(error?.url.toString())
                        releaseWebView()
                    }
                }
            }
            return
        }
        // This is reached only when the content is empty, and in that case no WebView is created.
        callbacks?.onFailure("Empty or null content")
    }


    /**
     * Each setter returns this builder through apply so calls can be chained, and the last value
     * set wins.
     */
    fun setCallbacks(callbacks: Callbacks) = apply {
        this.callbacks = callbacks
    }

    fun setContent(content: CharSequence) = apply {
        this.content = content
    }

    fun setBaseUrl(baseUrl: String) = apply {
        this.baseUrl = baseUrl
    }

    fun setOutputDir(pdfFilePath: String) = apply {
        this.outputDir = pdfFilePath
    }

    /**
     * For example, setFileName("documento") stores documento.pdf.
     */
    fun setFileName(pdfName: String) = apply {
        this.fileName = "$pdfName.pdf"
    }

    /**
     * onSuccess receives the path that PdfPrint reports. onFailure receives a message, which may
     * be the text "null".
     */
    interface Callbacks {
        fun onSuccess(filePath: String)
        fun onFailure(errorMsg: String)
    }
}
