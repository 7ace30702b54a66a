/*
 * One advisor contact channel with its icon path and offered subjects.
 */
package help.advisor

data class AdvisorChannelModel(
    val name: String,
    val iconAbsolutePath: String,
    val subjects: List<AdvisorSubjectModel>
)
