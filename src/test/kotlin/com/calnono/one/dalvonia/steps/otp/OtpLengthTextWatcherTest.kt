package com.calnono.one.dalvonia.steps.otp

import android.content.Context
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The SMS-code step's length watch (OtpLengthTextWatcher on the code field, as the OTP step fragment adds it with the
 * configured code length): every edit reports whether the field holds exactly that many characters, so a code is
 * accepted only at the exact length, and one character less or more, or an emptied field, is not.
 */
@RunWith(RobolectricTestRunner::class)
class OtpLengthTextWatcherTest {
    private val reports = mutableListOf<Boolean>()
    private val field = EditText(ApplicationProvider.getApplicationContext<Context>()).apply {
        addTextChangedListener(OtpLengthTextWatcher(object : OtpLengthTextWatcher.OtpLengthListener {
            override fun onOkLengthChanged(okLength: Boolean) {
                reports += okLength
            }
        }, 6))
    }

    @Test
    fun aCodeOfTheConfiguredLengthIsReportedComplete() {
        "123456".forEach { field.append(it.toString()) }

        assertEquals(listOf(false, false, false, false, false, true), reports)
    }

    @Test
    fun aShorterLongerOrEmptiedCodeIsNotComplete() {
        field.setText("123456")
        field.append("7")
        field.text.delete(5, 7)
        field.setText("")

        assertEquals(listOf(true, false, false, false), reports)
    }
}
