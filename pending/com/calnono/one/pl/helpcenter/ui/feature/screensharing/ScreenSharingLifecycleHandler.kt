/*
 * Binds each resumed activity to MessengerService and, in a coroutine on the process lifecycle
 * scope running on the IO dispatcher, keeps sending screen images through the shared messenger.
 * The loop runs only while the activity has an entry in activityCallbacks, which only
 * FragmentActivity instances get and which onActivityStopped removes. On each pass it picks the
 * WebView or the decor root view, or sends an inflated prompt image when a tracked fragment is
 * flagged or the preference turns sharing off. Fragment callbacks fill fragmentVisibility on
 * resume and clear it on pause, and MessengerConnection sets or clears messenger as the binding
 * changes. settingsProvider and screenshotCapturer are lateinit and must be assigned before the
 * first resume.
 */
package com.calnono.one.pl.helpcenter.ui.feature.screensharing

import activitylifecycle.LifecycleCallbacks
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.view.View
import android.webkit.WebView
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import app.bitmap.BitmapCapturer
import com.zennotor.vcc.android.messenger.MessengerService
import ids.WebViewIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import layouts.LayoutIds
import app.phone.ViewScreenshot

/**
 * Lifecycle handler that takes care of connecting to vcc service component and sending screenshot messages to said component.
 */
class ScreenSharingLifecycleHandler(
    private val context: Context,
    private val excludedWindows: ScreenSharingExcludedWindows
) : LifecycleCallbacks() {

    /**
     * Read on every loop pass by isScreenSharingEnabled, so an unassigned value throws inside the
     * sharing coroutine.
     */
    lateinit var settingsProvider: ScreenSharingExcludedWindowsProvider
    lateinit var screenshotCapturer: BitmapCapturer

    /**
     * One entry per resumed FragmentActivity; it is both the loop's run flag and the guard that
     * stops repeated resumes from binding and launching again.
     */
    private val activityCallbacks = mutableMapOf<Activity, FragmentManager.FragmentLifecycleCallbacks>()
    /**
     * Values are whatever excludedWindows.isExcludedFragment returned on resume; the keys steer
     * the view choice and any true value forces the prompt image.
     */
    private var fragmentVisibility = mutableMapOf<Fragment, Boolean>()

    @VisibleForTesting
    internal val serviceConnection = MessengerConnection()

    /**
     * Null until the service connects and again after it disconnects; the safe call in
     * sendServiceMessage then drops the image.
     */
    @VisibleForTesting
    internal var messenger: Messenger? = null

    override fun onActivityResumed(activity: Activity) {
        val intent = Intent(activity.baseContext, MessengerService::class.java)
        if (!activityCallbacks.containsKey(activity)) {
            // BIND_AUTO_CREATE starts the service if it is not already running.
            activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            // The process scope outlives the activity, so the loop is ended by the map check in
            // startScreenSharing, not by the activity's own lifecycle.
            ProcessLifecycleOwner.get().lifecycle.coroutineScope.launch(Dispatchers.IO) {
                startScreenSharing(activity)
            }
            if (activity is FragmentActivity) {
                val fragmentManager = activity.supportFragmentManager
                // The entry is stored here, after the launch above, and only for FragmentActivity.
                val callback = ScreenSharingFragmentCallbacks().also { activityCallbacks[activity] = it }
                callback.onResumed = this@ScreenSharingLifecycleHandler::registerFragment
                callback.onPaused = { fragment -> unregisterFragment(callback, activity, fragment) }
                // The true flag also reports fragments nested inside other fragments.
                fragmentManager.registerFragmentLifecycleCallbacks(callback, true)
            }
        }
        super.onActivityResumed(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        // Removing the entry makes the sharing loop exit on its next check.
        activityCallbacks[activity]?.let { callback ->
            if (activity is FragmentActivity) {
                activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(callback)
            }
        }
        activityCallbacks.remove(activity)
        super.onActivityStopped(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // unbindService throws when the connection is not bound, for example after
        // unregisterFragment already unbound it, so the error is swallowed.
        runCatching {
            activity.unbindService(serviceConnection)
        }
        super.onActivityPaused(activity)
    }

    @VisibleForTesting
    internal fun isScreenSharingEnabled(): Boolean {
        // The default of true treats sharing as enabled until the confirmation key is stored as
        // false.
        return context.getSharedPreferences(
            settingsProvider.preferenceKey, Context.MODE_PRIVATE
        ).getBoolean(settingsProvider.confirmationKey, true)
    }

    private fun registerFragment(fragment: Fragment) {
        fragmentVisibility[fragment] = excludedWindows.isExcludedFragment(fragment)
    }

    /**
     * A fragment pause also unbinds the service; a later unbind in onActivityPaused then fails
     * quietly inside runCatching.
     */
    private fun unregisterFragment(callback: ScreenSharingFragmentCallbacks, activity: Activity, fragment: Fragment) {
        fragmentVisibility.remove(fragment)
        runCatching {
            activity.unbindService(serviceConnection)
        }
    }

    private suspend fun startScreenSharing(activity: Activity) {
        // Example: a resumed fragment that isExcludedFragment flags gives {f: true}, so
        // containsValue(true) holds and the prompt image is sent instead of a screenshot.
        while (activityCallbacks.containsKey(activity)) {
            // Falls back to the whole window when the web view is not available
            val view = when {
                // findViewById returns null when no view has that id, and the elvis operator then
                // falls back to the decor root.
                excludedWindows.hasExcludedFragment(fragmentVisibility.keys) -> activity.findViewById<WebView>(WebViewIds.webView)
                else -> null
            } ?: activity.window.decorView.rootView
            when {
                fragmentVisibility.containsValue(true) || !isScreenSharingEnabled() -> {
                    sendPromptMessage(activity)
                }
                else -> sendScreenshotsMessage(view)
            }
        }
    }

    private suspend fun sendPromptMessage(activity: Activity) {
        // Inflated with no parent, so the prompt never appears on screen and only its rendered
        // image is sent.
        val promptView = View.inflate(activity, LayoutIds.screenshot, null)
        val promptScreenshot = ViewScreenshot.captureView(promptView, activity)
        sendServiceMessage(promptScreenshot)
    }

    private suspend fun sendScreenshotsMessage(focusedView: View) {
        // A view that has not been laid out yet is skipped, and nothing is sent on that pass.
        if (focusedView.isLaidOut) {
            // The capture runs on the main thread because views must be read on the UI thread.
            val bitmap = withContext(Dispatchers.Main) {
                screenshotCapturer.captureBitmap(focusedView)
            }
            val screenshot = flipBitmapVertically(bitmap)
            sendServiceMessage(screenshot)
        }
    }

    /**
     * preScale(1, -1) mirrors rows, so in a 1080×1920 bitmap row 0 becomes row 1919 and the size
     * is unchanged; the true flag turns on filtering.
     */
    private fun flipBitmapVertically(bitmap: Bitmap): Bitmap {
        val matrix = Matrix()
        matrix.preScale(1.0f, -1.0f)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private suspend fun sendServiceMessage(screenshot: Bitmap) {
        runCatching {
            // The message has no target handler; arg1 carries this handler's hashCode, arg2 is 0
            // and obj is the bitmap.
            val message = Message.obtain(
                null,
                MESSENGER_SERVICE_INPUT_EXACT_MESSAGE, this.hashCode(), 0, screenshot
            )
            messenger?.send(message)
            // The pause paces the loop at about one image every 300 ms; if send throws, the delay
            // is skipped along with it.
            delay(SCREENSHOT_DELAY_MILLIS)
        }
    }

    /**
     * Basic connection handler that later allows connected clients to talk to vcc messenger service.
     */
    internal inner class MessengerConnection : ServiceConnection {

        /**
         * Each connection replaces the messenger, so later sends go to the newest binder.
         */
        override fun onServiceConnected(className: ComponentName, binder: IBinder) {
            messenger = Messenger(binder)
        }

        override fun onServiceDisconnected(className: ComponentName) {
            messenger = null
        }
    }

    companion object {
        private const val MESSENGER_SERVICE_INPUT_EXACT_MESSAGE = 20210308
        private const val SCREENSHOT_DELAY_MILLIS = 300L
    }
}
