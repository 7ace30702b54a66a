package com.calnono.one.data.feature.userprefs.dto

/**
 * Every user's preferences on this device, keyed by user id; saved whole in the cache store.
 */
class UserPrefMapDTO : HashMap<String?, UserPrefDTO>() {

    /**
     * The stored preferences of [userId]; a user with none gets new ones (not stored here), whose
     * classic global position baskets all start open or closed as [basketsOpen] says.
     */
    fun getUserPrefDTO(userId: String?, basketsOpen: Boolean): UserPrefDTO =
        get(userId) ?: UserPrefDTO(
            userId = userId,
            pgBasketsPrefsDTO = basketsOpen.let {
                PGBasketsPrefsDTO(it, it, it, it, it, it, it, it, it, it, it, it, it, it, it, it, it)
            }
        )
}
