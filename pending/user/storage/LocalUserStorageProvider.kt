/*
 * Builds LocalUserStorage instances from six javax.inject Providers in the style of a Dagger
 * Factory. The constructor only stores the providers. Each call to get() resolves every provider
 * at that moment and passes the results to createStorage, which calls the storage constructor.
 * This factory keeps no cached instance, so every get() returns a new LocalUserStorage. The
 * companion methods give static-style entry points: create forwards to createProvider, and
 * createStorage builds a storage directly from already-resolved dependencies.
 */
package user.storage

import annotations.MethodMarker
import app.common2.EmptyMarker
import app.common2.KeyValueStore
import app.common2.UserPrefsStore
import javax.inject.Provider
import dagger.internal.Factory
import persistence.PersistedUserDao
import persistence.UserImageDao
import app.user.session.UserSessionStore

/**
 * Keeping Providers rather than instances defers resolving each dependency until get() runs.
 */
class LocalUserStorageProvider(
    private val persistedUserDaoProvider: Provider<PersistedUserDao>,
    private val userPrefDaoProvider: Provider<UserPrefsStore>,
    private val genericStorageDaoProvider: Provider<KeyValueStore>,
    private val userImageDaoProvider: Provider<UserImageDao>,
    private val otpPushDaoProvider: Provider<EmptyMarker>,
    private val userPrefsLocalDataSourceProvider: Provider<UserSessionStore>
) : Factory<LocalUserStorage> {
    /**
     * The providers are resolved in constructor-parameter order, and the factory keeps no
     * reference to the storage it returns.
     */
    override fun get(): LocalUserStorage {
        return createStorage(
            persistedUserDaoProvider.get(),
            userPrefDaoProvider.get(),
            genericStorageDaoProvider.get(),
            userImageDaoProvider.get(),
            otpPushDaoProvider.get(),
            userPrefsLocalDataSourceProvider.get()
        )
    }


    companion object {

        /**
         * Adds no logic of its own; it passes all six providers unchanged to createProvider.
         */
        @MethodMarker
        fun create(
            persistedUserDaoProvider: Provider<PersistedUserDao>,
            userPrefDaoProvider: Provider<UserPrefsStore>,
            genericStorageDaoProvider: Provider<KeyValueStore>,
            userImageDaoProvider: Provider<UserImageDao>,
            otpPushDaoProvider: Provider<EmptyMarker>,
            userPrefsLocalDataSourceProvider: Provider<UserSessionStore>
        ): LocalUserStorageProvider {
            return createProvider(
                persistedUserDaoProvider,
                userPrefDaoProvider,
                genericStorageDaoProvider,
                userImageDaoProvider,
                otpPushDaoProvider,
                userPrefsLocalDataSourceProvider
            )
        }

        @MethodMarker
        fun createProvider(
            persistedUserDaoProvider: Provider<PersistedUserDao>,
            userPrefDaoProvider: Provider<UserPrefsStore>,
            genericStorageDaoProvider: Provider<KeyValueStore>,
            userImageDaoProvider: Provider<UserImageDao>,
            otpPushDaoProvider: Provider<EmptyMarker>,
            userPrefsLocalDataSourceProvider: Provider<UserSessionStore>
        ): LocalUserStorageProvider {
            return LocalUserStorageProvider(
                persistedUserDaoProvider,
                userPrefDaoProvider,
                genericStorageDaoProvider,
                userImageDaoProvider,
                otpPushDaoProvider,
                userPrefsLocalDataSourceProvider
            )
        }

        /**
         * All six parameters have distinct types, so passing them in the wrong order fails to
         * compile instead of silently swapping stores.
         */
        @MethodMarker
        fun createStorage(
            persistedUserDao: PersistedUserDao,
            userPrefDao: UserPrefsStore,
            genericStorageDao: KeyValueStore,
            userImageDao: UserImageDao,
            otpPushDao: EmptyMarker,
            userPrefsLocalDataSource: UserSessionStore
        ): LocalUserStorage {
            return LocalUserStorage(
                persistedUserDao,
                userPrefDao,
                genericStorageDao,
                userImageDao,
                otpPushDao,
                userPrefsLocalDataSource
            )
        }
    }
}
