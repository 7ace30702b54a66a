/*
 * Implements the Polish transfer port. It reads accounts, the top-up account number and payees
 * from remote sources or session state, and takes a transfer through a challenge, an authorization
 * and a confirmation. getScaScenario turns a transaction into a domestic request and asks for a
 * challenge. It then either skips strong authentication or requests an authorization id.
 * confirmIxteFen gets device parameters for a key built from the mapped request and the user name,
 * then confirms the transfer. Each step turns remote failures into the port's own error types, and
 * getPayees reads and writes a payee cache kept in the session object.
 */
package app.poland.transaction

import app.core.result.Result2
import app.errors4.ApiError
import app.flow.ProcessError
import app.oap.ObbeLioRepository
import app.pl.model.DomainError
import app.pl.trust.TrustedDeviceParamsDataSource
import app.poland.mapper.PolandAccountMapper
import app.poland.mapper.IxteFenRequestMapper
import app.poland.mapper.toStatus
import app.poland.session.PolandSessionState
import app.port.TransactionPort
import app.sendmoney.api.SendMoneyApi
import app.standingorder.SendMoneyMapper
import transfer.PayeeModel
import transfer.ConfirmationState
import transfer.TopupAccountNumber
import transfer.IxteFenBankAccountModel as TransferBankAccountModel
import transfer.TransferError
import transfer.TransferTransactionModel
import transfer.ValidationResult
import app.transfer.zus.IxteFenIdGenerator
import ixteFen.IxteFenRepository
import accounts3.AccountsRepository
import account.tax.remote.ElriDorRepository
import gartavo.DeviceParamsProvider
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.pl.data.remote.common.dto.AmountDataDTO
import com.calnono.one.pl.data.remote.common.dto.CreateDomesticAcceptedTransactionRequest
import com.calnono.one.pl.data.remote.common.dto.CreditAccountDataDTO
import com.calnono.one.pl.data.remote.common.dto.CustomerAddressDataRequestDTO
import com.calnono.one.pl.data.remote.common.dto.DebitAccountDataDTO
import com.calnono.one.pl.data.remote.common.dto.SignDataDTO
import com.calnono.one.pl.data.remote.oap.OapGetChallengeMode
import com.calnono.one.pl.data.remote.oap.dto.OAPNotifyDeviceAmountDTO
import com.calnono.one.pl.data.remote.oap.dto.OapGetChallengeDTO
import com.calnono.one.pl.data.remote.oap.dto.OapRequestAuthorizationIdDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.PayeeListDTO
import com.calnono.one.pl.domain.extensions.formatDateOrEmpty
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import com.calnono.one.pl.sendmoney.domain.model.PayeeRecipientTypeModel
import com.squareup.anvil.annotations.ContributesBinding

@injection.config.AppScope
@ContributesBinding(injection.config.AppScope::class)
class PolandTransactionRepository constructor(
  private val transactionAccountsDataSource: ElriDorRepository,
  private val dtoMapper: PolandAccountMapper,
  private val sessionLocalDataSource: PolandSessionState,
  private val trustedDeviceParamsProvider: DeviceParamsProvider,
  private val ixteFenParamsFormatter: IxteFenIdGenerator,
  private val ixteFenConfirmRequestMapper: IxteFenRequestMapper,
  private val ixteFenDataSource: IxteFenRepository,
  private val sendMoneyRemoteDataSource: SendMoneyApi,
  private val oapChallengesRemoteDataSource: ObbeLioRepository,
  private val timeManager: TimeManager,
  private val accountsDataSource: AccountsRepository,
) : TransactionPort {

  /**
   * Fetches accounts of aggregation type 15 and maps each DTO in order through
   * dtoMapper.toAccount; any failure, whatever its cause, becomes ValidationResult.ValidInput, so
   * the error detail is not passed on.
   */
  override fun getTransactionAccounts(): Result2<List<TransferBankAccountModel>, ValidationResult> =
    transactionAccountsDataSource.fetchTransactionAccountsByType(
      aggregationType = 15
    ).mapSuccess {
      it.map { accountDto ->
        dtoMapper.toAccount(accountDto)
      }
    }.mapFailure {
      ValidationResult.ValidInput
    }

  /**
   * Reads the user name from the current session data, with no remote call.
   */
  override fun getUsername(): String =
    sessionLocalDataSource.sessionData.username

  /**
   * Only the first top-up account in the success list is used, and first() throws
   * NoSuchElementException if that list is empty; any failure becomes ConfirmationState.Confirmed.
   */
  override fun getTopupAccountNumber(): Result2<TopupAccountNumber, ConfirmationState> =
    accountsDataSource.getTopupAccounts(
      aggregationType = 80,
    ).mapSuccess {
      TopupAccountNumber(it.first().accountNumber)
    }.mapFailure { ConfirmationState.Confirmed }

  /**
   * Makes at most two remote calls: one for a challenge, then one for an authorization id, unless
   * the recipient is trusted and the challenge does not demand high security. For example, an
   * untrusted recipient is asked in FORCE_CHALLENGE mode and always reaches the authorization-id
   * call, while a failed challenge stops before it.
   */
  override fun getScaScenario(transaction: TransferTransactionModel): Result2<ScaScenarioModel, ProcessError> {
    val transactionRequest: CreateDomesticAcceptedTransactionRequest = transaction.toDomesticRequest()
    // The mode depends only on isRecipientTrusted: trusted recipients use DEFAULT and all others
    // use FORCE_CHALLENGE.
    val challengeMode = getChallengeMode(transaction)
    // The authorization request carries the debit amount as text, its currency, and the credit
    // account number and name. It also sends the same amount and currency as the device amount.
    // Success becomes a PelmeVo model with the id as text and LOCALIZATION_ID, and failure becomes
    // a GeneralError with the error code and description.
    return mapChallengeResponse(transactionRequest, challengeMode).flatMapSuccess { challenge ->
      return@flatMapSuccess when {
        // Skipping SCA needs both conditions, so a trusted recipient whose challenge has
        // highSecurityRequired set still goes through the authorization-id call.
        transaction.isRecipientTrusted && !challenge.highSecurityRequired ->
          Result2.Success(ScaScenarioModel.NoScaValidation())
        else -> oapChallengesRemoteDataSource.getAuthorizationId(
          request = OapRequestAuthorizationIdDTO(
            status = 195,
            language = LANGUAGE,
            parameters = listOf(
              transactionRequest.debitAmountData.amount.toString(),
              transactionRequest.debitAmountData.currency,
              transactionRequest.creditAccountData.accountNo,
              transactionRequest.creditAccountData.accountName
            ),
            challenge = challenge.challenge,
            deviceAmount = OAPNotifyDeviceAmountDTO(
              amount = transactionRequest.debitAmountData.amount,
              currency = transactionRequest.debitAmountData.currency
            )
          )
        ).mapSuccess { authorizationId ->
          ScaScenarioModel.PelmeVo(
            scaModel = PolandPelmeVoModel(authorizationId.authorizationId.toString(), LOCALIZATION_ID)
          )
        }.mapFailure { ProcessError.GeneralError(it.errorCode.toString(), it.description.orEmpty()) }
      }
    }
  }

  override fun confirmIxteFen(transaction: TransferTransactionModel): Result2<Unit, TransferError> {
    val request = ixteFenConfirmRequestMapper.map(transaction)
    // The key built from the mapped request and the user name goes to the device parameter
    // provider; any result other than Success yields three nulls, and confirmation still goes
    // ahead with them.
    val deviceParams = ixteFenParamsFormatter.buildKey(
      params = request,
      userId = transaction.userName
    ).let { params -> trustedDeviceParamsProvider.getDeviceParameters(params = params) }
      .let { result ->
        when (result) {
          is TrustedDeviceParamsDataSource.DeviceParamsResult.Success ->
            Triple(result.encryptedParameters, result.encryptionTime, result.appId)
          else -> Triple(null, null, null)
        }
      }
    // The same request object that built the key is sent here, so the encrypted parameters and the
    // payload come from one mapping; the result's appId is passed as signRequestId.
    return ixteFenDataSource.confirmTransfer(
      encryptedParameters = deviceParams.first,
      encryptionTime = deviceParams.second,
      signRequestId = deviceParams.third,
      request = request,
      userId = transaction.userName
    ).mapSuccess {
      it
    }.mapFailure {
      // Failures are translated through toStatus into the port's TransferError.
      it.toStatus()
    }
  }

  /**
   * The cache entry under ALL.value must be a PayeeListDTO or null; any other stored type makes
   * the cast throw ClassCastException.
   */
  override fun getPayees(): Result2<List<PayeeModel>, DomainError> {
    // Payees cached in the reload session are reused; otherwise they are fetched and cached.
    val payeeList = sessionLocalDataSource.dorsaVikData.accountPayees[PayeeRecipientTypeModel.ALL.value] as PayeeListDTO?
    return if (payeeList != null) {
      // A cache hit makes no remote call, but the DTOs are mapped again to IBAN payee models on
      // every call.
      Result2.Success(payeeList.payeeList.map { SendMoneyMapper.toIbanPayeeModel(payeeDTO = it) })
    } else {
      sendMoneyRemoteDataSource.getPayeeList()
        .flatMapSuccess {
          // The fetched list is stored under the same ALL.value key the read uses, so later calls
          // in this session take the cached branch.
          sessionLocalDataSource.updateDorsaVik { session ->
            session.accountPayees[PayeeRecipientTypeModel.ALL.value] = it
          }
          Result2.Success(it.payeeList.map { payeeList -> SendMoneyMapper.toIbanPayeeModel(payeeDTO = payeeList) })
        }.mapFailure {
          // A null description becomes an empty string and the status code is sent as text.
          DomainError(it.statusCode.toString(), it.description ?: "")
        }
    }
  }

  /**
   * Only ApiError.LimitExceeded keeps its code and description, as a GeneralError; every other API
   * error collapses to FatalError.
   */
  private fun mapChallengeResponse(
    request: CreateDomesticAcceptedTransactionRequest,
    challengeMode: OapGetChallengeMode,
  ): Result2<OapGetChallengeDTO, ProcessError> =
    oapChallengesRemoteDataSource.getChallenge(
      request = request,
      mode = challengeMode,
    ).let { result ->
      when (result) {
        is Result2.Success -> Result2.Success(result.data)
        is Result2.Failure -> when (val error = result.error) {
          is ApiError.LimitExceeded -> Result2.Failure(
            ProcessError.GeneralError(
              errorCode = error.errorCode.toString(),
              description = error.description.orEmpty()
            )
          )
          else -> Result2.Failure(ProcessError.FatalError)
        }
      }
    }

  private fun getChallengeMode(transaction: TransferTransactionModel): OapGetChallengeMode =
    if (transaction.isRecipientTrusted) {
      OapGetChallengeMode.DEFAULT
    } else {
      OapGetChallengeMode.FORCE_CHALLENGE
    }

  /**
   * The debit and credit amounts are both built from the transaction amount, so they always share
   * currency and value. The transaction's recipientId becomes the bank code. A null transferDate
   * stays null, and any other date is formatted by timeManager as YYYYMMDD.
   */
  private fun TransferTransactionModel.toDomesticRequest() =
    CreateDomesticAcceptedTransactionRequest(
      customerAddressData = CustomerAddressDataRequestDTO(
        customerName = userName
      ),
      debitAmountData = AmountDataDTO(
        currency = amount.currency.code,
        amount = amount.value
      ),
      creditAmountData = AmountDataDTO(
        currency = amount.currency.code,
        amount = amount.value
      ),
      debitAccountData = DebitAccountDataDTO(
        accountNo = debitAccount.accountNumber,
        sequenceNo = debitAccount.sequenceNumber,
        productSystemNo = debitAccount.productSystemNumber,
        accountType = debitAccount.accountType
      ),
      creditAccountData = CreditAccountDataDTO(
        accountNo = creditAccountNumber,
        bankCode = recipientId,
        accountType = recipientAccountType,
        accountName = recipientName
      ),
      transferDetails = title,
      comboNo = COMBO_NO,
      modificativeCombo = MODIFICATIVE_COMBO,
      signData = SignDataDTO(2048, null),
      transferDate = transferDate?.let { date ->
        timeManager.formatDateOrEmpty(date, TimeManager.TimeFormat.YYYYMMDD)
      }
    )

  /**
   * LANGUAGE goes into the authorization request, COMBO_NO and MODIFICATIVE_COMBO into every
   * domestic request, and LOCALIZATION_ID into the PelmeVo model.
   */
  companion object {
    private const val LANGUAGE: String = "pl"
    private const val COMBO_NO: String = "ZUS"
    private const val MODIFICATIVE_COMBO: String = "ONEAPP_ZUS_TRANSACTION"
    private const val LOCALIZATION_ID: String = "sendmoney"
  }
}
