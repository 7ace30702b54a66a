/*
 * Builds Intents for handing work to other apps: sharing text or an image with text, calling or
 * dialing a number, composing an email, and opening a chat by phone number. The methods keep no
 * state, and each one returns a new Intent for the caller to start.
 */
package com.dorrebex.android.toolkit.intents

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import com.dorrebex.android.toolkit.toSpannedHtml
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

object Intents {

    const val MAILTO = "mailto:"

    @JvmStatic
    fun sendImageWithText(image: Uri, text: String): Intent? {
        return Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            putExtra(Intent.EXTRA_STREAM, image)
            type = "image/*"
            // The image URI also goes into the clip data so that the read grant set on the next
            // line covers it for the receiver.
            clipData = ClipData.newRawUri("", image)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
    }

    @JvmStatic
    fun sendText(text: String): Intent? {
        return Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }
    }

    @JvmStatic
    @JvmOverloads
    fun callPhone(action: String= Intent.ACTION_CALL, phoneNumber: String): Intent? {
        return Intent(action).setData(Uri.parse("tel:$phoneNumber"))
    }

    fun dialPhone(phoneNumber: String): Intent? {
        return callPhone(Intent.ACTION_DIAL, phoneNumber)
    }

    @JvmStatic
    @JvmOverloads
    fun sendEmail(emailAddress: String? = null, subject: String? = null, text: String? = null): Intent? {
        return Intent(Intent.ACTION_SENDTO)
                .apply {
                    // The bare mailto: data leaves recipient, subject and body to the extras, and
                    // the body passes through toSpannedHtml first.
                    data = Uri.parse(MAILTO)
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
                    putExtra(Intent.EXTRA_SUBJECT, subject)
                    putExtra(Intent.EXTRA_TEXT, text?.toSpannedHtml())
                }
    }

    @Throws(UnsupportedEncodingException::class)
    fun whatsapp(phoneNumber: String): Intent? {
        // The number is URL-encoded, so a leading + becomes %2B in the query.
        val uri = Uri.parse("whatsapp://send?phone=${URLEncoder.encode(phoneNumber, "utf-8")}")
        return Intent(Intent.ACTION_VIEW, uri)
    }

}
