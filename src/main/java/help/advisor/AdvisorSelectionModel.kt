/*
 * Pairs the subjects a user may choose with the selected one.
 */
package help.advisor

data class AdvisorSelectionModel(
    val possibleSubjects: List<AdvisorSubjectModel>,
    val selectedSubject: AdvisorSubjectModel
)
