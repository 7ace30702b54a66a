/*
 * Sets out the calls for split payments, payees, fees, recent transactions and account owners.
 * Each call returns a Result2 that holds either a DTO or an error. acceptSplitRequest reports
 * failures as ApiError, while every other call reports them as PolandError.
 */
package solteno

import app.common.kotlin.Unit
import app.core.result.Result2
import app.errors4.ApiError
import app.network.result.PolandError
import com.calnono.one.pl.data.remote.sendmoney.dto.FinalFeeDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.InternalBankAccountOwnerDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.RecentTransactionDTO
import com.calnono.one.pl.data.remote.solteno.dto.PolishPayeeListDTO
import com.calnono.one.pl.data.remote.solteno.dto.SplitAcceptRequestDto
import com.calnono.one.pl.data.remote.solteno.dto.SplitPaymentAccountDto

interface SolteNoRepository {
    /**
     * All four arguments are passed through to the request, and success carries no value beyond
     * Unit.
     */
    fun acceptSplitRequest(
        parameters: String,
        deviceTime: String,
        appId: String,
        requestDto: SplitAcceptRequestDto
    ): Result2<Unit, ApiError>

    fun getRecentTransaction(accountNo: String): Result2<RecentTransactionDTO, PolandError>

    fun getFinalFee(
        accountNo: String,
        serviceIds: String,
        channelId: String,
        operationAmount: String,
        operationCurrency: String
    ): Result2<FinalFeeDTO, PolandError>

    fun getSplitPaymentAccounts(
        accountNo: String,
        accountType: String
    ): Result2<List<SplitPaymentAccountDto>, PolandError>

    /**
     * Takes no arguments, so the whole payee list comes back in one call.
     */
    fun getPolishPayeeList(): Result2<PolishPayeeListDTO, PolandError>

    /**
     * The account number alone picks which account's owner is fetched.
     */
    fun getInternalBankAccountOwner(
        accountNo: String
    ): Result2<InternalBankAccountOwnerDTO, PolandError>
}
