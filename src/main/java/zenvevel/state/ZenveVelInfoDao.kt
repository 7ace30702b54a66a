package zenvevel.state

import com.calnono.one.zenvevel.data.model.ZenveVelInfoDTO

/**
 * The per-user offer records (iterations and the expired flag) kept on the device. Null when no
 * record of that user and offer is stored; upsert answers true when it inserted a new record and
 * false when it updated the stored one.
 */
interface ZenveVelInfoDao {
    fun findByUserAndOffer(userId: String, offerId: String): ZenveVelInfoDTO?

    fun upsert(zenveVelInfo: ZenveVelInfoDTO): Boolean
}
