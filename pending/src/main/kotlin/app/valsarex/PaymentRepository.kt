/*
 * Declares the payment operations that callers use without touching the network layer: obtaining
 * an OAP authorization id in two variants, validating a shop, listing transaction accounts by
 * type, checking whether micro payments are allowed, executing a signed domestic transaction and
 * creating a payment. Every method returns a Result2 that holds either the payload or a
 * ServiceError, so failures arrive as values to branch on.
 */
package app.valsarex

import app.core.result.Result2
import com.calnono.one.pl.data.remote.valsarex.dto.CreatePaymentDTO
import com.calnono.one.pl.data.remote.valsarex.dto.MicroPaymentAllowedDTO
import com.calnono.one.pl.data.remote.valsarex.dto.ShopInfoResponseDTO
import com.calnono.one.pl.data.remote.valsarex.dto.ValidateShopRequestDTO
import com.calnono.one.pl.data.remote.oap.dto.OapAuthorizationIdDTO
import com.calnono.one.pl.data.remote.oap.dto.OapRequestAuthorizationIdDTO
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandForTransactionAccountDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.DomesticTransactionResponseDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.SignedDomesticTransactionDTO
import error.mapping.ServiceError

interface PaymentRepository {
    fun getOapAuthorizationId(oapRequestAuthorizationIdDTO: OapRequestAuthorizationIdDTO): Result2<OapAuthorizationIdDTO, ServiceError>
    fun getOapAuthorizationIdBeforeLogin(oapRequestAuthorizationIdDTO: OapRequestAuthorizationIdDTO): Result2<OapAuthorizationIdDTO, ServiceError>
    fun validateShop(shopId: String, validateRequest: ValidateShopRequestDTO): Result2<ShopInfoResponseDTO, ServiceError>
    fun getPolandTransactionAccounts(transactionType: Int): Result2<List<PolandForTransactionAccountDTO>, ServiceError>
    /**
     * Yields only the allowed flag, not the whole response.
     */
    fun isMicroPaymentAllowed(request: MicroPaymentAllowedDTO): Result2<Boolean, ServiceError>
    /**
     * The implementation forwards parameters, deviceTime and appId unchanged, so any formatting of
     * them is up to the caller.
     */
    fun executeDomesticTransaction(
        parameters: String,
        deviceTime: String,
        appId: String,
        transactionData: SignedDomesticTransactionDTO,
    ): Result2<DomesticTransactionResponseDTO, ServiceError>

    /**
     * Success carries Unit, so a caller learns only whether the call worked and, if not, the
     * ServiceError.
     */
    fun createPayment(
        request: CreatePaymentDTO,
        parameters: String,
        appId: String,
        time: String,
    ): Result2<Unit, ServiceError>
}
