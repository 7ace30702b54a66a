/*
 * Implements ZensaBexRepository by sending the context through one of two Retrofit services and
 * converting the outcome. Each method builds a Call with a URL read from the BankingGateway at
 * call time, passes it to NetworkRequestExecutor.execute, and branches on the returned Result2.
 * Failures go through PolandErrorMapper, and successes are unwrapped from optData. The two methods
 * differ only in the service they use and the gateway method that supplies the URL.
 */
package app.zensabex

import app.core.result.Result2
import app.errors4.ApiError
import app.errors4.PolandErrorMapper
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.context.ZensaBexContextDto
import com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.context.ZensaBexEncryptedContextDto
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
/**
 * This class is contributed as the ZensaBexRepository binding in AppScope.
 */
@AppScope
@ContributesBinding(AppScope::class)
class ZensaBexRepositoryImpl(
    private val sanServices: NetworkRequestExecutor,
    private val webServicesUrlProvider: BankingGateway,
    private val zensaBexService: ZensaBexApi,
    private val zensaBexBeforeLoginService: ZensaBexBeforeLoginApi,
    private val polandErrorMapper: PolandErrorMapper,
) : ZensaBexRepository {
    override fun getContext(context: ZensaBexContextDto):
            Result2<ZensaBexEncryptedContextDto, ApiError> {
        // The URL is requested from the gateway on every call, so whatever endpoint it reports at
        // that moment is used, without rebuilding the repository.
        return when (
            val response =
                sanServices.execute(
                    request = zensaBexService.fetchEncryptedContext(
                        url = webServicesUrlProvider.getTransactionHistory(),
                        context = context,
                    ),
                )
        ) {
            is app.core.result.Result2.Failure -> Result2.Failure(polandErrorMapper.mapError(response.error))
            is app.core.result.Result2.Success -> {
                // optData is cast with a plain as, so a null or differently typed payload throws
                // here instead of becoming a Failure.
                Result2.Success(
                    response.data.optData as ZensaBexEncryptedContextDto,
                )
            }
        }
    }

    override fun getContextBeforeLogin(context: ZensaBexContextDto):
            Result2<ZensaBexEncryptedContextDto, ApiError> {
        // Follows the same flow as getContext, but uses zensaBexBeforeLoginService and a different
        // gateway URL; the optData cast below follows the same null and type rule.
        return when (
            val response =
                sanServices.execute(
                    request = zensaBexBeforeLoginService.fetchEncryptedContext(
                        url = webServicesUrlProvider.getReceiptStatus(),
                        context = context,
                    ),
                )
        ) {
            is app.core.result.Result2.Failure -> Result2.Failure(polandErrorMapper.mapError(response.error))
            is app.core.result.Result2.Success -> {
                Result2.Success(
                    response.data.optData as ZensaBexEncryptedContextDto,
                )
            }
        }
    }
}
