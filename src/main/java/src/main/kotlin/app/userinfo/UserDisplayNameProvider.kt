/*
 * Fills the UserDataSource text fields from the session's customer, the stored user preferences,
 * the persisted user and, as a last resort, CustomerContextProvider. Nothing is cached, so every
 * read runs the getters again and follows the current session.
 */
package app.userinfo

import app.customer.context.CustomerContextProvider
import app.poland.session.PolandSessionState
import app.user.session.UserSessionStore
import app.usersession.PersistedUserDataSource
import com.calnono.one.pl.data.remote.customer.dto.CustomerDTO
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Singleton
import user.data.UserDataSource

@Singleton
@ContributesBinding(Singleton::class)
class UserDisplayNameProvider(
    private val userPrefsLocalDataSource: UserSessionStore,
    private val persistedUserDataSource: PersistedUserDataSource,
    private val sessionLocalDataSource: PolandSessionState,
    private val customerRepository: CustomerContextProvider,
) : UserDataSource {

    /**
     * Null whenever hasSession() is false, so dorsaVikData is read only while a session exists.
     */
    private val customerDto: CustomerDTO?
        get() = if (sessionLocalDataSource.hasSession()) {
            sessionLocalDataSource.dorsaVikData.customer
        } else {
            null
        }

    /**
     * Inside run the DTO is the nearest receiver, so the names resolve to the customer's fields,
     * not this class's properties. For example, Jan, Maria and Nowak give "Jan Maria Nowak"; with
     * no session the result is empty.
     */
    override val firstName: String get() = customerDto?.run { "$firstName $secondName $lastName" }.orEmpty()

    // A non-empty stored alias wins over the persisted user's alias.
    override val lastName: String get() =
        userPrefsLocalDataSource.getUserPref().alias.takeIf { !it.isNullOrEmpty() } ?: persistedUserDataSource.persistedUser?.userAlias.orEmpty()

    /**
     * Falls back to getUserName when there is no session or the customer's firstName is null.
     */
    override val phoneNumber: String get() = customerDto?.firstName ?: customerRepository.getUserName()

    /**
     * Uses the same receiver rule: the customer's first and last name joined by one space, or
     * empty without a session.
     */
    override val emailAddress: String get() = customerDto?.run { "$firstName $lastName" }.orEmpty()
}
