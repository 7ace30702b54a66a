/*
 * The default display name is the user's alias, or an empty string when that is null;
 * ContributedDisplayName keeps every default and is bound in AppScope.
 */
package app.user.displayname

import com.squareup.anvil.annotations.ContributesBinding
import app.resources5.ResourceIds2
import injection.config.AppScope
import user.UserDataModel

interface DisplayNameSource {
    val priority: Int
        get() = ResourceIds2.displayNamePriority

    fun getDisplayName(user: UserDataModel): String {
        return user.alias ?: ""
    }

    @ContributesBinding(scope = AppScope::class)
    @AppScope
    class ContributedDisplayName : DisplayNameSource
}
