/*
 * Callbacks for the outcome of loading a survey and for its completion.
 */
package survey

interface SurveyStatusListener {

    fun onSurveyCompleted(surveyAnswered: Boolean)

    fun onSurveyLoaded()

    fun onSurveyUnavailable()
}
