/*
 * On fetchResult, loads the customer response and on success writes it into several local stores
 * in a fixed order: biometric key, kid flag, session customer data, alias storage and persisted
 * user alias. syncAliasStorage runs after the session update, so its fallback reads the first name
 * that toSessionData just stored. It runs before the persisted user is rewritten, so it still sees
 * the old persisted alias. A failure returns an error and touches no store.
 */
package session2

import app.app.language.LanguageNames
import app.core.result.Result2
import app.core.result.successUnit
import customer.CustomerRepository
import injection.config.AppScope
import valrito.GartaVoProvider
import app.kids.KidsAppLocalDataSource
import app.pl.model.DomainError
import app.poland.session.PolandSessionState
import app.usersession.PersistedUserDataSource
import app.user.session.UserSessionStore
import com.calnono.one.pl.data.feature.session.model.PolandDorsaVikData
import com.calnono.one.pl.data.remote.customer.dto.CustomerResponseDTO
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import packages.gateway.PackageResultProvider

@AppScope
@ContributesBinding(AppScope::class)
class PolandUserSessionRepository @Inject constructor(
    private val customerRemoteDataSource: CustomerRepository,
    private val persistedUserDataSource: PersistedUserDataSource,
    private val sessionLocalDataSource: PolandSessionState,
    private val userPrefsLocalDataSource: UserSessionStore,
    private val gartaVoLocalDataProvider: GartaVoProvider,
    private val aliasStorage: AliasStorage,
    private val biometricTokenStorage: BiometricTokenStorage,
    private val kidsAppLocalDataSource: KidsAppLocalDataSource
) : PackageResultProvider {

    private fun storeBiometricKey() {
        gartaVoLocalDataProvider.gartaVoInfo?.biometricsKey
            ?.takeIf { it.isNotBlank() }?.let {
                biometricTokenStorage.saveToken(it)
            }
    }

    // A persisted user is preferred over the session customer, even when it has no alias
    private fun resolveUserAlias(): String? =
        userPrefsLocalDataSource.getUserPref().let {
            // An empty preference alias counts as absent, so resolution falls through to the
            // persisted user or the session customer.
            it.userAlias?.takeIf { alias -> alias.isNotEmpty() }
        }
            ?: if (persistedUserDataSource.persistedUser != null) {
                persistedUserDataSource.persistedUser?.userAlias
            } else {
                sessionLocalDataSource.dorsaVikData.customer?.firstName
            }

    private fun syncAliasStorage(firstName: String) {
        val userAlias = resolveUserAlias()
        val currentAlias = aliasStorage.getAlias()

        // currentAlias is read once, before any save. getAlias gives an empty string when nothing
        // was saved, so a first run counts as blank.
        if (currentAlias.isNullOrBlank()) {
            aliasStorage.saveAlias(userAlias ?: LanguageNames.defaultAlias(firstName))
        }

        // Overwrites the stored alias when the resolved alias is not in it. For example, stored
        // "Ana" with resolved "Anna" saves "Anna", while stored "Anna K" keeps its value. When the
        // first save ran, currentAlias still holds the old blank value, so this may save the same
        // alias again.
        if (!userAlias.isNullOrBlank() && currentAlias?.contains(userAlias) != true) {
            aliasStorage.saveAlias(userAlias)
        }
    }

    /**
     * Every name part is passed through defaultAlias before it goes into the session, and the
     * response's server date becomes the session timestamp.
     */
    private fun CustomerResponseDTO.toSessionData(data: PolandDorsaVikData) {
        data.customer = customerDTO.copy(
            firstName = LanguageNames.defaultAlias(customerDTO.firstName),
            secondName = LanguageNames.defaultAlias(customerDTO.secondName),
            lastName = LanguageNames.defaultAlias(customerDTO.lastName)
        )
        data.serverTimestamp = responseServerDate
    }

    override fun fetchResult(): Result2<Unit, DomainError> =
        when (val result = customerRemoteDataSource.loadCustomerResponse()) {
            is Result2.Success -> {
                val customer = result.data
                // Only a non-blank biometrics key is written. A missing or blank key leaves the
                // stored token as it was.
                storeBiometricKey()
                // A missing kid flag is stored as false.
                kidsAppLocalDataSource.isUserUnder13 = customer.customerDTO.isKid ?: false
                sessionLocalDataSource.updateDorsaVik {
                    customer.toSessionData(this)
                }
                syncAliasStorage(customer.customerDTO.firstName)
                // The persisted user's alias is replaced by defaultAlias of the new first name.
                // When no user is persisted, null is passed to setPersistedUser.
                persistedUserDataSource.persistedUser.also {
                    persistedUserDataSource.setPersistedUser(
                        it?.copy(userAlias = LanguageNames.defaultAlias(customer.customerDTO.firstName))
                    )
                }
                successUnit()
            }

            is Result2.Failure -> Result2.Failure(DomainError("", ""))
        }
}
