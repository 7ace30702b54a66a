/*
 * Keeps app-scoped session data taken from a VccSessionDTO: the session and communication ids,
 * expiry, inactivity timeout, marketing agreement, authentication, token expiry, engagement model
 * and chatbot flags. init overwrites these from the DTO, and clear resets only some of them.
 */
package com.zennotor.vcc.shared.interaction

import injection.config.AppScope
import com.zennotor.vcc.android.rest.RMEngagementModelDTO
import com.zennotor.vcc.android.rest.VccSessionDTO
import java.util.Calendar
import java.util.Date

@AppScope
class SessionObject : ISessionObject {
	private var sessionId: String? = null
	private var absoluteExpirationTimeUtc: Date? = null
	private var lastActivityTimeoutInSeconds: Long? = null
	private var communicationId: String? = null
	private var marketingAgreement: MarketingAgreement? = null
	private var isUserAuthenticated = false
	private var tokenIsExpired = false
	private var rmEngagementModelDTO: RMEngagementModelDTO? = null
	private var chatbotMessageSent: Boolean = false
	private var chatbotMessageAvailable: Boolean = false

	/**
	 * Communication id, expiry, timeout, marketing agreement and the token flag are not reset and
	 * keep their last values.
	 */
	override fun clear() {
		sessionId = null
		isUserAuthenticated = false
		setRmEngagementModelDTO(null)
		setChatbotMessageSent(false)
		setChatbotMessageAvailable(false)
	}

	override fun getAbsoluteExpirationTimeUtc() = absoluteExpirationTimeUtc

    override fun getChatbotMessageAvailable() = chatbotMessageAvailable

    override fun getChatbotMessageSent() = chatbotMessageSent

    override fun getCommunicationId() = communicationId

    override fun getLastActivityTimeoutInSeconds() = lastActivityTimeoutInSeconds

    override fun getMarketingAgreement() = marketingAgreement

    override fun getRmEngagementModelDTO() = rmEngagementModelDTO

    override fun getSessionId() = sessionId

	override fun getTokenIsExpired() = tokenIsExpired

	/**
	 * If the DTO has no expiry, the previous absoluteExpirationTimeUtc is kept rather than
	 * cleared.
	 */
	override fun init(sessionDTO: VccSessionDTO) {
		sessionId = sessionDTO.sessionId
		communicationId = sessionDTO.communicationId
		sessionDTO.absoluteExpirationTimeUtc?.let {
			val calendar = Calendar.getInstance()
			calendar.time = it
			// Zeroing both offsets makes Calendar read the local wall-clock fields as UTC. At
			// 10:00 UTC, a device at UTC+2 shows 12:00, and the stored result becomes 12:00 UTC.
			calendar[Calendar.ZONE_OFFSET] = 0
			calendar[Calendar.DST_OFFSET] = 0
			absoluteExpirationTimeUtc = calendar.time
		}
		lastActivityTimeoutInSeconds = sessionDTO.lastActivityTimeoutInSeconds
		marketingAgreement = MarketingAgreement(sessionDTO.marketingAgreementType)
		isUserAuthenticated = sessionDTO.clientIsAuthenticated
		// A missing token flag is treated as not expired.
		tokenIsExpired = sessionDTO.tokenIsExpired ?: false
		setRmEngagementModelDTO(sessionDTO.rmEngagementModelDTO)
		// A null chatbot value counts as false.
		setChatbotMessageAvailable(sessionDTO.chatbot == true)
	}

    override fun isUserAuthenticated() = isUserAuthenticated

    fun setChatbotMessageAvailable(value: Boolean) {
        this.chatbotMessageAvailable = value
    }

    override fun setChatbotMessageSent(value: Boolean) {
        this.chatbotMessageSent = value
    }

    override fun setRmEngagementModelDTO(rmEngagementModelDTO: RMEngagementModelDTO?) {
        this.rmEngagementModelDTO = rmEngagementModelDTO
    }

    override fun toString(): String {
		return "SessionObject{" +
			"sessionId='" + sessionId + '\'' +
			", communicationId='" + communicationId + '\'' +
			", isUserAuthenticated='" + isUserAuthenticated + '\'' +
			", tokenIsExpired='" + tokenIsExpired + '\'' +
			'}'
	}

}
