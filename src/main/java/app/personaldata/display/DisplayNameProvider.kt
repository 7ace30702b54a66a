/*
 * Supplies a display name for a user. The only implementation here is bound in AppScope and
 * returns an empty string for every user.
 */
package app.personaldata.display

import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import user.UserDataModel

interface DisplayNameProvider {
    fun getDisplayName(user: UserDataModel): String

    @AppScope
    @ContributesBinding(scope = AppScope::class)
    class EmptyDisplayNameProvider @Inject constructor() : DisplayNameProvider {
        override fun getDisplayName(user: UserDataModel): String = ""
    }
}
