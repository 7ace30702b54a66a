/*
 * Covers a transfer flow: loading source accounts, a top-up account number and payees, plus
 * authorizing and submitting one transfer model. The import aliases give shorter names, so
 * PayeeModel, TransferBankAccountModel and TransferTransactionModel refer to ZusPayeeModel and the
 * IxteFen models. username is the only member not wrapped in Result2.
 */
package app.port

import kotlin.Unit as u_2
import app.core.result.Result2
import app.flow.ProcessError
import app.pl.model.DomainError
import com.calnono.one.domain.model.sca.ScaScenarioModel
import transfer.ConfirmationState
import transfer.ZusPayeeModel as PayeeModel
import transfer.TopupAccountNumber
import transfer.IxteFenBankAccountModel as TransferBankAccountModel
import transfer.TransferError
import transfer.IxteFenTransactionModel as TransferTransactionModel
import transfer.ValidationResult

interface TransactionPort {

    fun loadAccounts(): Result2<List<TransferBankAccountModel>, ValidationResult>

	fun loadTopupAccountNumber(): Result2<TopupAccountNumber, ConfirmationState>

    val username: String

	fun authorizeTransfer(transaction: TransferTransactionModel): Result2<ScaScenarioModel, ProcessError>

	fun submitTransfer(transaction: TransferTransactionModel): Result2<u_2, TransferError>

	fun loadPayees(): Result2<List<PayeeModel>, DomainError>

}
