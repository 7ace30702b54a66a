package consent2

import com.calnono.one.pl.cookiespolicy.domain.model.ConsentStateModel

/**
 * Holds one state for each of the three consent kinds.
 */
data class AllConsentsDataModel(
    val technicalConsent: ConsentStateModel,
    val marketingConsent: ConsentStateModel,
    val analyticsConsent: ConsentStateModel
)
