/*
 * Runs phone transfer and domestic transaction requests through the network executor and turns
 * each outcome into a Result2. Every method follows the same path: it asks the banking gateway for
 * a URL, builds the Retrofit call, executes it, then maps success to the payload and failure to a
 * domain error. The four fetch and verify methods share one BTS error mapper. createTransaction
 * uses a separate mapper and discards the response body.
 */
package blik.phonetransfer

import app.common.kotlin.Unit
import app.core.result.Result2
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import app.sendmoney.api.SendMoneyApi2
import blik4.BlikBtsError
import blik4.BlikBtsErrorMapper
import blik4.BlikErrorMapper
import com.calnono.one.pl.data.remote.blik.dto.BlikErrorDto
import com.calnono.one.pl.data.remote.blik.phonetransferv2.dto.DestinationAccountDto
import com.calnono.one.pl.data.remote.blik.phonetransferv2.dto.TransactionLimitsDto
import com.calnono.one.pl.data.remote.blik.phonetransferv2.dto.VerifyContactsDto
import com.calnono.one.pl.data.remote.blik.phonetransferv2.dto.WalletStatusDto
import com.calnono.one.pl.data.remote.common.dto.CreateDomesticAcceptedTransactionRequest

class PhoneTransferRepository(
  private val sanServices: NetworkRequestExecutor,
  private val webServicesUrlProvider: BankingGateway,
  private val phoneTransferService: PhoneTransferApi,
  private val sendMoneyService: SendMoneyApi2,
  private val blikBtsErrorMapper: BlikBtsErrorMapper,
  private val blikErrorMapper: BlikErrorMapper
) {


  fun verifyContacts(dto: VerifyContactsDto): Result2<VerifyContactsDto, BlikBtsError> {
    val url = webServicesUrlProvider.getExtraStatus()
    val response = sanServices.execute(phoneTransferService.verifyContacts(url, dto))
    // A success whose optData is null throws a NullPointerException here through !!, so callers
    // only ever see a success with a non-null payload.
    return when (response) {
      is Result2.Success -> Result2.Success(response.data.optData!!)
      is Result2.Failure -> Result2.Failure(blikBtsErrorMapper.map(response.error))
    }
  }

  fun fetchDestinationAccount(msisdn: String): Result2<DestinationAccountDto, BlikBtsError> {
    // The msisdn reaches the request through the gateway-built URL, not as a query or body field.
    val url = webServicesUrlProvider.getMobileLinkStatus(msisdn)
    val response = sanServices.execute(phoneTransferService.fetchDestinationAccount(url))
    return when (response) {
      is Result2.Success -> Result2.Success(response.data.optData!!)
      is Result2.Failure -> Result2.Failure(blikBtsErrorMapper.map(response.error))
    }
  }

  fun fetchTransactionLimits(): Result2<TransactionLimitsDto, BlikBtsError> {
    val url = webServicesUrlProvider.getTransactionLimits()
    val response = sanServices.execute(phoneTransferService.fetchTransactionLimits(url))
    return when (response) {
      is Result2.Success -> Result2.Success(response.data.optData!!)
      is Result2.Failure -> Result2.Failure(blikBtsErrorMapper.map(response.error))
    }
  }

  fun fetchWalletStatus(isKid: Boolean): Result2<WalletStatusDto, BlikBtsError> {
    val url = webServicesUrlProvider.getTransferLimits()
    val response = sanServices.execute(phoneTransferService.fetchWalletStatus(url, isKid))
    return when (response) {
      is Result2.Success -> Result2.Success(response.data.optData!!)
      is Result2.Failure -> Result2.Failure(blikBtsErrorMapper.map(response.error))
    }
  }

  fun createTransaction(
    parameters: String,
    deviceTime: String,
    appId: String,
    dto: CreateDomesticAcceptedTransactionRequest
  ): Result2<Unit, BlikErrorDto> {
    // The parameters, deviceTime and appId strings are passed to createDomesticTransaction in this
    // order, followed by the request body.
    val url = webServicesUrlProvider.getExchangeOrders()
    val response = sanServices.execute(
      sendMoneyService.createDomesticTransaction(
        url,
        parameters,
        deviceTime,
        appId, dto
      )
    )
    // Only success or failure matters here: any success body is replaced with Unit, and failures
    // are parsed into BlikErrorDto instead of BlikBtsError.
    return when (response) {
      is Result2.Success -> Result2.Success(Unit)
      is Result2.Failure -> Result2.Failure(blikErrorMapper.parseError(response.error))
    }
  }
}
