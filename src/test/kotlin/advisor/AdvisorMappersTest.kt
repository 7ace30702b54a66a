/*
 * Maps two domain advisor subjects to UI models, wraps them in an AdvisorSelectionUiModel, and
 * checks both the mapped fields and the way back to the domain selection.
 */
package advisor

import app.advisor.model.AdvisorSelectionUiModel
import com.calnono.one.pl.helpcenter.domain.model.advisor.AdvisorMediumTypeModel
import help.advisor.AdvisorSelectionModel
import help.advisor.AdvisorSubjectModel
import help.advisor.ZensaBexRequestModel
import org.junit.Assert.assertEquals
import org.junit.Test

class AdvisorMappersTest {

    /**
     * Every field is derived from the name, so each subject's values can be told apart after
     * mapping; doc-1 and the null are the same for both.
     */
    private fun subject(name: String, medium: AdvisorMediumTypeModel, loginRequired: Boolean) = AdvisorSubjectModel(
        name = name,
        iconAbsolutePath = "https://files.example/$name.png",
        requireLogIn = loginRequired,
        advisorRequestData = ZensaBexRequestModel("https://advisor.example", "entry-$name", medium, "subject-$name", "doc-1", null)
    )

    @Test
    fun `advisor subjects shown on the help screen come back to the domain field for field`() {
        val cards = subject("cards", AdvisorMediumTypeModel.VIDEO, loginRequired = true)
        val loans = subject("loans", AdvisorMediumTypeModel.AUDIO, loginRequired = false)

        val shown = AdvisorSelectionUiModel(
            possibleSubjects = listOf(cards, loans).map { it.toDataAdvisor() },
            selectedSubject = loans.toDataAdvisor()
        )

        // The UI fields carry other names: the entry name lands in msgTypeName, the medium in
        // productName and the subject in messageSubject.
        assertEquals("entry-cards", shown.possibleSubjects[0].advisorRequestData.msgTypeName)
        assertEquals(AdvisorMediumTypeModel.VIDEO, shown.possibleSubjects[0].advisorRequestData.productName)
        assertEquals("subject-cards", shown.possibleSubjects[0].advisorRequestData.messageSubject)
        // Mapping back must give equal domain models for both the list and the selected subject.
        assertEquals(AdvisorSelectionModel(listOf(cards, loans), loans), shown.toDomainResponse())
    }
}
