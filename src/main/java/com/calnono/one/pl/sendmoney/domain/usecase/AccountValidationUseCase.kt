/*
 * Checks a payee string through the repository's validatePayee and reduces the reply to pass or
 * fail. A success whose type is null or outside the listed codes passes, while a listed type or
 * any repository failure becomes GenericError.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import app.core.result.Result2
import app.core.result.failure
import app.core.result.successUnit
import app.port.AccountQueryPort
import app.poland.payee2.PayeeFailure
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class AccountValidationUseCase(
  private val repository: AccountQueryPort,
  dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Result2<Unit, PayeeFailure>>(dispatcherProvider) {

  override fun prepareFlow(input: String): Flow<Result2<Unit, PayeeFailure>> {
    return flow {
      // Each collection calls validatePayee once and emits exactly one result.
      when (val result = repository.validatePayee(input)) {
        is Result2.Success -> {
          val data = result.data
          val code = data.type
          // A null type counts as a pass; for example, type 20 fails and type 2 passes.
          if (code == null || code !in ALLOWED_CODES) {
            emit(successUnit())
          } else {
            emit(PayeeFailure.GenericError.failure())
          }
        }
        is Result2.Failure -> emit(PayeeFailure.GenericError.failure())
      }
    }
  }

  companion object {
    // A validation type listed here makes the validation fail
    private val ALLOWED_CODES = intArrayOf(-1, 1, 20, 21, 40, 56, 60, 70, 80, 81, 83, 84, 85, 86, 87, 92)
  }
}
