/*
 * After each text edit, reports to the listener whether the field's length equals the expected OTP
 * length, passing true or false.
 */
package com.calnono.one.dalvonia.steps.otp

import android.text.Editable
import android.text.TextWatcher

class OtpLengthTextWatcher(
    private val callback: OtpLengthListener,
    private val otpLenght: Int
) : TextWatcher {

    interface OtpLengthListener{
        fun onOkLengthChanged(okLength: Boolean)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Runs after every edit, so the listener keeps getting false while the user types. With
     * otpLenght 6, five characters give false and six give true. A null editable produces no
     * callback.
     */
    override fun afterTextChanged(editable: Editable?) {
        editable?.let { content ->
            if (content.length >= 0) {
                content.length.let {
                    if (it == otpLenght) {
                        callback.onOkLengthChanged(true)
                    } else {
                        callback.onOkLengthChanged(false)
                    }
                }
            }
        }
    }
}
