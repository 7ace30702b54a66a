/*
 * Survey ending component with initialize and dispose steps and an optional description.
 */
package com.zennotor.vcc.android.components.survey.ending

import com.zennotor.vcc.android.rest.SurveyDescriptionDTO

interface SurveyEnding : EndingSurveyComponent {
    fun initialize()
    fun dispose()
    fun getSurveyDescription(): SurveyDescriptionDTO?
}
