/*
 * Checks TermsMapper.toTermsDto: each condition becomes a term that carries its list position as
 * index, taken as accepted from the user's check when the terms were accepted and set false for
 * every term when they were denied.
 */
package app.olp

import app.olp.model.OLPConditionModel
import app.olp.model.OLPTermsAndConditionsModel
import org.junit.Assert.assertEquals
import org.junit.Test

class TermsMapperTest {

    /**
     * Two obligatory checked terms sit around an optional unchecked one, so the accepted output
     * true, false, true mirrors the checks.
     */
    private val model = OLPTermsAndConditionsModel(
        listOf(
            OLPConditionModel("Data processing", obligatory = true, userChecked = true),
            OLPConditionModel("Marketing", obligatory = false, userChecked = false),
            OLPConditionModel("Video recording", obligatory = true, userChecked = true)
        ),
        rejectionReason = null
    )

    @Test
    fun acceptedTermsReportEachTermsChoiceAtItsPosition() {
        val dto = TermsMapper.toTermsDto(model, isTermsAccepted = true)

        assertEquals(listOf(0, 1, 2), dto.termsList.map { it.index })
        assertEquals(listOf(true, false, true), dto.termsList.map { it.isAccepted })
    }

    @Test
    fun deniedTermsReportNoTermAcceptedWhateverTheUserChecked() {
        val dto = TermsMapper.toTermsDto(model, isTermsAccepted = false)

        assertEquals(listOf(0, 1, 2), dto.termsList.map { it.index })
        assertEquals(listOf(false, false, false), dto.termsList.map { it.isAccepted })
    }
}
