/*
 * Implements UserSession by reading from the two data sources every time a property is accessed,
 * with nothing cached. The token and the user id both come from UserIdDataSource.resolve, so they
 * are equal, and reading them does not throw.
 */
package user.data

import injection.config.AppScope
import app.session4.UserSession
import com.squareup.anvil.annotations.ContributesBinding
import user.UserDataModel

@ContributesBinding(AppScope::class)
public class UserRepositoryImpl(
    private val userIdDataSource: UserIdDataSource,
    private val userDataSource: UserDataSource,
) : UserSession {
    /**
     * Recomputed on every read, so it follows any change in the fetched or default id.
     */
    override val sessionToken: String get() = userIdDataSource.resolve()

    override val userData: UserDataModel
        get() = UserDataModel(
            id = userIdDataSource.resolve(),
            alias = userDataSource.lastName,
            fullName = userDataSource.firstName,
            name = userDataSource.phoneNumber,
            nameAndSurname = userDataSource.emailAddress
        )
}
