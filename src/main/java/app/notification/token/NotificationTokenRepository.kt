package app.notification.token

import app.core.result.Result2
import app.core.result.success
import injection.config.AppScope
import app.navigation11.toCfModel
import app.ui.state.ViewState
import auth.TokenListener
import com.calnono.one.pl.data.remote.pushnotification.dto.request.NewTokenRequestDTO
import com.squareup.anvil.annotations.ContributesBinding
import pushnotification.token.PushTokenRepository

/**
 * An implementation of the interface [TokenListener]
 * built to be called when having a new push token.
 *
 */
@AppScope
@ContributesBinding(AppScope::class)
class NotificationTokenRepository(
    private val notificationTokenProvider: NotificationTokenProvider,
    private val notificationRemoteDataSource: PushTokenRepository
) : TokenListener {

    /**
     * Submit a new token to be added as the new one.
     *
     * @param token the new token to be added.
     */
    override fun submitToken(token: String) =
        notificationTokenProvider.saveNotificationToken(token)

    /**
     * Sends the stored notification token, if there is one, and returns the result.
     *
     */
    override val result: Result2<Unit, ViewState> get() =
        if (notificationTokenProvider.getNotificationToken().isNotEmpty()) {
            // The stored token is read a second time for the request rather than reused from the
            // check; remote errors become a ViewState failure.
            when (
                val result = notificationRemoteDataSource.requestNewToken(
                    NewTokenRequestDTO(notificationTokenProvider.getNotificationToken())
                )
            ) {
                is Result2.Success -> Result2.Success(Unit)
                is Result2.Failure -> Result2.Failure(result.error.toCfModel())
            }
        } else {
            // Having no stored token is not an error: nothing is sent and the result is success.
            Unit.success()
        }
}
