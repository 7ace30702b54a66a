package valsarex.repository

import app.agreement.Outcome
import app.core.result.Result2
import com.calnono.pl.valsarex.domain.data.MicroPaymentAllowedData

/**
 * Provides access to the Valsarex micropayment flag.
 */
interface MicroPaymentAllowedRepository {
    /**
     * The allowed flag is resolved from the supplied data, and failures are carried as Outcome.
     */
    fun checkMicroPaymentAllowed(microPaymentAllowedData: MicroPaymentAllowedData): Result2<Boolean, Outcome>
}
