/*
 * Supplies the user display label for UserInfoSource and is bound in app scope.
 */
package app.user.provider

import injection.config.AppScope
import app.resources.ResourceIds
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import user.UserDataModel
import user.info.UserInfoSource

@ContributesBinding(AppScope::class)
class UserNameProvider @Inject constructor() : UserInfoSource {

    override val count: Int
        get() = ResourceIds.ic_mastercard_mini

    /**
     * Uses the alias first, then the name, and returns an empty string when both are null.
     */
    override fun formatUserLabel(user: UserDataModel): String = user.alias ?: user.name ?: ""
}
