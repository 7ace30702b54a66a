/*
 * Answers per-account navigation option queries from the option matrices in the current session
 * state. Each call reads sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix afresh, with
 * nothing cached here, so results follow session changes. Each method looks the account id up in
 * one matrix.
 */
package navigation6

import injection.config.AppScope
import app.navigation15.AccountNavigationOptions
import app.poland.session.PolandSessionState
import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(AppScope::class)
class SessionNavigationOptionsProvider(private val sessionLocalDataSource: PolandSessionState) :
    AccountNavigationOptions {

    /**
     * True only when the session's option matrix records a successful response.
     */
    override val isEnabled: Boolean
        get() = sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.isSuccessResponse

    /**
     * An account id with no entry yields an empty list rather than null, so callers need no null
     * handling; the same holds for every list getter below.
     */
    override fun getPrimaryOptions(accountId: String): List<NavigationOption> {
        return sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.accountsOfferOptionsMatrix[accountId]
            ?: emptyList()
    }

    override fun getSecondaryOptions(accountId: String): List<NavigationOption> {
        return sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.accountsAdjustOptionsMatrix[accountId]
            ?: emptyList()
    }

    /**
     * Returns the whole map of grouped lists for the account, or an empty map when the account has
     * no entry.
     */
    override fun getOptionsByGroup(accountId: String): Map<String, List<NavigationOption>> {
        return sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.accountsUncategorizedOptionsWithSectionsMatrix[accountId]
            ?: emptyMap()
    }

    override fun getTransferOptions(accountId: String): List<NavigationOption> {
        return sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.accountsHomeOptionsMatrix[accountId]
            ?: emptyList()
    }

    override fun getPaymentOptions(accountId: String): List<NavigationOption> {
        return sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.accountsDailyOptionsMatrix[accountId]
            ?: emptyList()
    }

    override fun getCardOptions(accountId: String): List<NavigationOption> {
        return sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.accountsQueryOptionsMatrix[accountId]
            ?: emptyList()
    }
}
