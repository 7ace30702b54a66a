/*
 * Factory that assembles a PolandUserSessionRepository from eight dependencies supplied as
 * providers. The factory holds the providers, get() reads each one and forwards the values to
 * newInstance, and newInstance calls the repository constructor. Because create and newInstance
 * live in the companion, the graph can obtain the factory or the repository without an existing
 * instance. Arguments are positional throughout and must match the repository constructor's order.
 */
package session2

import annotations.MethodMarker
import app.kids.KidsAppLocalDataSource
import app.poland.session.PolandSessionState
import app.user.session.UserSessionStore
import app.usersession.PersistedUserDataSource
import customer.CustomerRepository
import valrito.GartaVoProvider
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Each field is a Provider rather than the value itself, so a dependency is looked up only when
 * get() runs, not when the factory is created.
 */
class SessionRepositoryFactory(
    private val customerRemoteDataSource: Provider<CustomerRepository>,
    private val persistedUserDataSource: Provider<PersistedUserDataSource>,
    private val sessionLocalDataSource: Provider<PolandSessionState>,
    private val userPrefsLocalDataSource: Provider<UserSessionStore>,
    private val gartaVoLocalDataProvider: Provider<GartaVoProvider>,
    private val aliasStorage: Provider<AliasStorage>,
    private val biometricTokenStorage: Provider<BiometricTokenStorage>,
    private val kidsAppLocalDataSource: Provider<KidsAppLocalDataSource>
) : Factory<PolandUserSessionRepository> {
    /**
     * Each call reads all eight providers and builds a new repository instance; nothing is cached
     * in this factory.
     */
    override fun get(): PolandUserSessionRepository = newInstance(
            customerRemoteDataSource.get(),
            persistedUserDataSource.get(),
            sessionLocalDataSource.get(),
            userPrefsLocalDataSource.get(),
            gartaVoLocalDataProvider.get(),
            aliasStorage.get(),
            biometricTokenStorage.get(),
            kidsAppLocalDataSource.get()
        )

    companion object {
        // @JvmStatic exposes create as a static method on the factory class for Java callers; it
        // only stores the providers and reads none of them.
        @JvmStatic
        @MethodMarker
        fun create(
            customerRemoteDataSource: Provider<CustomerRepository>,
            persistedUserDataSource: Provider<PersistedUserDataSource>,
            sessionLocalDataSource: Provider<PolandSessionState>,
            userPrefsLocalDataSource: Provider<UserSessionStore>,
            gartaVoLocalDataProvider: Provider<GartaVoProvider>,
            aliasStorage: Provider<AliasStorage>,
            biometricTokenStorage: Provider<BiometricTokenStorage>,
            kidsAppLocalDataSource: Provider<KidsAppLocalDataSource>
        ): SessionRepositoryFactory = SessionRepositoryFactory(
                customerRemoteDataSource,
                persistedUserDataSource,
                sessionLocalDataSource,
                userPrefsLocalDataSource,
                gartaVoLocalDataProvider,
                aliasStorage,
                biometricTokenStorage,
                kidsAppLocalDataSource
            )

        // Not annotated @JvmStatic, so Java callers reach it through the Companion instance; the
        // parameter list mirrors the repository constructor one to one.
        @MethodMarker
        fun newInstance(
            customerRemoteDataSource: CustomerRepository,
            persistedUserDataSource: PersistedUserDataSource,
            sessionLocalDataSource: PolandSessionState,
            userPrefsLocalDataSource: UserSessionStore,
            gartaVoLocalDataProvider: GartaVoProvider,
            aliasStorage: AliasStorage,
            biometricTokenStorage: BiometricTokenStorage,
            kidsAppLocalDataSource: KidsAppLocalDataSource
        ): PolandUserSessionRepository = PolandUserSessionRepository(
                customerRemoteDataSource,
                persistedUserDataSource,
                sessionLocalDataSource,
                userPrefsLocalDataSource,
                gartaVoLocalDataProvider,
                aliasStorage,
                biometricTokenStorage,
                kidsAppLocalDataSource
            )
    }
}
