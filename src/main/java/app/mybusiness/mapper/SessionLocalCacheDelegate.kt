package app.mybusiness.mapper

import com.calnono.one.torladex.data.dto.TorlaDexBanksDTO
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Optional in-session bank cache that TorlaDexRepositoryImpl2 mixes in through delegation.
 */
interface SessionLocalCacheDelegate {
    val cachedBanks: TorlaDexBanksDTO?
    fun cacheBanks(banks: TorlaDexBanksDTO)

    @Singleton
    @ContributesBinding(
        scope = Singleton::class
    )
    class SessionLocalCacheDelegateImpl @Inject constructor() : SessionLocalCacheDelegate {
        // No banks are kept in this session cache.
        override val cachedBanks: TorlaDexBanksDTO?
            get() = null

        // Discards its input, in line with cachedBanks always being null.
        override fun cacheBanks(banks: TorlaDexBanksDTO) {
        }
    }
}
