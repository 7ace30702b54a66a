package com.calnono.one.presentation.view.input.password

import android.content.Context
import android.view.ContextThemeWrapper
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.calnono.one.pl.app.R
import java.time.Duration
import app.util.android.TimestampHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock

/**
 * The password field of the change-password screen (PasswordEditText): the password starts masked; a tap on the
 * field's container shows it in clear with the caret after the last character, a second tap masks it again, and the
 * icon's tag, once the field has switched, follows it ("Hidden" while shown in clear, as the code names it); a length
 * limit cuts what is typed.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordEditTextTest {
    private val field = PasswordEditText(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), com.google.android.material.R.style.Theme_MaterialComponents_Light),
        Robolectric.buildAttributeSet().build()
    )
    private val input = field.findViewById<EditText>(R.id.password_input)
    private val container = field.findViewById<FrameLayout>(R.id.password_container)
    private val icon = field.findViewById<ImageView>(R.id.visibility_icon)

    /** Taps are throttled app-wide (TimestampHolder); each tap here comes after the throttle window. */
    private fun tap() {
        TimestampHolder.setTimestamp(0)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        container.performClick()
    }

    @Test
    fun aTapShowsThePasswordAndASecondTapMasksItAgain() {
        field.iconTag = "visibility"
        field.text = "s3cret"
        assertTrue(input.transformationMethod is PasswordTransformationMethod)

        tap()
        assertNull(input.transformationMethod)
        assertEquals(6, input.selectionStart)
        assertEquals("visibilityHidden", icon.tag)

        tap()
        assertTrue(input.transformationMethod is PasswordTransformationMethod)
        assertEquals("visibilityNormal", icon.tag)
    }

    @Test
    fun theLengthLimitCutsWhatIsTyped() {
        field.setMaxLength(4)
        input.setText("123456")

        assertEquals("1234", field.text.toString())
    }
}
