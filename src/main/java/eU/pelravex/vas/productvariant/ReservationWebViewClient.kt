/*
 * WebView client that fetches each page itself through an OkHttp call factory, tracks page loads
 * for a counting lifecycle and an event bus, and reports load errors and seat results.
 * shouldInterceptRequest records failures per URL and, for a 204 on the seat URL, a pending
 * SeatData. onPageFinished later delivers these, calling onSeatData if a seat was found and
 * onComplete otherwise. onPageStarted and onPageFinished must pair up per URL so the tracker's
 * start and stop calls balance.
 */
package eu.pelravex.vas.productvariant

import android.graphics.Bitmap
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.logic.event.EventPropagator
import app.debounce.CountingListener
import eu.pelravex.android.lifecycle.DestroyNotifier
import eu.pelravex.operations.event.OperationCycle
import eu.pelravex.operations.network.NetworkResult
import eu.pelravex.operations.network.NetworkResultImpl
import eu.pelravex.vas.action2.CycleEvent
import eu.pelravex.vas.web.BaseWebViewClient
import app.lifecycle5.Lifecycle2
import net.ralmero.MediaTypeUtil
import okhttp3.Call
import okhttp3.Request
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.nio.charset.Charset
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

class ReservationWebViewClient(
        private val onLoaded: VoidAction,
        private val onItemLoaded: ValueAction<NetworkResult>,
        lifecycle: Lifecycle2,
        private val client: Call.Factory,
        private val seatUrl: String,
        private val onSeatData: ValueAction<SeatData>,
        private val onComplete: VoidAction,
        destroyNotifier: DestroyNotifier,
        private val eventBus: EventPropagator<CycleEvent<Void, String>>) : BaseWebViewClient() {

    /**
     * Concurrent because shouldInterceptRequest runs off the main thread while onPageFinished
     * reads and removes entries.
     */
    private val pendingErrors = ConcurrentHashMap<String, NetworkResult>()
    private val loadingUrls = HashSet<String>(2)

    private val loadingTracker: Lifecycle2 = CountingListener(lifecycle, destroyNotifier)

    private var pendingSeat: SeatData? = null

    override fun onPageFinished(view: WebView?, url: String) {
        // Stop and END are sent only for URLs seen in onPageStarted, which keeps them paired with
        // each start.
        if (loadingUrls.remove(url)) {
            loadingTracker.stop()
            eventBus.propagateEvent(CycleEvent(OperationCycle.END, null, url))
        }
        onLoaded.execute()
        pendingErrors.remove(url)?.also { error -> onItemLoaded.execute(error) }
        if (seatUrl == url) {
            pendingSeat?.also {
                onSeatData.execute(it)
                pendingSeat = null
            } ?: onComplete.execute()
        }
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
        loadingUrls.add(url)
        loadingTracker.start()
        eventBus.propagateEvent(CycleEvent(OperationCycle.START, null, url))
        super.onPageStarted(view, url, favicon)
    }

    /**
     * Returns the fetched body with its charset and base media type. Favicon URLs, failures and
     * empty bodies get an empty text/html stream, and a successful fetch clears any earlier error
     * for the URL.
     */
    override fun shouldInterceptRequest(view: WebView?, url: String): WebResourceResponse? {
        val bytes = Charset.forName("UTF-16").encode("").array()
        var inputStream: InputStream = ByteArrayInputStream(bytes)
        var mime = "text/html"
        var encoding = "UTF-8"
        if (!url.contains("favicon")) {
            try {
                val response = client.newCall(Request.Builder().url(url).build()).execute()
                if (response.isSuccessful) {
                    response.body?.also { body ->
                        encoding = body.contentType()?.charset(Charsets.UTF_8)?.name() ?: encoding
                        body.contentType()?.also { type -> mime = MediaTypeUtil.baseMediaType(type) }
                        inputStream = body.byteStream()
                    }
                    pendingErrors.remove(url)
                    // Seat data comes from the Position and ProductId headers. A missing or
                    // non-numeric ProductId gives 0, and a missing Position gives an empty string.
                    if (response.code == 204 && seatUrl == url ) {
                        pendingSeat = SeatData(response.header("Position", "") ?: "",
                                response.header("ProductId", "")?.toLongOrNull() ?: 0, "")
                    }
                } else {
                    pendingErrors.put(url, NetworkResultImpl.ofStatus(response.code))
                }
            } catch (e: Exception) {
                pendingErrors.put(url, NetworkResultImpl.ofError(e))
            }
        }
        return WebResourceResponse(mime, encoding, inputStream)
    }
}
