/*
 * Contract for registering a new push token: a call returns Result2 holding Unit on success or a
 * NotificationErrorType on failure, and may also throw the listed exceptions.
 */
package pushnotification.token

import app.core.result.Result2
import com.calnono.one.domain.error.exception.NetworkException
import com.calnono.one.domain.error.exception.ServiceException
import com.calnono.one.domain.error.exception.ServiceNoImplementedException
import com.calnono.one.domain.error.exception.UnauthorizedException
import com.calnono.one.pl.data.remote.pushnotification.dto.request.NewTokenRequestDTO
import notification.error.NotificationErrorType

interface PushTokenRepository {
    @Throws(
        NetworkException::class,
        UnauthorizedException::class,
        ServiceException::class,
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        ServiceNoImplementedException::class
    )
    fun requestNewToken(tokenRequest: NewTokenRequestDTO): Result2<Unit, NotificationErrorType>
}
