package com.zennotor.vcc.android.components.survey.ending

import com.zennotor.vcc.android.rest.QuestionDescriptionDTO
import io.reactivex.disposables.CompositeDisposable

/**
 * Base for presenters that drive a SurveyScreenView through a SurveyEnding component.
 */
abstract class SurveyViewPresenterImpl(private val surveyManagementComponent: SurveyEnding) : SurveyViewPresenter {

    private val disposables = CompositeDisposable()
    private var questions: Array<QuestionDescriptionDTO> = emptyArray()
}
