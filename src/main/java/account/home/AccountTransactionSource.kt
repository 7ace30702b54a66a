/*
 * Contract for an account's transactions: selected and recent transactions, detail and category
 * lookups, paged fetches by transaction state, PDFs, EasyPay offers and transfer presets. Results
 * arrive as Result2 values holding a model or a DomainError. Only selectedTransaction,
 * fetchTransactionDetail, fetchTransactionsByStatus and updateTransaction lack a default body.
 * AccountTransactionSourceImpl, bound in AppScope through Anvil, overrides exactly these four and
 * inherits the rest.
 */
package account.home

import injection.config.AppScope
import account.easypay.AccountEasyPayCampaignWrapperModel
import app.account.model.AccountTransactionCategoryModel
import app.account.model.AccountTransactionDetailModel
import app.account.model.AccountTransactionModel
import app.account.model.AccountTransactionPdfModel
import app.account.model.AccountTransactionState
import app.account.model.AccountTransactionWrapperModel
import kotlin.Unit as EmptyResult
import app.core.result.Result2
import app.pl.model.DomainError
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.feature.transfer.TransferPredefinedData
import com.calnono.one.domain.model.pagination.PaginationModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.squareup.anvil.annotations.ContributesBinding

interface AccountTransactionSource {
    /**
     * Defaults to NOT_ENABLED unless an implementation overrides it.
     */
    val availability: AvailabilityType
        get() = AvailabilityType.NOT_ENABLED

    /**
     * The type is inferred from the getter, which defaults to an empty list.
     */
    val recentTransactions
        get(): List<AccountTransactionModel>
            = emptyList()

    val selectedTransaction: AccountTransactionModel

    fun fetchTransactionDetail(
        accountTransaction: Identifiable
    ): Result2<AccountTransactionDetailModel, DomainError>

    fun isTransactionEligible(
        transaction: AccountTransactionDetailModel?
    ): Boolean {
        TODO("Implement if needed")
    }

    /**
     * The default returns null for every transaction and campaign.
     */
    fun getEasyPayOffer(
        transaction: AccountTransactionModel,
        accountEasyPayCampaignWrapperModel: AccountEasyPayCampaignWrapperModel
    ): Offer? {
        return null
    }

    fun fetchAccountHomePdf(
        paginationModel: PaginationModel?,
        accountHolder: String
    ): Result2<AccountTransactionPdfModel, DomainError> {
        TODO("Implement if AccountHome PDF exists")
    }

    fun fetchTransactionPdf(): Result2<EmptyResult, DomainError> {
        TODO("Implement if transaction PDF exists")
    }

    /**
     * paginationModel may be null; statusList holds the AccountTransactionState values passed on
     * to the implementation.
     */
    fun fetchTransactionsByStatus(
        paginationModel: PaginationModel?,
        statusList: List<AccountTransactionState>
    ): Result2<AccountTransactionWrapperModel, DomainError>

    fun fetchTransactionCategory(
        accountTransaction: Identifiable
    ): Result2<AccountTransactionCategoryModel, DomainError> {
        TODO("Implement if transaction categories are used")
    }

    fun fetchTransferPredefinedData(): Result2<TransferPredefinedData, DomainError> {
        TODO("Implement if needed")
    }

    fun updateTransaction(
        accountTransactionModel: AccountTransactionModel
    )

    /**
     * Overrides no member that has a default body, so for this class availability is NOT_ENABLED,
     * recentTransactions is empty and getEasyPayOffer returns null.
     */
    @ContributesBinding(AppScope::class)
    @AppScope
    class AccountTransactionSourceImpl : AccountTransactionSource {
        override fun fetchTransactionsByStatus(
            paginationModel: PaginationModel?,
            statusList: List<AccountTransactionState>
        ): Result2<AccountTransactionWrapperModel, DomainError> = TODO()

        override fun fetchTransactionDetail(
            accountTransaction: Identifiable
        ): Result2<AccountTransactionDetailModel, DomainError> = TODO()

        override fun updateTransaction(
            accountTransactionModel: AccountTransactionModel
        ) = TODO()

        override val selectedTransaction: AccountTransactionModel
            get() = TODO()
    }
}
