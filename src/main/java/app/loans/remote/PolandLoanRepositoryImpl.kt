/*
 * Fetches loan data over the network. Each method asks BankingGateway for a full URL, turns it
 * into a Retrofit call on PolandLoansApi and runs it through NetworkRequestExecutor. On success it
 * casts optData to the expected body type; on failure it passes a PolandError on. Apart from the
 * three injected collaborators the class holds no state, so calls are independent and need no
 * particular order.
 */
package app.loans.remote

import app.core.result.Result2
import injection.config.AppScope
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import app.network.result.PolandError
import com.calnono.one.pl.data.remote.loans.dto.PolandLoanDetailsDTO
import com.calnono.one.pl.data.remote.loans.dto.PolandLoanOperationListDTO
import com.calnono.one.pl.data.remote.loans.dto.PolandLoanPaymentScheduleDTO
import com.calnono.one.pl.data.remote.loans.dto.PolandLoanPaymentScheduleResponseDTO
import com.squareup.anvil.annotations.ContributesBinding
import okhttp3.ResponseBody
import java.math.BigDecimal

@AppScope
@ContributesBinding(AppScope::class)
class PolandLoanRepositoryImpl (
    private val sanServices: NetworkRequestExecutor,
    private val loansService: PolandLoansApi,
    private val urlProvider: BankingGateway
) : PolandLoanRepository {

    override fun getLoanPaymentSchedule(accountNo: String): Result2<PolandLoanPaymentScheduleDTO?, PolandError> {
        val fullUrl = urlProvider.getAccountSummary(accountNo)
        val call = loansService.getLoanPaymentSchedule(fullUrl)

        return when (val result = sanServices.execute(call)) {
            is Result2.Success -> {
                // The response wrapper is dropped and only its paymentSchedule field is returned,
                // which the return type allows to be null.
                val paymentSchedule = (result.data.optData as PolandLoanPaymentScheduleResponseDTO).paymentSchedule

                Result2.Success(paymentSchedule)
            }
            is Result2.Failure -> Result2.Failure(result.error)
        }
    }

    override fun getReceiptPdf(receiptId: String, language: String): Result2<ByteArray, PolandError> {

        val url = urlProvider.getReceiptDetail(receiptId)
        val call = loansService.getReceiptPdf(url, language)

        return when (val result = sanServices.execute(call)) {
            is Result2.Success -> {
                // bytes() reads the whole body into memory and closes it, so the body cannot be
                // read a second time.
                val bytes = (result.data.optData as ResponseBody).bytes()
                Result2.Success(bytes)
            }

            is Result2.Failure -> {
                // A new PolandError is built from the description, status code and headers of the
                // executor's error instead of passing that error through unchanged.
                Result2.Failure(
                    PolandError(
                        result.error.description,
                        result.error.statusCode,
                        result.error.headers
                    )
                )
            }
        }
    }

    override fun getLoanOperations(
        systemId: String,
        accountNo: String,
        dateFrom: String,
        dateTo: String,
        amountFrom: BigDecimal?,
        amountTo: BigDecimal?
    ): Result2<PolandLoanOperationListDTO, PolandError> {
        val fullUrl = urlProvider.getTransferBySystemAccount(systemId, accountNo)
        // Retrofit leaves null query values out of the URL. With only dates given (amountFrom and
        // amountTo both null), the request filters by date alone. operationCount is fixed at 100
        // and getDirection at 1, and amountOptions is never sent.
        val call = loansService.getLoanOperationsByAmount(
            url = fullUrl,
            fromDate = dateFrom,
            toDate = dateTo,
            amountFrom = amountFrom,
            amountTo = amountTo,
            amountOptions = null,
            operationCount = 100,
            getDirection = 1
        )
        return when (val result = sanServices.execute(call)) {
            is Result2.Success -> {
                Result2.Success(result.data.optData as PolandLoanOperationListDTO)
            }

            is Result2.Failure -> {
                Result2.Failure(result.error)
            }
        }
    }

    override fun getLoanDetails(
        accountNo: String,
        sysId: String
    ): Result2<PolandLoanDetailsDTO, PolandError> {
        // The two trailing "true" strings are fixed arguments, so the resulting URL varies per
        // call only with accountNo and sysId.
        val fullUrl = urlProvider.getAccountDetailsExtended(
            accountNo,
            sysId,
            "true",
            "true"
        )

        val call = loansService.getLoanDetails(fullUrl)

        return when (val result = sanServices.execute(call)) {
            is Result2.Success -> {
                Result2.Success(result.data.optData as PolandLoanDetailsDTO)
            }

            is Result2.Failure -> {
                Result2.Failure(result.error)
            }
        }
    }
}
