/*
 * Contract for offers looked up by location, rule validity flags and per-user, per-offer info
 * records. Several results are nullable, so callers must handle null.
 */
package app.zenvevel.state

import com.calnono.one.zenvevel.data.model.ZenveVelInfoDTO

interface ZenveVelRepository {
    fun getOffer(location: String): String?
    fun expireOffer(userId: String, offerId: String)
    fun isRuleValid(ruleID: String): Boolean?
    fun getOrCreateInfo(userId: String, offerId: String): ZenveVelInfoDTO?
    fun removeOffers(offers: List<String>)
    fun incrementIteration(userId: String, offerId: String)
    fun addOffers(offers: Map<String, String>)
    fun addRule(ruleId: String, isValid: Boolean)
    fun reset()
}
