/*
 * Models one survey question in the app's form, with one subtype per answer type. Each subtype
 * passes a fixed AnswerType to the base, so type always matches the subtype. The subtypes override
 * id and title so that data-class equality and copy cover them, but type is outside every data
 * constructor.
 */
package app.survey

import com.zennotor.vcc.android.rest.AnswerOrientation
import com.zennotor.vcc.android.rest.AnswerType

sealed class SurveyQuestion(
    open val id: Long,
    open val title: CharSequence,
    val type: AnswerType,
) {
    data class OpenQuestion(
        override val id: Long,
        override val title: CharSequence,
    ) : SurveyQuestion(id, title, AnswerType.Open)

    data class SingleAnswerQuestion(
        override val id: Long,
        override val title: CharSequence,
        val answers: Map<Long, CharSequence>,
        val orientation: AnswerOrientation,
    ) : SurveyQuestion(id, title, AnswerType.SingleChoice)

    data class MultipleAnswerQuestion(
        override val id: Long,
        override val title: CharSequence,
        val answers: Map<Long, CharSequence>,
        val orientation: AnswerOrientation,
    ) : SurveyQuestion(id, title, AnswerType.MultipleChoice)

    data class RatingQuestion(
        override val id: Long,
        override val title: CharSequence,
        val answerIds: List<Long>,
    ) : SurveyQuestion(id, title, AnswerType.Rating)

    data class NPSQuestion(
        override val id: Long,
        override val title: CharSequence,
        val answers: List<Pair<Long, CharSequence>>,
    ) : SurveyQuestion(id, title, AnswerType.Nps)
}
