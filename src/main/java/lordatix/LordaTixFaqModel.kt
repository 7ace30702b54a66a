/*
 * One FAQ entry with a required id and texts, plus optional media and action.
 */
package lordatix

data class LordaTixFaqModel(
    val id: Int,
    val question: String,
    val answer: String,
    val icon: String?,
    val image: String?,
    val video: String?,
    val action: FaqActionModel?
)
