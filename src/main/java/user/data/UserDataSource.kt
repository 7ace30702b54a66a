/*
 * Read-only source of the current user's names, phone and email.
 */
package user.data

interface UserDataSource {
    val firstName: String

    val lastName: String

    val phoneNumber: String

    val emailAddress: String
}
