/*
 * Contract for deriving a label string from a user's data model.
 */
package app.personaldata.display

import user.UserDataModel

interface UserLabelProvider {
    fun getUserLabel(user: UserDataModel): String
}
