/*
 * Declares the accounts operations the app calls, each returning a Result2 that holds either the
 * payload or a PolandError.
 */
package accounts3

import app.network.result.PolandError
import com.calnono.one.pl.data.remote.accounts.dto.PolandAccountDetailDTO
import com.calnono.one.pl.data.remote.accounts.dto.PolandAccountHistorySearchListDTO
import com.calnono.one.pl.data.remote.accounts.dto.request.AccountHistorySearchRequest
import com.calnono.one.pl.data.remote.sendmoney.dto.SendMoneyAccountDTO
import com.calnono.one.pl.data.remote.topup.dto.TopupBluemediaAccountDto

interface AccountsRepository {
    fun getTopupAccounts(accountType: Int): app.core.result.Result2<List<TopupBluemediaAccountDto>, PolandError>
    fun getSendMoneyAccounts(type: String): app.core.result.Result2<List<SendMoneyAccountDTO>, PolandError>
    /**
     * Because context defaults to null, callers may omit it and the request then carries no
     * context query.
     */
    fun getAccountsForDebit(context: String? = null): app.core.result.Result2<List<SendMoneyAccountDTO>, PolandError>
    /**
     * Returns the receipt as raw PDF bytes for the requested language.
     */
    fun getReceiptPdf(receiptId: String, language: String): app.core.result.Result2<ByteArray, PolandError>
    fun searchAccountHistory(accountHistorySearchRequest: AccountHistorySearchRequest): app.core.result.Result2<PolandAccountHistorySearchListDTO, PolandError>
    /**
     * Takes the same request and returns the same type as searchAccountHistory, but goes to a
     * different endpoint.
     */
    fun searchAccountHistoryAlternate(accountHistorySearchRequest: AccountHistorySearchRequest): app.core.result.Result2<PolandAccountHistorySearchListDTO, PolandError>
    fun getAccountDetails(
        accountNo: String,
        sysId: String
    ): app.core.result.Result2<PolandAccountDetailDTO, PolandError>
}
