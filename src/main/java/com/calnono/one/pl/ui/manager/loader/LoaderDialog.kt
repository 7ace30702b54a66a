/*
 * Dialog for the loading fragment that hides the soft keyboard on each touch before normal touch
 * dispatch runs.
 */
package com.calnono.one.pl.ui.manager.loader

import android.view.MotionEvent
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import viewutils.KeyboardHelper

internal class LoaderDialog(activity: FragmentActivity, theme: Int) : AppCompatDialog(activity, theme) {

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        KeyboardHelper.hideKeyboardOnTouch(this)
        return super.dispatchTouchEvent(ev)
    }
}
