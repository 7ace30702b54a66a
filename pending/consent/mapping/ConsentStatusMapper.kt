/*
 * Maps the cookie-policy consent choice to Firebase Analytics consent status: agreed means
 * granted, disagreed means denied.
 */
package consent.mapping

import com.google.firebase.analytics.FirebaseAnalytics
import com.calnono.one.pl.cookiespolicy.data.model.ConsentState

fun ConsentState.toConsentStatus(): FirebaseAnalytics.ConsentStatus {
    return when (this) {
        ConsentState.AGREED -> FirebaseAnalytics.ConsentStatus.GRANTED
        ConsentState.DISAGREED -> FirebaseAnalytics.ConsentStatus.DENIED
    }
}
