/*
 * Converts between valsarex domain data and the remote DTOs in both directions. Outgoing payment,
 * shop-validation and authorization requests become DTOs, and an incoming shop description becomes
 * domain data. Each of the five public functions is a thin entry point that hands off to a private
 * extension function, which calls smaller mappers for nested accounts, amounts and customers. The
 * functions only copy fields and share no state, so they can be called in any order. A payment is
 * mapped two ways, into a CreatePaymentDTO or a SignedDomesticTransactionDTO, depending on which
 * remote call the repository makes.
 */
package app.valsarex.data

import com.calnono.one.pl.data.remote.valsarex.dto.BankAccountDTO
import com.calnono.one.pl.data.remote.valsarex.dto.CreatePaymentDTO
import com.calnono.one.pl.data.remote.valsarex.dto.CreditAccountDTO
import com.calnono.one.pl.data.remote.valsarex.dto.CreditAmountDTO
import com.calnono.one.pl.data.remote.valsarex.dto.CustomerDTO
import com.calnono.one.pl.data.remote.valsarex.dto.DebitAccountDTO
import com.calnono.one.pl.data.remote.valsarex.dto.DebitAmountDTO
import com.calnono.one.pl.data.remote.valsarex.dto.ShopInfoDTO
import com.calnono.one.pl.data.remote.valsarex.dto.ValidateShopRequestDTO
import com.calnono.one.pl.data.remote.oap.dto.OAPNotifyDeviceAmountDTO
import com.calnono.one.pl.data.remote.oap.dto.OapRequestAuthorizationIdDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.SignedDomesticTransactionDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransactionSignatureDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransactionType
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAccountDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAmountDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferType
import com.calnono.pl.valsarex.domain.data.AuthorizedPaymentData
import com.calnono.pl.valsarex.domain.data.BankAccountData
import com.calnono.pl.valsarex.domain.data.CreatePaymentData
import com.calnono.pl.valsarex.domain.data.CreditAccountData
import com.calnono.pl.valsarex.domain.data.CreditAmountData
import com.calnono.pl.valsarex.domain.data.CustomerData
import com.calnono.pl.valsarex.domain.data.DebitAccountData
import com.calnono.pl.valsarex.domain.data.DebitAmountData
import com.calnono.pl.valsarex.domain.data.ShopInfoData
import com.calnono.pl.valsarex.domain.data.ValidateShopRequestData
import java.math.BigDecimal

/**
 * The repository's sendPayment uses this form, while its createPayment uses the signed-transaction
 * form from toSignedTransactionDTO instead.
 */
fun toCreatePaymentDTO(createPaymentData: CreatePaymentData): CreatePaymentDTO = createPaymentData.mapCreatePayment()

fun toValidateShopRequestDTO(validateShopRequestData: ValidateShopRequestData): ValidateShopRequestDTO =
    validateShopRequestData.mapValidateShopRequest()

fun toSignedTransactionDTO(createPaymentData: CreatePaymentData): SignedDomesticTransactionDTO = createPaymentData.mapSignedTransaction()

fun toOapRequestDTO(authorizedPaymentData: AuthorizedPaymentData): OapRequestAuthorizationIdDTO =
    authorizedPaymentData.mapOapRequest()

fun toShopInfoData(shopInfoDTO: ShopInfoDTO): ShopInfoData =
    shopInfoDTO.mapShopInfo()

/**
 * Builds the request from the four nested mappers below, and copies every other field unchanged
 * under the same name.
 */
private fun CreatePaymentData.mapCreatePayment() = CreatePaymentDTO(
    blockFundsFlag = blockFundsFlag,
    creditAccount = creditAccountData.mapCreditAccount(),
    creditAmount = creditAmountData.mapCreditAmount(),
    debitAccount = debitAccountData.mapDebitAccount(),
    debitAmount = debitAmountData.mapDebitAmount(),
    securityLevel = securityLevel,
    shopId = shopId,
    title = title,
    transferType = transferType,
    type = type,
    userId = userId,
    valueDate = valueDate,
    ownerId = ownerId
)

/**
 * The domain accountNo is sent under the DTO name accountNumber, and the other three fields keep
 * their names.
 */
private fun CreditAccountData.mapCreditAccount() = CreditAccountDTO(
    accountNumber = accountNo,
    accountSequenceNumber = accountSequenceNumber,
    accountType = accountType,
    accountName = accountName
)

private fun CreditAmountData.mapCreditAmount() = CreditAmountDTO(
    value = currency
)

/**
 * Only the sequence number and type identify the debit account in this request, and no account
 * number is sent.
 */
private fun DebitAccountData.mapDebitAccount() = DebitAccountDTO(
    accountSequenceNumber = accountSequenceNumber,
    accountType = accountType
)

/**
 * Carries the amount alone, without a currency.
 */
private fun DebitAmountData.mapDebitAmount() = DebitAmountDTO(
    value = amount
)

private fun ValidateShopRequestData.mapValidateShopRequest() = ValidateShopRequestDTO(
    shopTrnId = shopTrnId,
    shopSign = shopSign,
    trnAmount = trnAmount,
    shopId = loginId,
    shopReturnUrl = shopReturnUrl,
    trnType = trnType
)

/**
 * The value and currency code are nested into a separate device-amount object, and all other
 * fields are copied one to one.
 */
private fun AuthorizedPaymentData.mapOapRequest() = OapRequestAuthorizationIdDTO(
    userId = userId,
    notificationSchemaId = notificationSchemaId,
    language = language,
    notificationVariables = notificationVariables,
    challenge = challenge,
    challengeType = challengeType,
    deviceAmount = OAPNotifyDeviceAmountDTO(
        amount = value,
        currency = currencyCode
    )
)

/**
 * Builds the numeric codes through the BigDecimal constructor, so a value that constructor rejects
 * makes the whole toShopInfoData call throw instead of returning partial data. The nested customer
 * is mapped here too.
 */
private fun BankAccountDTO.mapBankAccount() = BankAccountData(
    accountNo = accountNo,
    branchNo = BigDecimal(branchNo),
    branchName = branchName,
    type = BigDecimal(type),
    code = BigDecimal(code),
    currency = currency,
    currencyCode = currencyCode,
    customer = customer.mapCustomer()
)

private fun CustomerDTO.mapCustomer() = CustomerData(
    name = name,
    street = street,
    city = city
)

/**
 * Maps each bank account and copies the results into a new ArrayList, so an empty account list
 * from the server gives an empty mutable list.
 */
private fun ShopInfoDTO.mapShopInfo() = ShopInfoData(
    id = BigDecimal(id),
    customerName = customerName,
    shortName = shortName,
    status = status,
    trnType = BigDecimal(trnType),
    options = BigDecimal(options),
    bankAccounts = ArrayList(bankAccounts.map { it.mapBankAccount() })
)

/**
 * The type, transferType and logoId are fixed for every valsarex transfer. The signature carries
 * only securityLevel, with its second field null. The transferred amount comes from the debit
 * side.
 */
private fun CreatePaymentData.mapSignedTransaction(): SignedDomesticTransactionDTO {
    return SignedDomesticTransactionDTO(
        amount = TransferAmountDTO(debitAmountData.amount),
        debitAccount = debitAccountData.mapDebitTransferAccount(),
        creditAccount = creditAccountData.mapCreditTransferAccount(),
        creditAmount = creditAmountData.mapCreditTransferAmount(),
        title = title,
        type = TransactionType.ONEAPP_VALSAREX_TRANSACTION,
        signature = TransactionSignatureDTO(securityLevel, null),
        valueDate = valueDate,
        transferType = TransferType.INTERNAL,
        shopId = shopId,
        logoId = "TRN_NO_SIDE",
        blockFunds = blockFundsFlag,
        ownerId = ownerId
    )
}

/**
 * Unlike the debit side, the credit transfer account also carries the account name.
 */
private fun CreditAccountData.mapCreditTransferAccount(): TransferAccountDTO {
    return TransferAccountDTO(
        number = accountNo,
        type = accountType,
        sequenceNumber = accountSequenceNumber,
        name = accountName
    )
}

/**
 * Reads accountNumber, whereas the credit side reads accountNo, and passes no name.
 */
private fun DebitAccountData.mapDebitTransferAccount(): TransferAccountDTO {
    return TransferAccountDTO(
        number = accountNumber,
        type = accountType,
        sequenceNumber = accountSequenceNumber
    )
}

/**
 * The credit side carries only the currency, with a value of zero, because mapSignedTransaction
 * takes the sum from the debit amount.
 */
private fun CreditAmountData.mapCreditTransferAmount(): TransferAmountDTO {
    return TransferAmountDTO(
        value = BigDecimal.ZERO,
        currency = currency
    )
}
