/*
 * Implements PushTokenRepository by building the token POST through PushTokenApi and handing the
 * Call to NetworkRequestExecutor. The endpoint URL is read from BankingGateway on every call, not
 * cached. The executor's outcome is folded into Result2: success carries Unit, and failure is
 * converted into a NotificationErrorType by NotificationErrorParser.
 */
package pushnotification.token

import app.core.result.Result2
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import com.calnono.one.domain.error.exception.NetworkException
import com.calnono.one.domain.error.exception.ServiceException
import com.calnono.one.domain.error.exception.ServiceNoImplementedException
import com.calnono.one.pl.data.remote.pushnotification.dto.request.NewTokenRequestDTO
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Singleton
import notification.error.NotificationErrorParser
import notification.error.NotificationErrorType

@ContributesBinding(Singleton::class)
@Singleton
class PushTokenRepositoryImpl(
    private val sanServices: NetworkRequestExecutor,
    private val webServicesUrlProvider: BankingGateway,
    private val notificationService: PushTokenApi,
    private val errorMapper: NotificationErrorParser
) : PushTokenRepository {

    @Throws(
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        NetworkException::class,
        ServiceException::class,
        ServiceNoImplementedException::class
    )
    /**
     * Retrofit sends nothing while the Call is built; it goes straight to sanServices.execute, and
     * the first fold branch maps success while the second maps failure.
     */
    override fun requestNewToken(tokenRequest: NewTokenRequestDTO): Result2<Unit, NotificationErrorType> {
        return sanServices.execute(
            notificationService.postNewToken(webServicesUrlProvider.getPaymentLimits(), tokenRequest)
        ).fold(
            { response ->
                Result2.Success(response.optData ?: Unit)
            },
            { failure ->
                Result2.Failure(errorMapper.parse(failure))
            }
        )
    }
}
