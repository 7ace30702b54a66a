/*
 * Picks how the app learns about the default display. On Android R and later it uses a
 * DisplayManager-based helper that reports changes on the main thread. Otherwise, or when that
 * system service is missing, it uses a WindowManager-based helper that reports the display once.
 * Callers get a DisplayHelper, call register with a listener, and later call unregister.
 */
package com.zennotor.vcc.android

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Display
import android.view.WindowManager
import androidx.annotation.RequiresApi
import com.zennotor.vcc.android.helpers.DisplayHelper

object DisplayHelperProvider {

    /**
     * Returns null only when neither the display service nor the window service can be obtained
     * from the context.
     */
    fun getDisplayHelper(context: Context): DisplayHelper? {
        var displayHelper: DisplayHelper? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            displayHelper = DisplayManagerDisplayHelper.create(context)
        }
        return displayHelper ?: WindowManagerDisplayHelper.create(context)
    }

    private class WindowManagerDisplayHelper private constructor(private val windowManager: WindowManager) : DisplayHelper {
        override fun register(listener: DisplayHelper.Listener) {
            // Reports the current display once, at registration; later display changes are never
            // delivered by this helper.
            listener.onDefaultDisplayChanged(windowManager.defaultDisplay)
        }

        override fun unregister() {
            //nothing to do
        }

        companion object {
            fun create(context: Context): DisplayHelper? {
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return null
                return WindowManagerDisplayHelper(windowManager)
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    private class DisplayManagerDisplayHelper private constructor(private val displayManager: DisplayManager) : DisplayHelper, DisplayManager.DisplayListener {
        /**
         * Holds the listener only between register and unregister; a null value makes
         * onDisplayChanged ignore callbacks.
         */
        private var listener: DisplayHelper.Listener? = null
        override fun onDisplayAdded(displayId: Int) {
            //nothing to do;
        }

        override fun onDisplayRemoved(displayId: Int) {
            //nothing to do;
        }

        override fun onDisplayChanged(displayId: Int) {
            // Changes to secondary displays are ignored; only Display.DEFAULT_DISPLAY is
            // forwarded.
            if (listener != null && displayId == Display.DEFAULT_DISPLAY) {
                listener!!.onDefaultDisplayChanged(defaultDisplay)
            }
        }

        override fun register(listener: DisplayHelper.Listener) {
            // Stored before registering with the system, so a callback that arrives at once finds
            // the listener already set.
            this.listener = listener
            displayManager.registerDisplayListener(this, Handler(Looper.getMainLooper(), null))
            // Sends an initial report so the listener has a display before any change occurs.
            listener.onDefaultDisplayChanged(defaultDisplay)
        }

        override fun unregister() {
            displayManager.unregisterDisplayListener(this)
            listener = null
        }

        private val defaultDisplay: Display
            get() = displayManager.getDisplay(Display.DEFAULT_DISPLAY)

        companion object {
            fun create(context: Context): DisplayHelper? {
                val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager ?: return null
                return DisplayManagerDisplayHelper(displayManager)
            }
        }
    }
}
