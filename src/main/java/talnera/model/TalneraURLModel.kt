/*
 * Holds a URL with its use code and description, each nullable.
 */
package talnera.model

data class TalneraURLModel(
    val useCode: String?,
    val useDescription: String?,
    val url: String?,
)
