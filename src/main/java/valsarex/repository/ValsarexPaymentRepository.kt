/*
 * Declares payment operations: authorizing and confirming a payment, listing accounts for a
 * transaction type, creating and sending a payment and validating a shop. Each call returns
 * Result2 with Outcome as its second type; create and send carry Unit as the first.
 */
package valsarex.repository

import app.agreement.Outcome
import app.core.result.Result2
import com.calnono.pl.valsarex.domain.data.AuthorizedPaymentData
import com.calnono.pl.valsarex.domain.data.AuthorizedPaymentResponse
import com.calnono.pl.valsarex.domain.data.CreatePaymentData
import com.calnono.pl.valsarex.domain.data.ValsarexAccountModel
import com.calnono.pl.valsarex.domain.data.ShopInfoData
import com.calnono.pl.valsarex.domain.data.ValidateShopRequestData

/**
 * Provides access to the Valsarex payment data.
 */
interface ValsarexPaymentRepository {
    fun authorizePayment(
        authorizedPaymentData: AuthorizedPaymentData
    ): Result2<AuthorizedPaymentResponse, Outcome>
    /**
     * Takes the same input and returns the same response type as authorizePayment.
     */
    fun confirmAuthorizedPayment(
        authorizedPaymentData: AuthorizedPaymentData
    ): Result2<AuthorizedPaymentResponse, Outcome>
    fun getValsarexAccounts(transactionType: Int): Result2<List<ValsarexAccountModel>, Outcome>
    fun createPayment(createPaymentData: CreatePaymentData): Result2<Unit, Outcome>
    fun sendPayment(createPaymentData: CreatePaymentData): Result2<Unit, Outcome>
    fun validateShop(validateShopRequestData: ValidateShopRequestData): Result2<ShopInfoData, Outcome>
}
