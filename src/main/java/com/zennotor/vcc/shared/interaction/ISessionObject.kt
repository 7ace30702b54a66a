package com.zennotor.vcc.shared.interaction

import com.zennotor.vcc.android.rest.RMEngagementModelDTO
import com.zennotor.vcc.android.rest.VccSessionDTO

import java.util.Date

/**
 * Session state filled from a VccSessionDTO by init.
 */
interface ISessionObject {

    val isUserAuthenticated: Boolean

    /**
     * UTC date only.
     * TODO: Use Time Provider.
     */
    val tokenIsExpired: Boolean

    val sessionId: String?

    var rmEngagementModelDTO: RMEngagementModelDTO?

    val marketingAgreement: MarketingAgreement?

    var chatbotMessageSent: Boolean

    val chatbotMessageAvailable : Boolean

    /**
     * java.util.Date carries no time zone; the UTC meaning comes only from the name.
     */
    val absoluteExpirationTimeUtc: Date?

    val communicationId: String?

    val lastActivityTimeoutInSeconds: Long?

    fun init(sessionDTO: VccSessionDTO)

    fun clear()
}
