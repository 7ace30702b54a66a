/*
 * Fetches the GP lite response from the URL returned by BankingGateway.getAccountOptions. It runs
 * the Retrofit call through NetworkRequestExecutor and keeps the payload for getLastResponse.
 */
package app.poland.gplite

import injection.config.AppScope
import app.gateway.banking.BankingGateway
import app.core.result.Result2
import app.network.result.NetworkRequestExecutor
import app.network.result.PolandError
import com.calnono.one.pl.data.remote.dortarex.dto.PolandGPLiteResponseDto
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(AppScope::class)
class PolandGpLiteRepository(
    private val sanServices: NetworkRequestExecutor,
    private val urlProvider: BankingGateway,
    private val service: PolandGpLiteService
) : PolandGpLiteDataSource {

    /**
     * Stays null until a fetch has run the map transform. After that it holds the most recently
     * fetched payload and is never cleared.
     */
    private var lastResponse: PolandGPLiteResponseDto? = null

    override fun getLastResponse(): PolandGPLiteResponseDto? = lastResponse

    override fun fetchResponse(): Result2<PolandGPLiteResponseDto, PolandError> {
        val url = urlProvider.getAccountOptions()
        return sanServices.execute(service.fetchGpLite(url)).map {
            lastResponse = it.optData
            it.optData!!
        }
    }
}
