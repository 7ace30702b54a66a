/*
 * Survey view fed the whole list of questions with their saved answers. questionUpdated defaults
 * to doing nothing, and surveyCompleted defaults to not answered.
 */
package app.survey

interface SurveyView2 {
    fun surveyLoaded()

    fun surveyUnavailable()

    fun setAcceptButtonState(state: AcceptButtonState)

    fun surveyCompleted(surveyAnswered: Boolean = false)

    fun setQuestions(questionsWithAnswers: List<Pair<SurveyQuestion, QuestionAnswer?>>)

    fun questionUpdated(questionAndAnswer: Pair<SurveyQuestion, QuestionAnswer?>) {}
}
