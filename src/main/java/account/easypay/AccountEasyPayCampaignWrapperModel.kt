/*
 * Wraps an optional list of easy-pay campaign models with value semantics: two wrappers are equal
 * when their lists are equal, and toString prints the list.
 */
package account.easypay

import com.calnono.one.domain.model.accounts.easypay.AccountEasyPayCampaignModel

class AccountEasyPayCampaignWrapperModel() {

    private var accountEasyPayCampaigns: List<AccountEasyPayCampaignModel>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AccountEasyPayCampaignWrapperModel) return false

        // List equality compares elements pairwise in order, and two null lists also match.
        if (this.accountEasyPayCampaigns != other.accountEasyPayCampaigns) return false

        return true
    }

    override fun hashCode(): Int {
        return accountEasyPayCampaigns!!.hashCode()
    }

    override fun toString(): String {
        return "AccountEasyPayCampaignWrapperModel(" +
                "accountEasyPayCampaigns=$accountEasyPayCampaigns)"
    }
}
