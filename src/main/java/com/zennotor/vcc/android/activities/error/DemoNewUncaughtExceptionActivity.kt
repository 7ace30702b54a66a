/*
 * Concrete error screen whose initViews is called by the base onCreate after the layout is set,
 * and shows a modal dialog over it.
 */
package com.zennotor.vcc.android.activities.error

import androidx.appcompat.app.AlertDialog

/**
 * Shows a non-cancelable startup problem dialog; closing it finishes the activity.
 */
class DemoNewUncaughtExceptionActivity : UncaughtExceptionActivity() {

    /**
     * The dialog is built and shown at once. With cancel disabled, the close button is the only
     * way out, and it finishes the activity.
     */
    override fun initViews() {
        AlertDialog.Builder(this).
            setTitle(getString(com.zennotor.vcc.AppResources.string.ConnectionStartupProblemContent)).
            setCancelable(false).
            setPositiveButton(
                getString(com.zennotor.vcc.AppResources.string.CloseButtonCaption)
            ) { _, _ -> finish() }.
            create().
            show()
    }
}
