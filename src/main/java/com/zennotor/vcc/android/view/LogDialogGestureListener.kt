/*
 * Opens the log files dialog on a long press, but only when the configuration flag allows it. The
 * factory wraps a new listener in a GestureDetector, and the activity's touch events must be
 * passed to that detector for long presses to be recognized.
 */
package com.zennotor.vcc.android.view

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import com.zennotor.vcc.android.activities.widgets.dialogs.LogFilesDialog
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import app.di.init.InjectionHolder
import javax.inject.Inject

class LogDialogGestureListener(private val activity: FragmentActivity) : GestureDetector.SimpleOnGestureListener() {

    @Inject
    lateinit var configurationProvider: IClientApplicationConfigurationProvider

    init {
        // Injection runs in the constructor so configurationProvider is set before any gesture
        // callback reads it; otherwise the lateinit access in onLongPress would throw.
        InjectionHolder.getUiComponent().inject(this)
    }

    // A long press opens the log files dialog when the configuration allows it.
    override fun onLongPress(e: MotionEvent?) {
        if (configurationProvider.getCustomerAllowDisplayLogs()) {
            LogFilesDialog.newInstance().show(activity.getSupportFragmentManager(), null)
        }
    }

    companion object {
        /**
         * Callers keep the returned detector, not the listener itself.
         */
        fun create(activity: FragmentActivity): GestureDetector {
            return GestureDetector(activity, LogDialogGestureListener(activity))
        }
    }
}
