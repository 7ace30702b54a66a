package consent2

import com.calnono.one.pl.cookiespolicy.domain.model.ConsentStateModel
import com.calnono.one.pl.cookiespolicy.domain.model.ConsentTypeModel

/**
 * One consent and the state to store for it (SetConsentStateUseCase's input).
 */
data class ConsentStateInput(
    val consentType: ConsentTypeModel,
    val consentState: ConsentStateModel
)
