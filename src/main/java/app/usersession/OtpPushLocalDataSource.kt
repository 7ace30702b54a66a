/*
 * Removes every OtpPushDTO entry from the CacheStore, selected by the DTO class.
 */
package app.usersession

import app.cache2.CacheStore
import com.calnono.one.data.feature.push.dto.OtpPushDTO

class OtpPushLocalDataSource(
    private val dataRepository: CacheStore
) {

    fun clearOtpPush() {
        dataRepository.removeByType(OtpPushDTO::class.java)
    }
}
