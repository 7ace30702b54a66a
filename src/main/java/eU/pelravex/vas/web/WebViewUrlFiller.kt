/*
 * Loads a URL into a WebView through an injected loader and keeps that load across state save and
 * restore. Operation start and end events track which URL is being loaded. That URL, a loaded flag
 * and the WebView's own state are saved in a Bundle. On the first fill after a restore, the saved
 * history is restored and the load is repeated only when it was lost or unfinished, which requires
 * the registry to restore before fillView runs.
 */
package eu.pelravex.vas.web

import android.os.Bundle
import android.webkit.WebView
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.logic.event.EventSource
import com.dorrebex.android.toolkit.view.BaseFiller
import eu.pelravex.android.lifecycle.StateRegistry
import eu.pelravex.android.lifecycle.StateSaver
import eu.pelravex.vas.action2.CycleEvent
import eu.pelravex.vas.query.OperationEvents

/**
 * This class is responsible for injecting url into specified WebView.
 */
class WebViewUrlFiller(
    view: WebView,
    private val urlLoader: ValueAction<in String>,
    events: EventSource<out CycleEvent<Void, String>>,
    stateRegistry: StateRegistry,
    key: String
) : BaseFiller<String, WebView>(view), StateSaver<Bundle> {

    /**
     * Kept only until the next fillView consumes it.
     */
    private var savedState: Bundle? = null
    private var urlLoaded = false
    private var urlInProgress: String? = null

    init {
        stateRegistry.register(key, this)
        // urlInProgress is set when a load starts and cleared when it ends, so a non-null value at
        // save time marks an unfinished load.
        events.registerListener(OperationEvents.startFilter()) { cycleEvent -> captureUrl(cycleEvent) }
        events.registerListener(OperationEvents.endFilter()) { cycleEvent -> clearUrlInProgress(cycleEvent) }
    }

    private fun captureUrl(event: CycleEvent<Void, String>) {
        urlInProgress = event.param
    }

    private fun clearUrlInProgress(event: CycleEvent<Void, String>) {
        urlInProgress = null
    }

    /**
     * The order of the calls is as follows:
     * - [onRestoreInstanceState]
     * - [.fillView]
     * - [.onSaveInstanceState]
     */
    override fun onRestoreInstanceState(state: Bundle) {
        savedState = state
        urlLoaded = state.getBoolean(KEY_URL_LOADED)
        urlInProgress = state.getString(KEY_URL_IN_PROGRESS)
    }

    /**
     * The order of the calls is as follows:
     * - `onRestoreInstanceState`
     * - [.fillView]
     * - [.onSaveInstanceState].
     */
    override fun onSaveInstanceState(): Bundle {
        val state = Bundle()
        state.putBoolean(KEY_URL_LOADED, urlLoaded)
        state.putString(KEY_URL_IN_PROGRESS, urlInProgress)
        if (urlLoaded) {
            // The WebView writes its own state into the same Bundle, and only after a load has
            // happened.
            content?.saveState(state)
        }
        return state
    }

    /**
     * The order of the calls is as follows:
     * - `onRestoreInstanceState`
     * - fillView
     * - `onSaveInstanceState`.
     */
    override fun fillView(view: WebView, url: String) {
        // Example: state was saved while page B was loading and the history showed A. restoreState
        // then yields A as current, which differs from B, so B is loaded again. With no load
        // pending, the URL is loaded again only if restoreState returned null.
        val restoredState = savedState
        if (urlLoaded && restoredState != null) {
            val backForwardList = view.restoreState(restoredState)
            val inProgress = urlInProgress
            if (inProgress == null) {
                if (backForwardList == null) {
                    loadUrl(url)
                }
            } else {
                val currentUrl = backForwardList?.currentItem?.url
                if (inProgress != currentUrl) {
                    loadUrl(inProgress)
                }
            }
            // Clearing this makes any later fill load the given URL directly.
            savedState = null
        } else {
            urlLoaded = true
            loadUrl(url)
        }
    }

    private fun loadUrl(url: String) {
        urlInProgress = null
        urlLoader.execute(url)
    }

    companion object {
        private const val KEY_URL_LOADED = "WebViewStateAwareLoadUrl.url_loaded"
        private const val KEY_URL_IN_PROGRESS = "WebViewStateAwareLoadUrl.URL_IN_PROGRESS"
    }
}
