/*
 * Base for SurveyScreenView presenters that gives subclasses the SurveyEnding, a shared disposable
 * container and a question array that starts empty.
 */
package com.zennotor.vcc.android.components.survey.ending

import com.zennotor.vcc.android.rest.QuestionDescriptionDTO
import io.reactivex.disposables.CompositeDisposable

abstract class SurveyViewPresenterImpl(protected val surveyManagementComponent: SurveyEnding) : SurveyViewPresenter {

    protected val disposables = CompositeDisposable()
    protected var questions: Array<QuestionDescriptionDTO> = emptyArray()
}
