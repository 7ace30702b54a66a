/*
 * Stores cookie-consent choices and related counters through MeldaDorStorage and, after each
 * consent write, passes the current analytics and marketing consent to the analytics instance. The
 * four properties read and write storage directly, and the two counters are kept there as text.
 * saveConsentState writes first and only then calls updateAnalytics. updateAnalytics reads both
 * consent types back from storage, so what it sends matches what was just stored.
 */
package app.consent

import com.google.firebase.analytics.ConsentBuilder
import com.calnono.one.pl.cookiespolicy.domain.model.ConsentStateModel
import com.calnono.one.pl.cookiespolicy.domain.model.ConsentTypeModel
import com.squareup.anvil.annotations.ContributesBinding
import app.analytics.AnalyticsProvider
import app.extension.ApplicationHolder
import consent.ConsentStore
import consent.mapping.ConsentStatusMapper
import cookies.mapping.toConsentState
import cookies.mapping.toConsentStateModel
import cookies.mapping.toConsentType
import meldador.MeldaDorStorage
import injection.config.AppScope
import java.util.Date

/**
 * Bound as the app's ConsentStore. Every consent read and write goes through the injected
 * MeldaDorStorage.
 */
@AppScope
@ContributesBinding(boundType = ConsentStore::class, scope = AppScope::class)
class ConsentManager(
    private val storage: MeldaDorStorage,
) : ConsentStore {

    override var consentDate: Date?
        get() = storage.lastUpdate
        set(value) = storage.setLastUpdate(value)

    override var isOngoing: Boolean
        get() = storage.isBlikTransactionOngoing
        set(value) {
            storage.isBlikTransactionOngoing = value
        }

    override var refusalCount: Int
        get() = storage.policyVersion.toInt()
        set(value) {
            // Counts are written to storage as decimal text via toString.
            storage.setAcceptedCount(value.toString())
        }

    override var count: Int
        get() = storage.policyUrl.toInt()
        set(value) {
            storage.setRejectedCount(value.toString())
        }

    override fun saveConsentState(
        consentType: ConsentTypeModel,
        consentState: ConsentStateModel,
    ) {
        storage.setConsentState(consentType.toConsentType(), consentState.toConsentState())
        updateAnalytics()
    }

    override fun getConsentState(consentType: ConsentTypeModel): ConsentStateModel =
        storage.getConsentState(consentType.toConsentType()).toConsentStateModel()

    private fun updateAnalytics() {
        // Both types are read from storage rather than taken from the saved arguments, so saving
        // MARKETING alone still sends the current ANALYTICS value with it.
        val analytics = getConsentState(ConsentTypeModel.ANALYTICS).toConsentState()
        val marketings = getConsentState(ConsentTypeModel.MARKETING).toConsentState()
        val firebaseAnalytics = AnalyticsProvider.getAnalytics(ApplicationHolder.application)
        firebaseAnalytics.d(
            ConsentBuilder().apply {
                // The analytics status is passed once and the marketing status three times, each
                // converted by ConsentStatusMapper first.
                e(ConsentStatusMapper.toConsentStatus(analytics))
                c(ConsentStatusMapper.toConsentStatus(marketings))
                d(ConsentStatusMapper.toConsentStatus(marketings))
                b(ConsentStatusMapper.toConsentStatus(marketings))
            }.a(),
        )
    }
}
