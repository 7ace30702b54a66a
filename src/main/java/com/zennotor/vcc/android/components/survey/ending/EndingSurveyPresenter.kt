/*
 * Ending-survey presenter bound to a SurveyView2 screen.
 */
package com.zennotor.vcc.android.components.survey.ending

import app.survey.SurveyView2

interface EndingSurveyPresenter : SurveyPresenter<SurveyView2>
