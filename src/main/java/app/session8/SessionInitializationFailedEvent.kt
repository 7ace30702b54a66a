package app.session8

import com.zennotor.vcc.android.rest.CreateSessionErrorCode
import com.zennotor.vcc.android.rest.CreateSessionResult

/**
 * Every field is optional, so a failure may carry any combination of them, or none.
 */
data class SessionInitializationFailedEvent(
    val exception: Throwable? = null,
    val errorCode: CreateSessionErrorCode? = null,
    val result: CreateSessionResult? = null
)
