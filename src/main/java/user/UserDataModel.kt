/*
 * User fields, all nullable strings defaulting to null, so any may be omitted.
 */
package user

data class UserDataModel (
    val id : String? = null,
    val alias : String? = null,
    val fullName : String? = null,
    val name : String? = null,
    val nameAndSurname : String? = null
)
