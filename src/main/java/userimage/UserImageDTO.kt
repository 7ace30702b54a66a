/*
 * Data holder pairing a user id with an image string; equality, hashCode and copy are generated
 * from both fields.
 */
package userimage

data class UserImageDTO(val userId: String, val image: String)
