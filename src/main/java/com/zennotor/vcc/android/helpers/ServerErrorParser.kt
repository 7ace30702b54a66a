/*
 * Turns a server error response into a pair of error code and parameters by walking it as XML with
 * a pull parser. Each start tag fills one of three slots: a "Text" element holding JSON message
 * info, a "Fault" element, or any other element. A later tag of the same kind overwrites the
 * earlier one. Once the document ends, the slots are tried in that order, and if none is filled
 * the result is a pair of two nulls.
 */
package com.zennotor.vcc.android.helpers

import com.google.gson.Gson
import com.zennotor.vcc.android.rest.BusinessExceptionMessageInfoContainer
import java.io.IOException
import java.io.StringReader
import java.util.HashMap
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import timber.log.Timber

@Throws(IOException::class, XmlPullParserException::class)
fun parseErrorResult(method: String, response: String): Pair<String?, HashMap<String, Any>?> {
    Timber.d("parseErrorResult response:$response, method:$method")

    val factory = XmlPullParserFactory.newInstance()
    val parser = factory.newPullParser()

    parser.setInput(StringReader(removeUTF8BOM(response)))

    var exceptionNodeNameFault: Pair<String?, HashMap<String, Any>?>? = null
    var exceptionNodeNameUnknown: Pair<String?, HashMap<String, Any>?>? = null
    var exceptionMessage: Pair<String?, HashMap<String, Any>?>? = null

    // The first next() moves past START_DOCUMENT, and each event is handled before the
    // END_DOCUMENT check.
    var eventType = parser.next()
    while (true) {
        if (eventType == XmlPullParser.START_TAG) {
            val exceptionNodeName = parser.name

            if (exceptionNodeName == "Text") {
                // nextText() leaves the parser on this element's END_TAG, so the following next()
                // continues after it.
                val exceptionReasonString = parser.nextText()

                Timber.w("Found exception reason: $exceptionReasonString")
                val exceptionReason = exceptionReasonString.replaceFirst("VccBusinessExceptionMessagePrefix", "")
                val exceptionReasonJson: BusinessExceptionMessageInfoContainer? =
                        Gson().fromJson(exceptionReason, BusinessExceptionMessageInfoContainer::class.java)

                if (exceptionReasonJson == null || exceptionReasonJson.messageInfos.isNullOrEmpty()) {
                    Timber.w("Server error received but JSON object incorrect")
                }

                // Only the first message info is used. JSON without message infos still gives a
                // non-null pair of nulls, which outranks any Fault.
                exceptionMessage = Pair(
                        exceptionReasonJson?.messageInfos?.firstOrNull()?.messageCode,
                        exceptionReasonJson?.messageInfos?.firstOrNull()?.parameters
                )
            } else if (exceptionNodeName == "Fault") {
                val fullExceptionNodeName = "${parser.name}[$method]"

                Timber.w("Found Fault exception reason: $fullExceptionNodeName")
                exceptionNodeNameFault = Pair(fullExceptionNodeName, HashMap())
            } else {
                val fullExceptionNodeName = "${parser.name}[$method]"

                Timber.w("Found Unknown exception reason: $fullExceptionNodeName")
                // Any element that is neither Text nor Fault lands here, enclosing ones included;
                // for method "login" a last such tag Body yields "Body[login]".
                exceptionNodeNameUnknown = Pair(fullExceptionNodeName, HashMap())
            }
        }

        if (eventType == XmlPullParser.END_DOCUMENT) {
            break
        }

        eventType = parser.next()
    }

    if (exceptionMessage != null) {
        return exceptionMessage
    } else if (exceptionNodeNameFault != null) {
        return exceptionNodeNameFault
    } else if (exceptionNodeNameUnknown != null) {
        return exceptionNodeNameUnknown
    } else {
        return Pair(null, null)
    }
}

private fun removeUTF8BOM(text: String): String {
    return if (text.startsWith(UTF8_BOM)) {
        text.substring(1)
    } else {
        text
    }
}

const val ERROR_CODE_PARAMETER = "ErrorCode"
const val UTF8_BOM = "\uFEFF";
const val numberOfRequestsExceeded = "NumberOfRequestsExceeded"
const val requestBlocked = "RequestBlocked"
const val sessionExpiredError = "SessionExpiredError"

val SECOND_INTERACTION_CONNECTED_ERROR_CODE = "999111999".toDouble()
