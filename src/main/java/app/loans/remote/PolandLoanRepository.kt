/*
 * Declares the loan data operations (payment schedule, receipt PDF, filtered operation list and
 * loan details), each returning a Result2 that holds either its payload or a PolandError.
 */
package app.loans.remote

import app.core.result.Result2
import app.network.result.PolandError
import com.calnono.one.pl.data.remote.loans.dto.PolandLoanDetailsDTO
import com.calnono.one.pl.data.remote.loans.dto.PolandLoanOperationListDTO
import com.calnono.one.pl.data.remote.loans.dto.PolandLoanPaymentScheduleDTO
import java.math.BigDecimal

interface PolandLoanRepository {
    /**
     * The success value is nullable, so a successful call may still carry no schedule.
     */
    fun getLoanPaymentSchedule(accountNo: String): Result2<PolandLoanPaymentScheduleDTO?, PolandError>

    fun getReceiptPdf(
        receiptId: String,
        language: String
    ): Result2<ByteArray, PolandError>

    fun getLoanOperations(
        systemId: String,
        accountNo: String,
        dateFrom: String,
        dateTo: String,
        amountFrom: BigDecimal?,
        amountTo: BigDecimal?
    ): Result2<PolandLoanOperationListDTO, PolandError>

    fun getLoanDetails(
        accountNo: String,
        sysId: String
    ): Result2<PolandLoanDetailsDTO, PolandError>
}
