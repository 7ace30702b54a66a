/*
 * Converts survey questions and answers between the REST DTOs and the app's models. toQuestion
 * picks the SurveyQuestion subtype by answer type, and toDto builds the completed DTO for one
 * question and its answer.
 */
package app.survey

import com.zennotor.vcc.android.rest.AnswerType
import com.zennotor.vcc.android.rest.CompletedSurveyQuestionDTO
import com.zennotor.vcc.android.rest.QuestionDescriptionDTO

object SurveyMapper {
    @Suppress("ComplexMethod")
    fun toDto(
        question: QuestionDescriptionDTO,
        answer: QuestionAnswer,
    ): CompletedSurveyQuestionDTO =
        CompletedSurveyQuestionDTO().apply {
            questionId = question.id
            questionType = question.type
            // Only open answers fill the comment; every other answer leaves it null.
            comment = (answer as? QuestionAnswer.OpenQuestionAnswer)?.answer
            // Open answers and any unlisted type get a null id list. Single and multiple answers
            // carry their ids directly.
            answerIdList = when (answer) {
                is QuestionAnswer.SingleQuestionAnswer -> longArrayOf(answer.answer)
                is QuestionAnswer.MultiQuestionAnswer -> answer.answers.toLongArray()
                is QuestionAnswer.RatingQuestionAnswer -> longArrayOf(getAnswerId(question, answer))
                else -> null
            }
        }

    /**
     * A rating answer holds a position, not an id. For example, rating 2 over answer ids 10, 11
     * and 12 yields 12, and a rating outside the list's bounds throws.
     */
    private fun getAnswerId(
        question: QuestionDescriptionDTO,
        answer: QuestionAnswer,
    ): Long = question.answers[(answer as QuestionAnswer.RatingQuestionAnswer).answer.toInt()].id.toLong()

    fun toQuestion(questionDto: QuestionDescriptionDTO): SurveyQuestion =
        when (questionDto.answerType) {
            // Choice questions map each answer id to its text; if an id repeats, the last entry
            // wins.
            AnswerType.SingleChoice -> SurveyQuestion.SingleAnswerQuestion(
                questionDto.id.toLong(),
                questionDto.content,
                questionDto.answers.associate { it.id to it.content },
                questionDto.answerOrientation,
            )
            AnswerType.MultipleChoice -> SurveyQuestion.MultipleAnswerQuestion(
                questionDto.id.toLong(),
                questionDto.content,
                questionDto.answers.associate { it.id to it.content },
                questionDto.answerOrientation,
            )
            // Rating keeps only the answer ids, in DTO order; NPS keeps ordered id and text pairs.
            AnswerType.Rating -> SurveyQuestion.RatingQuestion(
                questionDto.id.toLong(),
                questionDto.content,
                questionDto.answers.map { it.id },
            )
            AnswerType.Open -> SurveyQuestion.OpenQuestion(
                questionDto.id.toLong(),
                questionDto.content,
            )
            AnswerType.Nps -> SurveyQuestion.NPSQuestion(
                questionDto.id.toLong(),
                questionDto.content,
                questionDto.answers.map { it.id to it.content },
            )
        }
}
