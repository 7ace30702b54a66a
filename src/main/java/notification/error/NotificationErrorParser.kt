/*
 * Maps a backend error's JSON description to a NotificationErrorType by reading the error code of
 * the first error detail. Any failure along the way falls back to UnknownError.
 */
package notification.error

import app.network.result.PolandError
import app.logging4.Logger2
import com.google.gson.Gson
import com.calnono.one.pl.data.remote.pushnotification.dto.error.NotificationErrorDetailResponse
import com.calnono.one.pl.data.remote.pushnotification.dto.error.NotificationErrorResponse
import util.extensions.logTag

@injection.config.AppScope
public class NotificationErrorParser constructor(
    private val gson: Gson
) {

    public fun parse(error: PolandError): NotificationErrorType {
        return try {
            val notificationErrorResponse =
                gson.fromJson(error.description, NotificationErrorResponse::class.java)
            // Only the first detail is read. An unknown code, an empty detail list, a null parse
            // result or a failed cast all end as UnknownError, either through the else branch or
            // through the catch.
            when ((notificationErrorResponse.errorDetail[0] as NotificationErrorDetailResponse).errorCode) {
                "INVALID_REQUEST" -> NotificationErrorType.InvalidRequest
                "SERVER_ERROR" -> NotificationErrorType.ServerError
                else -> NotificationErrorType.UnknownError
            }
        } catch (throwable: Throwable) {
            Logger2.logAny(this.logTag(), throwable)
            NotificationErrorType.UnknownError
        }
    }
}
