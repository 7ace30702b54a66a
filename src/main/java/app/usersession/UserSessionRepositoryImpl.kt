/*
 * Switches a remembered-user mode on and off by keeping two stores in step. One is the
 * PersistedUserDataSource slot, whose non-null value makes the mode active; the other is the
 * persisted DTO in UserSessionStore. enable copies the username, user id and environment name from
 * the current PolandSessionState. disable clears both stores and the cached OTP push data.
 */
package app.usersession

import app.poland.session.PolandSessionState
import app.user.session.UserSessionStore
import com.calnono.one.sanlibrary.v3.common.dto.type.UserLoginType
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import environment.EnvironmentSwitcher
import user.session.PersistedUserDTO as PersistedUser

@AppScope
@ContributesBinding(AppScope::class)
@Suppress("unused")
class UserSessionRepositoryImpl(
    private val userPrefsLocalDataSource: UserSessionStore,
    private val otpPushLocalDataSource: OtpPushLocalDataSource,
    private val sessionLocalDataSource: PolandSessionState,
    private val persistedUserDataSource: PersistedUserDataSource
) : EnvironmentSwitcher {

    override val environment: PolandPersistedUser? get() = persistedUserDataSource.persistedUser

    /**
     * Returns early when already active, so a second call cannot overwrite the saved user with the
     * current session's. The environment name goes into environmentName positionally and into the
     * DTO as its third argument. The DTO also records login type U and the user id as a string.
     */
    override fun enable() {
        if (isActive) return
        val personalAreaId = sessionLocalDataSource.sessionData.username
        val userId = sessionLocalDataSource.sessionData.authenticate.userId
        val alias = sessionLocalDataSource.environment.name
        persistedUserDataSource.persistedUser = PolandPersistedUser(personalAreaId, alias)
        val persistedUser = PersistedUser.create(UserLoginType.U, personalAreaId, alias)
        persistedUser.userId = userId.toString()
        userPrefsLocalDataSource.savePersistedUser(persistedUser)
    }

    /**
     * Runs unconditionally, so it is harmless when nothing is persisted.
     */
    override fun disable() {
        persistedUserDataSource.persistedUser = null
        otpPushLocalDataSource.clearOtpPush()
        userPrefsLocalDataSource.clearPersistedUser()
    }

    /**
     * Requires both a persisted user and its biometric flag.
     */
    override val isEnabled: Boolean get() =
        persistedUserDataSource.persistedUser?.isBiometricActive == true

    /**
     * Keeps the user but turns biometrics off, so isActive stays true while isEnabled becomes
     * false. If no user is stored, the slot stays null.
     */
    override fun reset() {
        val environment = persistedUserDataSource.persistedUser
        persistedUserDataSource.persistedUser = environment?.copy(isBiometricActive = false)
    }

    override val isActive: Boolean
        get() = persistedUserDataSource.persistedUser != null
}
