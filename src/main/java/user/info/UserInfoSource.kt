/*
 * Defines a contract that formats a user label and exposes a count.
 */
package user.info

import user.UserDataModel

interface UserInfoSource {
    fun formatUserLabel(user: UserDataModel): String

    val count: Int
}
