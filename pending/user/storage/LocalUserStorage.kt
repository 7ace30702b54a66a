/*
 * Implements PersistenceDataSource by passing each call straight to one of the injected stores:
 * the persisted-user DAO, the user-image DAO, a key-value store for typed objects saved under a
 * string key, a user-prefs map store, and the session store. Writes and reads of the user pref use
 * different stores: saveUserPref updates the prefs map, while getUserPref reads from the session
 * store.
 */
package user.storage

import com.calnono.one.data.feature.userprefs.dto.UserPrefDTO
import com.squareup.anvil.annotations.ContributesBinding
import app.common2.EmptyMarker
import app.common2.KeyValueStore
import app.common2.UserPrefsStore
import injection.config.AppScope
import app.common.kotlin.ApiMarker
import persistence.PersistedUserDao
import persistence.UserImageDao
import app.user.session.UserSessionStore
import user.session.PersistedUser
import userimage.UserImageDTO

/**
 * Anvil's ContributesBinding binds this class as the PersistenceDataSource implementation in
 * AppScope.
 */
@ApiMarker
@AppScope
@ContributesBinding(AppScope::class)
class LocalUserStorage(
    private val persistedUserDao: PersistedUserDao,
    private val userPrefDao: UserPrefsStore,
    private val genericStorageDao: KeyValueStore,
    private val userImageDao: UserImageDao,
    private val otpPushDao: EmptyMarker,
    private val userPrefsLocalDataSource: UserSessionStore
) : PersistenceDataSource {

    /**
     * This is the only synchronized member; it locks on the instance, and the other calls do not
     * take that lock.
     */
    @Synchronized
    override fun getPersistedUser(): PersistedUser? {
        return persistedUserDao.persistedUser
    }

    override fun getUserImage(userId: String?): UserImageDTO? {
        return userImageDao.getUserImage(userId)
    }

    override fun <T> getGeneric(objectType: Class<T>, genericType: String): T {
        return genericStorageDao.read(objectType, genericType)
    }

    /**
     * Read-modify-write of the whole prefs map: the entry is keyed by userId, so saving a second
     * pref for the same user replaces the first.
     */
    override fun saveUserPref(userPrefDTO: UserPrefDTO) {
        val userPrefs = userPrefDao.get()
        userPrefs.put(userPrefDTO.userId, userPrefDTO)
        userPrefDao.save(userPrefs)
    }

    override fun <T> putGeneric(obj: T, genericType: String) {
        genericStorageDao.write(obj, genericType)
    }

    override fun removeGeneric(genericType: String?) {
        genericStorageDao.remove(genericType)
    }

    /**
     * Reads the session store's userPref, not the map written by saveUserPref.
     */
    override fun getUserPref(): UserPrefDTO? {
        return userPrefsLocalDataSource.userPref
    }
}
