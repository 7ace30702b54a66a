/*
 * View-side hooks to show or hide a fetched survey and to report acceptance changes.
 */
package survey

import com.zennotor.vcc.android.rest.GetSurveyByIdResponse

interface SurveyViewCallbacks {
    fun showSurvey(survey: GetSurveyByIdResponse)

    fun hideSurvey()

    fun onAcceptanceChanged(isAccepted: Boolean)
}
