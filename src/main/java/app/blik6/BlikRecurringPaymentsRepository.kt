/*
 * Wraps the BLIK recurring-payment and transaction endpoints in calls that return Result2. Each
 * method takes a URL from webServicesUrlProvider, builds a Retrofit Call on one of the two
 * RecurringPaymentsService instances and runs it through sanServices.execute. Success payloads
 * come from optData. Failures are mapped to BlikBtsError, except in getBlikTransactions, which
 * maps them to BlikErrorDto.
 */
package app.blik6

import app.core.result.Result2
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import blik4.BlikBtsError
import blik4.BlikBtsErrorMapper
import blik4.BlikErrorMapper
import com.calnono.one.pl.data.remote.blik.dto.BlikErrorDto
import com.calnono.one.pl.data.remote.blik.dto.transactions.BlikTransactionDto
import com.calnono.one.pl.data.remote.blik.recurringpayments.dto.ChangeRecurringPaymentAliasNameRequestDto
import com.calnono.one.pl.data.remote.blik.recurringpayments.dto.GetRecurringPaymentHistoryRequestDto
import com.calnono.one.pl.data.remote.blik.recurringpayments.dto.RecurringPaymentAliasesDto
import com.calnono.one.pl.data.remote.blik.recurringpayments.dto.RecurringPaymentHistoryTransactionDto
import com.calnono.one.pl.data.remote.blik.recurringpayments.dto.UnregisterRecurringPaymentAliasRequestDto

/**
 * blikRecurringPaymentsService serves the alias-list and transaction calls;
 * recurringPaymentsService serves the rename, history and unregister calls.
 */
class BlikRecurringPaymentsRepository(private val sanServices: NetworkRequestExecutor,
                                      private val webServicesUrlProvider: BankingGateway,
                                      private val blikRecurringPaymentsService: RecurringPaymentsService,
                                      private val blikErrorMapper: BlikErrorMapper,
                                      private val recurringPaymentsService: RecurringPaymentsService,
                                      private val blikBtsErrorMapper: BlikBtsErrorMapper) {

  /**
   * The request DTO is sent as the POST body, and the URL comes from getAccountLimits.
   */
  fun changeRecurringPaymentAliasName(changeRecurringPaymentAliasNameRequestDto: ChangeRecurringPaymentAliasNameRequestDto): Result2<Unit, BlikBtsError> =
    when (val result = sanServices.execute(
      recurringPaymentsService.changeRecurringPaymentAliasName(url = webServicesUrlProvider.getAccountLimits(),
        changeRecurringPaymentAliasNameRequestDto))) {
      is Result2.Success -> {
        result.data.optData
        // Any success yields Success(Unit), so only the failure side carries detail.
        Result2.Success(Unit)
      }
      is Result2.Failure -> Result2.Failure(blikBtsErrorMapper.map(result.error))
    }

  /**
   * A success whose optData is null throws NullPointerException at !! rather than returning a
   * Failure; history and transactions behave the same way.
   */
  fun getRecurringPaymentAliases(): Result2<RecurringPaymentAliasesDto, BlikBtsError> =
    when (val result = sanServices.execute(
      blikRecurringPaymentsService.getRecurringPaymentAliases(url = webServicesUrlProvider.getDepositList()))) {
      is Result2.Success -> Result2.Success(result.data.optData!!)
      is Result2.Failure -> Result2.Failure(blikBtsErrorMapper.map(result.error))
    }

  /**
   * History entries are returned unchanged, as the list the service decoded.
   */
  fun getRecurringPaymentHistory(getRecurringPaymentHistoryRequestDto: GetRecurringPaymentHistoryRequestDto): Result2<List<RecurringPaymentHistoryTransactionDto>, BlikBtsError> {
    val swipeURL = webServicesUrlProvider.getUserActivity()
    return when (val result = sanServices.execute(
      recurringPaymentsService.getRecurringPaymentHistory(url = swipeURL,
        getRecurringPaymentHistoryRequestDto))) {
      is Result2.Success -> Result2.Success(result.data.optData!!)
      is Result2.Failure -> Result2.Failure(blikBtsErrorMapper.map(result.error))
    }
  }

  /**
   * The only method that maps errors with blikErrorMapper.parseError, so its failure type is
   * BlikErrorDto rather than BlikBtsError.
   */
  fun getBlikTransactions(): Result2<List<BlikTransactionDto>, BlikErrorDto> =
    when (val result = sanServices.execute(
      blikRecurringPaymentsService.getBlikTransactions(url = webServicesUrlProvider.getZipHistory()))) {
      is Result2.Success -> Result2.Success(result.data.optData!!)
      is Result2.Failure -> Result2.Failure(blikErrorMapper.parseError(result.error))
    }

  /**
   * Same shape as the rename call: a POST to getQuoteDetail with the DTO as body, where any
   * success becomes Success(Unit).
   */
  fun unregisterRecurringPaymentAlias(unregisterRecurringPaymentAliasRequestDto: UnregisterRecurringPaymentAliasRequestDto): Result2<Unit, BlikBtsError> = when (val result =
      sanServices.execute(
        recurringPaymentsService.unregisterRecurringPaymentAlias(url = webServicesUrlProvider.getQuoteDetail(),
          unregisterRecurringPaymentAliasRequestDto))) {
    is Result2.Success -> {
      result.data.optData
      Result2.Success(Unit)
    }
    is Result2.Failure -> Result2.Failure(blikBtsErrorMapper.map(result.error))
  }
}
