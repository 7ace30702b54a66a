package meldador

import com.calnono.one.pl.cookiespolicy.data.model.ConsentState
import com.calnono.one.pl.cookiespolicy.data.model.ConsentType

import java.util.Date

/**
 * Provides access to the cookies consent information saved in the data repository.
 */
interface MeldaDorStorage {

    /**
     * Gets the current cookies policy version.
     *
     * @return The current version or null if not available.
     */
    val policyVersion: String?

    /**
     * Gets the URL to the current policy.
     *
     * @return The policy URL or null if not available.
     */
    val policyUrl: String?

    /**
     * Gets the date of the latest update to the consent state.
     *
     * @return The latest update date or null if not available.
     */
    var lastUpdate: Date?

    /**
     * Gets the consent state for the given consent type.
     *
     * @param consentType The [ConsentType] to retrieve.
     *
     * @return The consent state for the given type.
     */
    fun getConsentState(consentType: ConsentType): ConsentState?

    /**
     * Sets the consent state for the given consent type.
     *
     * @param consentType The [ConsentType] to set.
     * @param consentState The [ConsentState] to save.
     */
    fun setConsentState(consentType: ConsentType, consentState: ConsentState?)

    /**
     * Sets the accepted count in the consent info.
     *
     * @param count The accepted count.
     */
    fun setAcceptedCount(count: String?)

    /**
     * Sets the rejected count in the consent info.
     *
     * @param count The rejected count.
     */
    fun setRejectedCount(count: String?)

    /**
     * Gets a value indicating whether a BLIK transaction is ongoing.
     */
    var isBlikTransactionOngoing: Boolean
}
