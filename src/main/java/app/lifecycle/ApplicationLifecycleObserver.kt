/*
 * Forwards process lifecycle events to BackgroundStateManager and to WebView timers. Start and
 * resume mark the app as foreground, while pause, stop and destroy mark it as background. Every
 * handled event is logged at error level. Pause and resume also toggle WebView timers.
 */
package app.lifecycle

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import logging.logError

/**
 * Observes the lifecycle of the application
 */
class ApplicationLifecycleObserver(
    private val context: Context,
    private val backgroundStateManager: BackgroundStateManager
) : LifecycleEventObserver {

    private val logTag = ApplicationLifecycleObserver::class.java.simpleName

    /**
     * WebView.pauseTimers acts on all WebViews in the process, so a short-lived WebView is created
     * only to make the call and is destroyed right after.
     */
    private fun pauseWebViewTimers() {
        val webView = WebView(context)
        webView.pauseTimers()
        webView.destroy()
    }

    private fun resumeWebViewTimers() {
        val webView = WebView(context)
        webView.resumeTimers()
        webView.destroy()
    }

    fun onDestroy() {
        backgroundStateManager.setBackground(true)
        logError(logTag, "Application - onDestroy")
    }

    fun onPause() {
        backgroundStateManager.setBackground(true)
        pauseWebViewTimers()
        logError(logTag, "Application - onPause")
    }

    fun onResume() {
        backgroundStateManager.setBackground(false)
        resumeWebViewTimers()
        logError(logTag, "Application - onResume")
    }

    fun onStart() {
        backgroundStateManager.setBackground(false)
        logError(logTag, "Application - onStart")
    }

    fun onStop() {
        backgroundStateManager.setBackground(true)
        logError(logTag, "Application - onStop")
    }

    /**
     * ON_CREATE and ON_ANY fall into the empty branch and change nothing.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_PAUSE -> onPause()
            Lifecycle.Event.ON_STOP -> onStop()
            Lifecycle.Event.ON_DESTROY -> onDestroy()
            else -> {
            }
        }
    }
}
