/*
 * Serves savings navigation options out of the session's options matrix, keyed by accountId. The
 * account, detail, payment and transfer lookups each read the currently selected QuavaVio from
 * RallaTixRepository on every call. Subtype SAVINGS picks the savings maps, and any other subtype
 * picks the savings-terms maps. A missing accountId yields an empty list, or an empty map for the
 * category lookup, never null. hasNavigationOptions reports only whether the matrix came from a
 * successful response.
 */
package savings.navigation

import accounts.navigation.NavigationOptionsProvider
import injection.config.AppScope
import app.poland.session.PolandSessionState
import app.rallatix.repository.RallaTixRepository
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.pl.domain.rallatix.PolandQuavaVioSubType
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

@AppScope
@ContributesBinding(AppScope::class)
class SavingsNavigationOptions @Inject constructor(
    private val sessionLocalDataSource: PolandSessionState,
    private val rallaTixRepository: RallaTixRepository
) : NavigationOptionsProvider {
    override fun hasNavigationOptions(): Boolean {
        return sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.isSuccessResponse
    }

    /**
     * Example: with a SAVINGS subtype and no entry for "A1" in savingsOfferOptionsMatrix, the
     * elvis operator returns an empty list.
     */
    override fun getAccountOptions(accountId: String): List<NavigationOption> {
        return (
            if (rallaTixRepository.getSelectedQuavaVio().subType == PolandQuavaVioSubType.SAVINGS) {
                sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.savingsOfferOptionsMatrix[accountId]
            } else {
                sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.savingsTermsOfferOptionsMatrix[accountId]
            }
            ) ?: listOf()
    }

    override fun getDetailOptions(accountId: String): List<NavigationOption> {
        return (
            if (rallaTixRepository.getSelectedQuavaVio().subType == PolandQuavaVioSubType.SAVINGS) {
                sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.savingsHomeOptionsMatrix[accountId]
            } else {
                sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.savingsTermsHomeOptionsMatrix[accountId]
            }
            ) ?: listOf()
    }

    /**
     * Payment options come from the settings maps, not from any payment-named map.
     */
    override fun getPaymentOptions(accountId: String): List<NavigationOption> {
        return (
            if (rallaTixRepository.getSelectedQuavaVio().subType == PolandQuavaVioSubType.SAVINGS) {
                sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.savingsSettingsOptionsMatrix[accountId]
            } else {
                sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.savingsTermsSettingsOptionsMatrix[accountId]
            }
            ) ?: listOf()
    }

    /**
     * Transfer options come from the query maps.
     */
    override fun getTransferOptions(accountId: String): List<NavigationOption> {
        return (
            if (rallaTixRepository.getSelectedQuavaVio().subType == PolandQuavaVioSubType.SAVINGS) {
                sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.savingsQueryOptionsMatrix[accountId]
            } else {
                sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.savingsTermsQueryOptionsMatrix[accountId]
            }
            ) ?: listOf()
    }

    /**
     * Unlike the other lookups, this ignores the selected subtype and always reads the
     * uncategorized-with-sections savings map.
     */
    override fun getOptionsByCategory(accountId: String): Map<String, List<NavigationOption>> {
        return sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.savingsUncategorizedOptionsWithSectionsMatrix[accountId] ?: mapOf()
    }
}
