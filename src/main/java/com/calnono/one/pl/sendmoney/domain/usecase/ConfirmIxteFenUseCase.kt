/*
 * Submits a transaction for confirmation through the repository's authorizeTransfer. It relays
 * that call's Result2, an ScaScenarioModel on success or a ProcessError, to whoever collects the
 * flow.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import app.core.result.Result2
import app.flow.ProcessError
import app.port.TransactionPort
import transfer.IxteFenTransactionModel as TransferTransactionModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConfirmIxteFenUseCase(
  private val ixteFenRepository: TransactionPort,
  dispatcherProvider: DispatcherProvider
) : FlowUseCase<TransferTransactionModel, Result2<ScaScenarioModel, ProcessError>>(dispatcherProvider) {
  /**
   * TransferTransactionModel is the local alias of the IxteFenTransactionModel imported above, so
   * callers pass that type, and it reaches the repository unchanged.
   */
  override fun prepareFlow(input: TransferTransactionModel): Flow<Result2<ScaScenarioModel, ProcessError>> = flow {
    // Emits the authorizeTransfer result as is, once per collection. Collecting the flow again
    // issues the confirmation call again.
    emit(ixteFenRepository.authorizeTransfer(input))
  }
}
