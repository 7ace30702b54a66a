/*
 * Wraps one DisplaySurveyRequest in a plain class without value equality.
 */
package events2

import com.zennotor.vcc.android.rest.DisplaySurveyRequest

class DisplaySurveyEvent(val displaySurveyRequest: DisplaySurveyRequest)
