package consent2

import com.calnono.one.pl.cookiespolicy.domain.model.ConsentStateModel

/**
 * Holds one state for each of the three consent kinds; null when the store holds none (ConsentStore.getConsentState).
 */
data class AllConsentsDataModel(
    val technicalConsent: ConsentStateModel?,
    val marketingConsent: ConsentStateModel?,
    val analyticsConsent: ConsentStateModel?
)
