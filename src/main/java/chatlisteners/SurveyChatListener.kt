/*
 * Three callbacks for survey messages being received, updated or removed; every argument is
 * non-null.
 */
package chatlisteners

import com.zennotor.vcc.android.activities.fragments.chat.SurveyChatMessage

interface SurveyChatListener {
  fun onSurveyMessageReceived(message: SurveyChatMessage)

  fun onSurveyMessageUpdated(message: SurveyChatMessage)

  fun onSurveyMessageRemoved(message: SurveyChatMessage)
}
