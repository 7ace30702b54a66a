/*
 * Combines per-user, per-offer ZenveVelInfoDTO records from ZenveVelInfoDao with a single
 * ZenveVelDataDTO of offers and rules from ZenveVelHolder. Each method is @Synchronized on this
 * instance, so a load, change and write of the shared data object finishes before another call on
 * the same repository starts. Info changes go through getOrCreateInfo, which makes sure a record
 * exists before it is changed and upserted.
 */
package app.zenvevel.state

import com.calnono.one.zenvevel.data.model.ZenveVelDataDTO
import com.calnono.one.zenvevel.data.model.ZenveVelInfoDTO
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Singleton
import app.logging4.Logger2
import zenvevel.state.ZenveVelHolder
import zenvevel.state.ZenveVelInfoDao

@ContributesBinding(scope = Singleton::class)
@Singleton
class ZenveVelRepositoryImpl constructor(
    private val daoInfo: ZenveVelInfoDao,
    private val daoData: ZenveVelHolder
) : ZenveVelRepository {

    @Synchronized
    override fun getOffer(location: String): String? = daoData.get()?.getOffer(location)

    @Synchronized
    override fun expireOffer(userId: String, offerId: String) {
        // For an unknown pair, getOrCreateInfo first creates and upserts a new record, so the pair
        // is written twice and ends up stored as expired.
        val oldInfo = getOrCreateInfo(userId, offerId)
        oldInfo?.let {
            oldInfo.setExpired(true)
            daoInfo.upsert(it)
        }
    }

    @Synchronized
    override fun isRuleValid(ruleID: String): Boolean? = daoData.get()?.isValidRule(ruleID)

    @Synchronized
    override fun getOrCreateInfo(userId: String, offerId: String): ZenveVelInfoDTO {
        var info = daoInfo.findByUserAndOffer(userId, offerId)
        Logger2.logAny(ZenveVelRepositoryImpl::class.java.simpleName, userId)

        // A new record is built with the constructor values 0 and false and upserted at once, so
        // later lookups for the same pair find it.
        if (null == info) {
            info = ZenveVelInfoDTO(userId, offerId, 0, false)
            Logger2.logAny(ZenveVelRepositoryImpl::class.java.simpleName, info.userId + " offerID:" + info.offerId)
            daoInfo.upsert(info)
        }

        return info
    }

    @Synchronized
    override fun removeOffers(offers: List<String>) {
        // With no data held, a new ZenveVelDataDTO is used, and the whole object is written back
        // after the change.
        val data = daoData.get() ?: ZenveVelDataDTO()
        data.removeOffers(offers)
        daoData.setZenveVel(data)
    }

    @Synchronized
    override fun incrementIteration(userId: String, offerId: String) {
        // The nested call to the synchronized getOrCreateInfo does not block, because the same
        // thread already holds this object's monitor.
        val info = getOrCreateInfo(userId, offerId)
        info?.let {
            info.addIteration()
            daoInfo.upsert(info)
        }
    }

    @Synchronized
    override fun addOffers(offers: Map<String, String>) {
        val data = daoData.get() ?: ZenveVelDataDTO()
        data.addOffers(offers)
        daoData.setZenveVel(data)
    }

    @Synchronized
    override fun addRule(ruleId: String, isValid: Boolean) {
        val data = daoData.get() ?: ZenveVelDataDTO()
        data.addRule(ruleId, isValid)
        daoData.setZenveVel(data)
    }

    @Synchronized
    override fun reset() {
        // Only the holder is reset; the info records in daoInfo are left as they are.
        daoData.reset()
    }

}
