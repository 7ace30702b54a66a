/*
 * Survey answer variants: one Long, a set of Longs, free text, or a Float rating; the text and
 * rating fields are mutable.
 */
package app.survey

sealed class QuestionAnswer {
    data class SingleQuestionAnswer(val answer: Long) : QuestionAnswer()
    data class MultiQuestionAnswer(val answers: Set<Long>) : QuestionAnswer()
    data class OpenQuestionAnswer(var answer: String) : QuestionAnswer()
    data class RatingQuestionAnswer(var answer: Float) : QuestionAnswer()
}
