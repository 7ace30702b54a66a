/*
 * Serves as the loading fragment's dialog window, reporting every touch through trackDialogTouch.
 */
package com.calnono.one.components.view.loader.dialog

import android.view.MotionEvent
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import viewutils.trackDialogTouch

/** Diálogo que notifica cada evento táctil antes de despacharlo. */
class TouchTrackingDialog internal constructor(
    activity: FragmentActivity,
    themeResId: Int
) : AppCompatDialog(activity, themeResId) {

    /**
     * Reported before super, so even events that views later consume are tracked; the dispatch
     * result is returned unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        trackDialogTouch(this)

        return super.dispatchTouchEvent(ev)
    }
}
