/*
 * Reads one-time codes through the Play services SMS Retriever. startListening asks the retriever
 * client to begin waiting for an SMS and only logs whether that request succeeded or failed.
 * Later, parseOtp reads the status and message from broadcast extras delivered under the action
 * that getAction returns. On success, the message is run through extractOtp with the pattern from
 * CoreConfig; a timeout or any other status yields null.
 */
package sms.otp

import android.content.Context
import android.os.Bundle
import injection.config.AppScope
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import config.CoreConfig
import app.logging4.Logger2.log
@AppScope
class SmsRetrieverOtpReader(
    private val coreConfig: CoreConfig,
) : OtpReader {

    private val tag = SmsRetrieverOtpReader::class.java.simpleName

    override fun startListening(context: Context) {
        SmsRetriever.getClient(context).startSmsRetriever()
            .addOnSuccessListener(::logSuccess)
            .addOnFailureListener(::logFailure)
    }

    private fun logSuccess(v: Void?) {
        log(tag, "SmsRetriever addOnSuccessListener")
    }

    private fun logFailure(e: Exception) {
        log(tag, "SmsRetriever addOnFailureListener")
    }

    override fun parseOtp(extras: Bundle): String? {
        // A missing status extra returns null before anything is logged.
        val status = extras[SmsRetriever.EXTRA_STATUS] as Status? ?: return null
        return when (status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                log(tag, "SMS_RETRIEVED_ACTION SUCCESS")
                val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
                // When the message extra is absent, extractOtp receives null and returns null.
                extractOtp(message, coreConfig.otpPattern())
            }

            CommonStatusCodes.TIMEOUT -> {
                log(tag, "SMS_RETRIEVED_ACTION TIMEOUT")
                null
            }

            else -> {
                log(tag, "Unknown status code")
                null
            }
        }
    }

    override fun getAction(): String = SmsRetriever.SMS_RETRIEVED_ACTION
}
