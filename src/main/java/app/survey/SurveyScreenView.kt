/*
 * The display contract for a survey shown one question at a time: it sets the question with any
 * saved answer, the counter, the accept and back buttons, and the end screens.
 */
package app.survey

interface SurveyScreenView {
    fun setAcceptButtonState(state: AcceptButtonState)

    fun setQuestionCounter(
        currentQuestionNumber: Int,
        maxQuestionNumber: Int,
    )

    fun showSurveyCompleted()

    fun showSurveyUnavailable()

    fun showBackButton()

    fun hideBackButton()

    fun setQuestion(
        question: SurveyQuestion,
        savedAnswer: QuestionAnswer?,
    )
}
