/*
 * Fronts the DAOs for the persisted user and for user images, plus a cache that holds preferences
 * in a map per user. getUserPref reads the cached map, or a new empty one, and takes the entry for
 * the resolved user id, passing along a config flag read with default true. updateUserPref applies
 * a block to that entry and writes the whole map back under its default key with persistent
 * storage. Reads, saves and clears of the persisted user are synchronized on the instance.
 */
package app.user.session

import injection.config.AppScope
import android.text.TextUtils

import app.cache2.CacheStore
import app.config.SettingsStore
import app.featureflag.FeatureFlagReader

import com.belrinia.spain.mobility.android.data_repository.policy.cache.PersistentCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.data.feature.userprefs.dto.UserPrefDTO
import com.calnono.one.data.feature.userprefs.dto.UserPrefMapDTO

import javax.inject.Inject

import persistence.PersistedUserDao
import persistence.UserImageDao

import user.data.UserIdDataSource
import user.session.PersistedUserDTO as PersistedUser

import userimage.UserImageDTO

@AppScope
class UserSessionStore @Inject constructor(
    private val dataRepository: CacheStore,
    private val persistedUserDao: PersistedUserDao,
    private val userImageDao: UserImageDao,
    private val userIdDataSource: UserIdDataSource,
    private val staticAppConfig: SettingsStore,
    private val staticFeatureFlags: FeatureFlagReader
) {

    @Synchronized
    fun getPersistedUser() = persistedUserDao.getPersistedUser()

    fun getUserImage(userId: String) = userImageDao.getUserImage(userId)

    fun getUserPref(): UserPrefDTO {
        return (dataRepository.get(type = UserPrefMapDTO::class.java) ?: UserPrefMapDTO())
            .getUserPrefDTO(
                userIdDataSource.resolve(),
                staticAppConfig.getBoolean("PGClassicBasketsIsOpen", true)
            )
    }

    /**
     * True only when a persisted user exists and its login, environment name and name are all
     * non-empty; TextUtils.isEmpty treats null as empty.
     */
    fun hasCompleteUser(): Boolean {
        val user = getPersistedUser()

        return user != null && !TextUtils.isEmpty(user.login) && !TextUtils.isEmpty(user.environmentName) && !TextUtils.isEmpty(user.name)
    }

    @Synchronized
    fun clearPersistedUser() {
        persistedUserDao.clear()
    }

    fun hasUserImage(userId: String) = userImageDao.deleteUserImage(userId)

    @Synchronized
    fun savePersistedUser(user: PersistedUser) = persistedUserDao.persistUser(user)

    fun saveUserImage(userImageDTO: UserImageDTO) = userImageDao.saveUserImage(userImageDTO)

    /**
     * Read-modify-write: the block edits the resolved user's preference, and savePreference then
     * stores it under that preference's own userId.
     */
    fun updateUserPref(block: UserPrefDTO.() -> Unit) {
        val pref = getUserPref()
        pref.block()
        savePreference(pref)
    }

    /**
     * Reads the map again instead of reusing the one from getUserPref, and replaces any entry with
     * the same userId.
     */
    private fun savePreference(userPref: UserPrefDTO) {
        var userPrefMap = dataRepository.get(type = UserPrefMapDTO::class.java)
            if (userPrefMap == null) {
                userPrefMap = UserPrefMapDTO()
            }
            userPrefMap!!.put(userPref.userId, userPref)
        dataRepository.putWithDefaultKey(userPrefMap, PersistentCache(), StoragePolicy.PERSISTENT)
    }
}
