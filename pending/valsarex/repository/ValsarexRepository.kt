/*
 * Declares three non-suspending calls, for payment-method agreements, an eligibility check and
 * card agreements, each returning Result2 paired with Outcome.
 */
package valsarex.repository

import app.agreement.AcceptedAutopayAgreement as AutopayAgreement
import app.agreement.EligibilityRequest
import app.agreement.ValsarexAgreement
import app.agreement.Outcome
import app.core.result.Result2

/**
 * Provides access to the Valsarex data.
 */
interface ValsarexRepository {
    fun getPaymentMethods(): Result2<List<AutopayAgreement>, Outcome>
    fun checkEligibility(checkEligibilityRequest: EligibilityRequest): Result2<Boolean, Outcome>
    fun getCards(): Result2<List<ValsarexAgreement>, Outcome>
}
