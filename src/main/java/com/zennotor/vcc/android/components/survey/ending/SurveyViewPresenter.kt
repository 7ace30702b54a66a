/*
 * Survey presenter contract bound to a SurveyScreenView.
 */
package com.zennotor.vcc.android.components.survey.ending

import app.survey.SurveyScreenView

interface SurveyViewPresenter : SurveyPresenter<SurveyScreenView>
