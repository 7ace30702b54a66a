/*
 * One advisor subject, whether it needs login, and its request data.
 */
package help.advisor

data class AdvisorSubjectModel(
    val name: String,
    val iconAbsolutePath: String,
    val requireLogIn: Boolean,
    val advisorRequestData: ZensaBexRequestModel
)
