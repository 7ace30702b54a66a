/*
 * Resolves a user label: nameAndSurname when it is not empty, otherwise name with extra spacing
 * removed, or an empty string when both are null.
 */
package user.name

import app.personaldata.display.UserLabelProvider
import com.calnono.one.domain.common.extension.removeExtraSpacing
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton
import user.UserDataModel

@ContributesBinding(Singleton::class)
internal class UserDisplayNameResolver @Inject constructor() : UserLabelProvider {

    override fun getUserLabel(user: UserDataModel): String =
        user.nameAndSurname?.takeIf { it.isNotEmpty() } ?: user.name?.removeExtraSpacing().orEmpty()
}
