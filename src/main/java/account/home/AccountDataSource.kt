/*
 * Declares account data lookups as Result2 values that hold either a model or a DomainError.
 */
package account.home

import app.account2.AccountAliasModel
import app.account2.AccountDetailModel
import kotlin.Unit as EmptyResult
import app.core.result.Result2
import app.pl.model.DomainError

interface AccountDataSource {

    val accountList: Result2<AccountDetailModel, DomainError>

    fun getAccountByAlias(
        alias: String
    ): Result2<AccountAliasModel, DomainError>

    /**
     * EmptyResult is an alias of Unit, so a success here carries no payload, only the outcome.
     */
    fun getAccountByMainFlag(
        isMainAccount: Boolean
    ): Result2<EmptyResult, DomainError>
}
