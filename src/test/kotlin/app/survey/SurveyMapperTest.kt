/*
 * Checks SurveyMapper.toDto for a question with id 5 and answers with ids 11, 12 and 13.
 */
package app.survey

import com.zennotor.vcc.android.rest.AnswerDescriptionDTO
import com.zennotor.vcc.android.rest.QuestionDescriptionDTO
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SurveyMapperTest {

    private val question = QuestionDescriptionDTO().apply {
        id = 5L
        answers = arrayOf(11L, 12L, 13L).map { AnswerDescriptionDTO().apply { id = it } }.toTypedArray()
    }

    @Test
    fun aRatingIsSentAsTheIdOfTheAnswerAtItsPosition() {
        // A rating of 2 selects the answer at index 2, id 13, and the question id is copied into
        // the DTO.
        val dto = SurveyMapper.toDto(question, QuestionAnswer.RatingQuestionAnswer(2f))
        assertArrayEquals(longArrayOf(13L), dto.answerIdList)
        assertEquals(5L, dto.questionId)
    }

    @Test
    fun anOpenAnswerIsSentAsACommentWithNoIds() {
        // An open answer sends its text as the comment and leaves the id list null rather than
        // empty.
        val dto = SurveyMapper.toDto(question, QuestionAnswer.OpenQuestionAnswer("Helpful"))
        assertEquals("Helpful", dto.comment)
        assertNull(dto.answerIdList)
    }
}
