package com.calnono.one.presentation.view.input

import android.app.Activity
import android.view.ContextThemeWrapper
import app.util.android.TimestampHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The operative amount input of the transfer form (OperativeNumericInputView over its CustomTextField, from its own
 * layout): an error shown on the field is switched off by the next edit, and the screen is told once; later edits
 * tell nothing more; a field set not editable takes no focus, and is never clickable either way; a selector listener
 * given as null leaves the one already set.
 */
@RunWith(RobolectricTestRunner::class)
class OperativeNumericInputViewTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val view = OperativeNumericInputView(
        ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents_Light), null
    ).also { activity.setContentView(it) }
    private val field = view.input as CustomTextField

    @Test
    fun theNextEditClearsAShownErrorAndTellsTheScreenOnce() {
        var told = 0
        field.onErrorAutomaticallyDisabled = { told++ }
        field.error = "Amount too high"
        assertTrue(field.isErrorEnabled)

        field.editText!!.append("1")
        field.editText!!.append("2")

        assertFalse(field.isErrorEnabled)
        assertEquals(1, told)
    }

    @Test
    fun editabilityAndTheSelectorListener() {
        view.setEditable(false)
        assertFalse(field.editText!!.isFocusable)
        assertFalse(field.editText!!.isClickable)
        view.setEditable(true)
        assertTrue(field.editText!!.isFocusableInTouchMode)
        assertFalse(field.isClickable)

        var clicks = 0
        view.setOnSelectorClickListener { clicks++ }
        view.setOnSelectorClickListener(null)
        TimestampHolder.setTimestamp(0)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.selectorButton.performClick()
        assertEquals(1, clicks)
    }
}
