/*
 * Implements SendMoneyRepository by turning each method into one remote request. A URL is read or
 * built from the BankingGateway, the matching SendMoneyApi call is handed to
 * NetworkRequestExecutor.execute, and the Result2 it returns is unwrapped. On success the response
 * envelope's data field becomes the result value. On failure the PolandError is either passed
 * through unchanged or converted to ApiError by PolandErrorMapper: mapServiceError for the two
 * domestic-transaction calls and the account-owner lookup, and mapError for the other ApiError
 * methods. The methods share no mutable state, need no call order and return their Result2
 * directly, without suspending.
 */
package app.sendmoney.api

import com.calnono.one.domain.error.exception.NetworkException
import com.calnono.one.domain.error.exception.ServiceException
import com.calnono.one.domain.error.exception.ServiceNoImplementedException
import com.calnono.one.pl.data.remote.common.dto.CreateDomesticAcceptedTransactionRequest
import com.calnono.one.pl.data.remote.common.dto.CreateDomesticAcceptedTransactionResponseDTO
import com.calnono.one.pl.data.remote.payees.dto.AccountInfoDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.BankDetailsListDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.BankDetailsPostRequestDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.CheckAvailabilityDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.DefinedPayerDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.ExchangeRateListDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.FeeProductDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.FeeProductListRequestDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.FinalFeeDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.InternalBankAccountOwnerDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.PayeeListDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.PayeeTaxDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.StandingOrdersAccountDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.StandingOrdersTransferDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.TransactionListRequestDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.TransactionsDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.TrustCheckRequestDto
import com.calnono.one.pl.data.remote.sendmoney.dto.TrustCheckResponseDto
import com.calnono.one.pl.data.remote.transaction.CancelScheduledTransactionRequestDTO
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import app.errors4.ApiError
import app.errors4.PolandErrorMapper
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import app.network.result.PolandError
import app.core.result.Result2

/**
 * Send-money repository: resolves each endpoint URL, executes the service call and
 * unwraps the response payload, mapping errors to [ApiError] where the contract asks for it.
 */
@AppScope
@ContributesBinding(scope = AppScope::class)
class SendMoneyRepositoryImpl(private val sanServices: NetworkRequestExecutor,
    private val sendMoneyService: SendMoneyApi, private val urlProvider: BankingGateway,
    private val polandErrorMapper: PolandErrorMapper) : SendMoneyRepository {
  /**
   * Submits a domestic transaction through createDomesticTransactionSecondary, posting to the URL
   * from urlProvider.updateStatus. Parameters, deviceTime and appId are forwarded untouched
   * alongside the request body.
   */
  override fun createDomesticAcceptedTransaction(parameters: String,
      deviceTime: String, appId: String,
      request: CreateDomesticAcceptedTransactionRequest):
      Result2<CreateDomesticAcceptedTransactionResponseDTO, ApiError> {
    val url = urlProvider.updateStatus

    // The when is an expression with no else branch, so it only compiles because Success and
    // Failure cover every Result2 case; adding another Result2 subtype would break this and every
    // sibling method until each handles it.
    return when (val result = sanServices.execute(
        sendMoneyService.createDomesticTransactionSecondary(url, parameters,
            deviceTime, appId, request)
    )) {
      is Result2.Success -> Result2.Success(result.value.data)
      is Result2.Failure -> Result2.Failure(polandErrorMapper.mapServiceError(result.error))
    }
  }

  /**
   * Same flow as the method above, but it calls createDomesticTransaction on the URL from
   * urlProvider.exchangeOrders. The arguments and the mapServiceError mapping are identical, so
   * the two methods differ only in endpoint and API method.
   */
  override fun createDomesticAcceptedTransactionWithAuth(parameters: String,
      deviceTime: String, appId: String,
      request: CreateDomesticAcceptedTransactionRequest):
      Result2<CreateDomesticAcceptedTransactionResponseDTO, ApiError> {
    val url = urlProvider.exchangeOrders

    return when (val result = sanServices.execute(
        sendMoneyService.createDomesticTransaction(url, parameters, deviceTime,
            appId, request)
    )) {
      is Result2.Success -> Result2.Success(result.value.data)
      is Result2.Failure -> Result2.Failure(polandErrorMapper.mapServiceError(result.error))
    }
  }

  /**
   * Cancels a scheduled transaction and reports only success, or an ApiError built by mapError.
   */
  override fun cancelScheduledTransaction(
      request: CancelScheduledTransactionRequestDTO
  ): Result2<Unit, ApiError> {
    val url = urlProvider.insurancePremium
    return when (val result = sanServices.execute(
      sendMoneyService.cancelScheduledTransaction(url, request)
    )) {
      is Result2.Success -> {
        // The response payload is read but not needed by callers.
        result.value.data
        // Callers get Unit, so a change to the response DTO's shape cannot leak through this
        // method's signature.
        Result2.Success(Unit)
      }
      is Result2.Failure -> Result2.Failure(polandErrorMapper.mapError(result.error))
    }
  }

  @Throws(com.calnono.one.domain.error.exception.IllegalStateException::class,
      NetworkException::class, ServiceException::class, ServiceNoImplementedException::class)
  /**
   * Fetches the final fee for an operation. The URL is built from accountNo alone, while
   * serviceIds, channelId, amount and currency are passed as separate API arguments, all as
   * strings with no parsing or validation here.
   */
  override fun getFinalFee(accountNo: String, serviceIds: String, channelId: String,
      operationAmount: String,
      operationCurrency: String): Result2<FinalFeeDTO, PolandError> {
    val url = urlProvider.getRecurringByAccount(accountNo)

    return when (val result = sanServices.execute(
        sendMoneyService.fetchFinalFee(url, serviceIds, channelId, operationAmount,
            operationCurrency)
    )) {
      is Result2.Success -> Result2.Success(result.value.data)
      is Result2.Failure -> Result2.Failure(result.error)
    }
  }

  /**
   * Looks up the owner of an internal account. Both accountNo and branchId go into the URL, and
   * the API call carries no other arguments.
   */
  override fun getInternalBankAccountOwner(accountNo: String,
      branchId: String): Result2<InternalBankAccountOwnerDTO, ApiError> {
    val url = urlProvider.getBranchAccountDetail(accountNo, branchId)

    return when (val result = sanServices.execute(
        sendMoneyService.fetchBankAccountOwner(url)
    )) {
      is Result2.Success -> Result2.Success(result.value.data)
      is Result2.Failure -> Result2.Failure(polandErrorMapper.mapServiceError(result.error))
    }
  }

  /**
   * Returns the bank details list for accountNo, with the URL built from that account number;
   * failures keep their PolandError form.
   */
  override fun getBankDetails(accountNo: String): Result2<BankDetailsListDTO, PolandError> {
    val url = urlProvider.getStandingOrderByAccount(accountNo)

    return when (val result = sanServices.execute(
        sendMoneyService.fetchBankDetails(url)
    )) {
      is Result2.Success -> Result2.Success(result.value.data)
      is Result2.Failure -> Result2.Failure(result.error)
    }
  }

  /**
   * The success data is already a list and is returned as is, so an empty list from the service
   * counts as a success, not a failure.
   */
  override fun getStandingOrdersTransfers(
      accountNo: String
  ): Result2<List<StandingOrdersTransferDTO>, ApiError> {
    val url = urlProvider.getAccountStatus(accountNo)

    return when (val result = sanServices.execute(
        sendMoneyService.fetchStandingOrdersTransfers(url)
    )) {
      is Result2.Success -> Result2.Success(result.value.data)
      is Result2.Failure -> Result2.Failure(polandErrorMapper.mapError(result.error))
    }
  }

  /**
   * The filtered URL builder receives fixed literal arguments after accountNo. For accountNo "123"
   * the call is getTransactionListFiltered("123", "3", "1"), so callers cannot vary those two
   * values.
   */
  override fun getAccountInfoList(accountNo: String): Result2<List<AccountInfoDTO>, ApiError> {
    val url = urlProvider.getTransactionListFiltered(accountNo, "3", "1")

    return when (val result = sanServices.execute(
        sendMoneyService.fetchAccountInfos(url)
    )) {
      is Result2.Success -> Result2.Success(result.value.data)
      is Result2.Failure -> Result2.Failure(polandErrorMapper.mapError(result.error))
    }
  }

  /**
   * Fetches one transaction by date and numeric id, both embedded in the URL; failures keep their
   * PolandError form.
   */
  override fun getTransaction(date: String,
      id: Long): Result2<TransactionsDTO, PolandError> {
    val url = urlProvider.getAccountEventByDate(date, id)

    return when (val result = sanServices.execute(
        sendMoneyService.fetchTransactions(url)
    )) {
      is Result2.Success -> Result2.Success(result.value.data)
      is Result2.Failure -> Result2.Failure(result.error)
    }
  }

  /**
   * Takes no input, so every call issues the same request to the URL read from the paymentHistory
   * property.
   */
  override fun getPayeeTaxes(): Result2<List<PayeeTaxDTO>, PolandError> {
    val url = urlProvider.paymentHistory

    return when (val result = sanServices.execute(
        sendMoneyService.fetchPayeeTaxes(url)
    )) {
      is Result2.Success -> Result2.Success(result.value.data)
      is Result2.Failure -> Result2.Failure(result.error)
    }
  }

  /**
   * The request DTO is flattened by toQueryMap and sent as query parameters rather than as a body,
   * so any field added to the DTO only reaches the service if toQueryMap includes it.
   */
  override fun getTransactionList(request: TransactionListRequestDTO):
      Result2<List<TransactionsDTO>, ApiError> {
    val url = urlProvider.receiptHistory

    return when (val result = sanServices.execute(
      sendMoneyService.fetchTransactionsWithQuery(url, request.toQueryMap())
    )) {
      is Result2.Success -> Result2.Success(result.value.data)
      is Result2.Failure -> Result2.Failure(polandErrorMapper.mapError(result.error))
    }
  }

  /**
   * Posts the request body and returns the bank details list the service sends back, leaving
   * failures as PolandError.
   */
  override fun postBankDetails(request: BankDetailsPostRequestDTO):
      Result2<BankDetailsListDTO, PolandError> {
    val url = urlProvider.xferDetail

    return when (val result = sanServices.execute(
      sendMoneyService.postBankDetails(url, request)
    )) {
      is Result2.Success -> Result2.Success(result.value.data)
      is Result2.Failure -> Result2.Failure(result.error)
    }
  }

  /**
   * Fetches the exchange rate list from a URL that takes no arguments; errors stay as PolandError.
   */
  override fun getExchangeRates(): Result2<ExchangeRateListDTO, PolandError> {
        val url = urlProvider.transferStatus

        return when (val result = sanServices.execute(
            sendMoneyService.fetchExchangeRates(url)
        )) {
          is Result2.Success -> Result2.Success(result.value.data)
          is Result2.Failure -> Result2.Failure(result.error)
        }
      }

  /**
   * Three methods share fetchTransactionsList and differ only in how the URL is built from
   * recCount. This one uses getRecordCountSummary, and recCount stays a string end to end, with no
   * numeric check here.
   */
  override fun getLastTransactions(recCount: String): Result2<List<TransactionsDTO>, ApiError> {
        val url = urlProvider.getRecordCountSummary(recCount)

        return when (val result = sanServices.execute(
            sendMoneyService.fetchTransactionsList(url)
        )) {
          is Result2.Success -> Result2.Success(result.value.data)
          is Result2.Failure -> Result2.Failure(polandErrorMapper.mapError(result.error))
        }
      }

  /**
   * Lists standing-order accounts from a URL that takes no arguments, mapping failures with
   * mapError.
   */
  override fun getStandingOrdersAccounts(): Result2<List<StandingOrdersAccountDTO>, ApiError> {
        val url = urlProvider.orderStatus

        return when (val result = sanServices.execute(
            sendMoneyService.fetchStandingOrdersAccounts(url)
        )) {
          is Result2.Success -> Result2.Success(result.value.data)
          is Result2.Failure -> Result2.Failure(polandErrorMapper.mapError(result.error))
        }
      }

  /**
   * forceRefresh is forwarded to fetchDefinedPayers unchanged. This class keeps no cache of its
   * own, so any refresh effect depends on that API call.
   */
  override fun getDefinedPayers(
      forceRefresh: Boolean
  ): Result2<List<DefinedPayerDTO>, PolandError> {
    val url = urlProvider.accountProducts

    return when (val result = sanServices.execute(
      sendMoneyService.fetchDefinedPayers(url, forceRefresh)
    )) {
      is Result2.Success -> Result2.Success(result.value.data)
      is Result2.Failure -> Result2.Failure(result.error)
    }
  }

  /**
   * Sends the trust-check request body and returns the service's verdict DTO, mapping failures
   * with mapError.
   */
  override fun checkTrust(request: TrustCheckRequestDto):
      Result2<TrustCheckResponseDto, ApiError> {
    val url = urlProvider.offerHistory

    return when (val result = sanServices.execute(
        sendMoneyService.checkTrust(url, request)
    )) {
      is Result2.Success -> Result2.Success(result.value.data)
      is Result2.Failure -> Result2.Failure(polandErrorMapper.mapError(result.error))
    }
  }

  /**
   * The types argument is passed through as one string, not split or checked here.
   */
  override fun getAccountPayees(types: String): Result2<PayeeListDTO, PolandError> {
    val url = urlProvider.zoneDetail

    return when (val result = sanServices.execute(
        sendMoneyService.fetchPayeeList(url, types)
    )) {
      // The service returns a bare list of payees, wrapped here into the DTO.
      is Result2.Success -> Result2.Success(PayeeListDTO(result.value.data))
      is Result2.Failure -> Result2.Failure(result.error)
    }
  }

  /**
   * Same shape as getLastTransactions, but the URL comes from getOfferSummary(recCount).
   */
  override fun getPendingTransactions(recCount: String): Result2<List<TransactionsDTO>, ApiError> {
        val url = urlProvider.getOfferSummary(recCount)

        return when (val result = sanServices.execute(
            sendMoneyService.fetchTransactionsList(url)
        )) {
          is Result2.Success -> Result2.Success(result.value.data)
          is Result2.Failure -> Result2.Failure(polandErrorMapper.mapError(result.error))
        }
      }

  /**
   * Returns an Array rather than a List, so callers comparing results need contentEquals instead
   * of ==.
   */
  override fun getFeeProducts(
      request: FeeProductListRequestDTO
  ): Result2<Array<FeeProductDTO>, PolandError> {
    val url = urlProvider.fundRisk

    return when (val result = sanServices.execute(
        sendMoneyService.fetchFeeProducts(url, request)
    )) {
      is Result2.Success -> Result2.Success(result.value.data)
      is Result2.Failure -> Result2.Failure(result.error)
    }
  }

  /**
   * The third fetchTransactionsList caller, with the URL built by getDepositMovements(recCount).
   */
  override fun getTransactionsHistory(recCount: String): Result2<List<TransactionsDTO>, ApiError> {
        val url = urlProvider.getDepositMovements(recCount)

        return when (val result = sanServices.execute(
            sendMoneyService.fetchTransactionsList(url)
        )) {
          is Result2.Success -> Result2.Success(result.value.data)
          is Result2.Failure -> Result2.Failure(polandErrorMapper.mapError(result.error))
        }
      }

  /**
   * Both iban and amount go into the URL, and amount is also passed to checkAvailability as its
   * own argument, so a change to amount formatting affects both places. hasSplitPayment is passed
   * by name as a separate argument.
   */
  override fun checkTransactionAvailability(
      iban: String, amount: String,
      hasSplitPayment: Boolean
  ): Result2<CheckAvailabilityDTO, PolandError> {
        val url = urlProvider.getIbanAmountCheck(iban, amount)

        return when (val result = sanServices.execute(
            sendMoneyService.checkAvailability(
                url,
                amount,
                hasSplitPayment = hasSplitPayment
            )
        )) {
          is Result2.Success -> Result2.Success(result.value.data)
          is Result2.Failure -> Result2.Failure(result.error)
        }
      }

}
