/*
 * Builds the two request bodies for accepting a split payment from one
 * SplitMobileAuthorizationDataModel: a domestic accepted-transaction request and a split-accept
 * request. Both copy amounts and debit and credit account data, pick a transaction-type code from
 * one of two fixed names, and map the TransferType to a transfer-type code. Both format the
 * execution date as YYYYMMDD through the injected TimeManager. The domestic request picks its type
 * from the trusted flag and uses a fixed sign mode, while the accept request drives both from
 * scaSkipped. Neither method keeps state between calls.
 */
package app.mapping2

import alias.mapper.toDto
import app.sendmoney.models.SplitMobileAuthorizationDataModel
import app.sendmoney.models.SplitPaymentBankAccountModel
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.data.remote.common.dto.AmountDataDTO
import com.calnono.one.pl.data.remote.common.dto.CreateDomesticAcceptedTransactionRequest
import com.calnono.one.pl.data.remote.common.dto.CreditAccountDataDTO
import com.calnono.one.pl.data.remote.common.dto.CustomerAddressDataRequestDTO
import com.calnono.one.pl.data.remote.common.dto.DebitAccountDataDTO
import com.calnono.one.pl.data.remote.common.dto.SignDataDTO
import com.calnono.one.pl.data.remote.common.dto.TransferTypeDTO
import com.calnono.one.pl.data.remote.common.dto.TypeTransactionDTO
import com.calnono.one.pl.data.remote.solteno.dto.SplitAcceptRequestDto
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAccountDTO
import com.calnono.one.pl.domain.extensions.formatDateOrNull
import com.calnono.one.pl.sendmoney.domain.enum_.TransferType

class SplitPaymentRequestMapper(private val timeManager: TimeManager) {

    /**
     * Only number, name, sequenceNumber and accountType reach the DTO; the other fields of the
     * account model are dropped here.
     */
    private fun SplitPaymentBankAccountModel.toTransferAccountDto() =
        TransferAccountDTO(
            number = number,
            name = name,
            sequenceNumber = sequenceNumber,
            accountType = accountType
        )

    fun createDomesticRequest(request: SplitMobileAuthorizationDataModel): CreateDomesticAcceptedTransactionRequest {
        // The customer address carries only the fixed split uid and no address data from the
        // request.
        val customerAddress = CustomerAddressDataRequestDTO(
            customerAddressUid = DEFAULT_CUSTOMER_ADDRESS_UID
        )

        // Debit and credit amounts are mapped separately, so differing currencies on the two sides
        // pass through unchanged.
        val debitAmountData = AmountDataDTO(
            currencyCode = request.debitAmountData.currency.code,
            value = request.debitAmountData.value
        )
        val creditAmountData = AmountDataDTO(
            currencyCode = request.creditAmountData.currency.code,
            value = request.creditAmountData.value
        )

        val debitAccountData = DebitAccountDataDTO(
            number = request.debitAccountData.number,
            name = request.debitAccountData.name,
            sequenceNumber = request.debitAccountData.sequenceNumber,
            accountType = request.debitAccountData.accountType
        )

        val creditAccountData = CreditAccountDataDTO(
            number = request.creditAccountData.number,
            name = request.creditAccountData.name,
            sequenceNumber = request.creditAccountData.sequenceNumber,
            accountType = request.creditAccountData.accountType
        )

        // Sign mode is always 2048 in this request, whatever trusted or scaSkipped hold.
        val signData = SignDataDTO(2048, null)

        // A trusted request takes the defined-account name and any other takes the mobile name; if
        // fromName finds no entry, the safe call leaves accountType null.
        val transactionType = if (request.trusted) {
            TypeTransactionDTO.fromName(DEFAULT_TRUSTED)?.code
        } else {
            TypeTransactionDTO.fromName(DEFAULT_UNTRUSTED)?.code
        }

        // Elixir, ExpressElixir and BlueCash map to their matching names; any other TransferType
        // falls back to INTERNAL.
        val transferType = when (request.transferType) {
            TransferType.Elixir -> TransferTypeDTO.fromName("ELIXIR")?.code
            TransferType.ExpressElixir -> TransferTypeDTO.fromName("EXPRESS_ELIXIR")?.code
            TransferType.BlueCash -> TransferTypeDTO.fromName("BLUECASH")?.code
            else -> TransferTypeDTO.fromName("INTERNAL")?.code
        }

        return CreateDomesticAcceptedTransactionRequest(
            debitAccountData = debitAccountData,
            creditAccountData = creditAccountData,
            debitAmountData = debitAmountData,
            creditAmountData = creditAmountData,
            customerAddressDataRequestDTO = customerAddress,
            title = request.title,
            typeTransfer = transferType,
            accountType = transactionType,
            signData = signData,
            executionDate = timeManager.formatDateOrNull(
                date = request.date,
                format = TimeManager.TimeFormat.YYYYMMDD
            )
        )
    }

    fun toSplitAcceptRequest(model: SplitMobileAuthorizationDataModel): SplitAcceptRequestDto {
        // Amounts go through the shared toDto extension, while accounts use the private
        // toTransferAccountDto above.
        val debitAmountData = model.debitAmountData.toDto()
        val creditAmountData = model.creditAmountData.toDto()
        val debitAccountData = model.debitAccountData.toTransferAccountDto()
        val creditAccountData = model.creditAccountData.toTransferAccountDto()
        val title = model.title

        // Here scaSkipped, not trusted, chooses the name: a skipped SCA step selects the
        // defined-account transaction type.
        val transactionType = if (model.scaSkipped) {
            TypeTransactionDTO.fromName(DEFAULT_TRUSTED)?.code
        } else {
            TypeTransactionDTO.fromName(DEFAULT_UNTRUSTED)?.code
        }

        val transferType = when (model.transferType) {
            TransferType.Elixir -> TransferTypeDTO.fromName("ELIXIR")?.code
            TransferType.ExpressElixir -> TransferTypeDTO.fromName("EXPRESS_ELIXIR")?.code
            TransferType.BlueCash -> TransferTypeDTO.fromName("BLUECASH")?.code
            else -> TransferTypeDTO.fromName("INTERNAL")?.code
        }

        // scaSkipped false gives sign mode 2048 and true gives 1, so the type and sign mode always
        // follow the same flag.
        val signData = SignDataDTO(signMode = if (!model.scaSkipped) 2048 else 1)

        return SplitAcceptRequestDto(
            debitAmountData = debitAmountData,
            creditAmountData = creditAmountData,
            debitAccountData = debitAccountData,
            creditAccountData = creditAccountData,
            title = title,
            transactionType = transactionType,
            transferType = transferType,
            executionDate = timeManager.formatDateOrNull(
                date = model.date,
                format = TimeManager.TimeFormat.YYYYMMDD
            ),
            signData = signData,
        )
    }

    companion object {
        /**
         * Fixed uid sent as the only customer address field of the domestic request.
         */
        private const val DEFAULT_CUSTOMER_ADDRESS_UID = "split"
        /**
         * Transaction-type names looked up through TypeTransactionDTO.fromName; only their codes
         * go into the requests.
         */
        private const val DEFAULT_TRUSTED = "ONEAPP_SPLIT_PAYMENT_TO_DEFINED_ACCOUNT_TRANSACTION"
        private const val DEFAULT_UNTRUSTED = "ONEAPP_SPLIT_PAYMENT_MOBILE_TRANSACTION"
    }
}
