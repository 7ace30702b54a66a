/*
 * Contract for storing consent data: states saved and read per ConsentTypeModel, alongside shared
 * mutable properties such as a nullable consent date and counters.
 */
package consent

import com.calnono.one.pl.cookiespolicy.domain.model.ConsentStateModel
import com.calnono.one.pl.cookiespolicy.domain.model.ConsentTypeModel
import java.util.Date

interface ConsentStore {
    var consentDate: Date?
    var isOngoing: Boolean
    var refusalCount: Int
    var count: Int
    fun saveConsentState(consentType: ConsentTypeModel, consentState: ConsentStateModel)
    fun getConsentState(consentType: ConsentTypeModel): ConsentStateModel?
}
