/*
 * Read-only access to the active session's token and the signed-in user's data model.
 */
package app.session4

import user.UserDataModel

interface UserSession {
    val sessionToken: String
    val userData: UserDataModel
}
