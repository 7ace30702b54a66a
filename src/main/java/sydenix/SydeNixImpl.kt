/*
 * Loads the savings global position. It builds a PgApi call for the URL from BankingGateway and
 * runs it through NetworkRequestExecutor. The outcome is mapped into Result2, holding either the
 * DTO or the executor's error.
 */
package sydenix

import injection.config.AppScope as b_2
import com.calnono.one.pl.data.remote.pg.dto.PolandPGDTO
import com.squareup.anvil.annotations.ContributesBinding
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import app.network.result.PolandError
import app.core.result.Result2

/**
 * Scoped with b_2, and bound by Anvil as the SydeNix implementation in that scope.
 */
@b_2
@ContributesBinding(scope = b_2::class)
class SydeNixImpl (
    private val sanServices: NetworkRequestExecutor,
    private val pgService: PgApi,
    private val urlProvider: BankingGateway
) : SydeNix {
    override fun loadGlobalPosition(forceRefresh: Boolean): Result2<PolandPGDTO, PolandError> {
        // The call is built and executed synchronously here. A Failure is rewrapped with the same
        // error, unchanged.
        return when (
            val result = sanServices.execute(
                pgService.fetchGlobalPosition(
                    urlProvider.getSavingsDetail(),
                    forceRefresh
                )
            )
        ) {
            is Result2.Success -> {
                // optData is taken from the executor's payload and cast to PolandPGDTO, so callers
                // receive the DTO itself rather than the wrapper.
                Result2.Success(
                    (result.data).optData as PolandPGDTO
                )
            }
            is Result2.Failure -> Result2.Failure(result.error)
        }
    }
}
