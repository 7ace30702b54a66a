package app.valsarex.data

import injection.config.AppScope as b_2
import app.agreement.Outcome
import app.core.result.Result2
import app.core.result.map
import app.core.result.mapError
import app.mapper2.toDomainError
import app.valsarex.PaymentRepository
import com.calnono.pl.valsarex.domain.data.MicroPaymentAllowedData
import com.squareup.anvil.annotations.ContributesBinding
import valsarex.repository.MicroPaymentAllowedRepository

@b_2
@ContributesBinding(scope = b_2::class)
class ValsarexPaymentRepositoryImpl(
    private val valsarexPaymentDataSource: PaymentRepository
) : MicroPaymentAllowedRepository {
    /**
     * Converts the domain request to a DTO and passes the data source's Boolean through unchanged.
     * Failures are mapped to a domain Outcome.
     */
    override fun checkMicroPaymentAllowed(microPaymentAllowedData: MicroPaymentAllowedData): Result2<Boolean, Outcome> {
        return valsarexPaymentDataSource
            .isMicroPaymentAllowed(toDto(microPaymentAllowedData))
            .map { it }
            .mapError { toDomainError(it) }
    }
}
