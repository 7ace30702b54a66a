/*
 * Callback contract for receiving an extracted one-time code.
 */
package sms.otp

interface OtpListener {

    fun onOtpReceived(otp: String)
}
