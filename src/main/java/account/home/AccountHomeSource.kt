/*
 * Contract for the data behind the account home screen: the selected account, the account list,
 * per-account balance, availability, offers and settings. Fetches return Result2 with a
 * DomainError on failure, while a few members have default bodies so implementations can leave
 * them out.
 */
package account.home

import account.easypay.AccountEasyPayCampaignWrapperModel
import app.account2.AccountBalanceInfo
import app.account2.AccountModel
import app.account2.AccountOwnershipTagModel
import app.account2.AccountWithHoldingBalanceModel
import app.core.result.Result2
import app.pl.model.DomainError
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.type.operative.AvailabilityType
import withholding.WithholdingListModel

interface AccountHomeSource {

    /**
     * Defaults to null, so implementations without a campaign need not override it.
     */
    val easyPayCampaign: AccountEasyPayCampaignWrapperModel?
        get() = null

    val selectedAccount: AccountModel

    /**
     * The default body does nothing.
     */
    fun refresh() {}

    fun fetchAccountList(): Result2<List<AccountModel>, DomainError>

    fun fetchAccountBalance(
        account: Identifiable
    ): Result2<AccountWithHoldingBalanceModel, DomainError>

    /**
     * Defaults to null for any account.
     */
    fun getAccountSummary(
        account: Identifiable
    ): AccountOwnershipTagModel? = null

    fun getAccountAvailability(
        id: String?
    ): AvailabilityType

    fun fetchAccountOffers(): Result2<WithholdingListModel, DomainError>

    fun fetchAccountSettings(): Result2<AccountBalanceInfo, DomainError>
}
