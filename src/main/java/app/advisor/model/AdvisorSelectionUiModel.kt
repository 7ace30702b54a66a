/*
 * Pairs the subjects offered to the user with the one currently selected.
 */
package app.advisor.model

data class AdvisorSelectionUiModel(
	val possibleSubjects: List<AdvisorSubjectUiModel>,
	val selectedSubject: AdvisorSubjectUiModel,
)
