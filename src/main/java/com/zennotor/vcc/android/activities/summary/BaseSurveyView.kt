/*
 * An abstract Android layout that hosts a survey and connects it to an injected presenter. Each
 * constructor path injects the presenter; subclasses then call loadSurvey, which attaches this
 * view and starts the presenter only when the survey is enabled, otherwise reporting it
 * unavailable at once. Loaded, completed and unavailable callbacks are relayed to
 * onSurveyLoadedListener, while answers and clears from question widgets go back to the presenter.
 * Subclasses draw the questions and the accept button state.
 */
package com.zennotor.vcc.android.activities.summary

import app.di.init.InjectionHolder
import app.survey.AcceptButtonState
import app.survey.QuestionAnswer
import app.survey.QuestionAnswerListener
import app.survey.SurveyQuestion
import app.survey.SurveyView2
import survey.SurveyStatusListener
import survey.TextDisplay

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import com.zennotor.vcc.android.components.survey.ending.EndingSurveyPresenter

import javax.inject.Inject

import timber.log.Timber

/**
 * This is the survey itself.
 */
abstract class BaseSurveyView : RelativeLayout, SurveyView2, QuestionAnswerListener {

    @Inject
    lateinit var presenter: EndingSurveyPresenter

    /**
     * listener informing about some results after survey load.
     */
    var onSurveyLoadedListener : SurveyStatusListener? = null

    /**
     * callback used to notify parent view about the accept button.
     */
    var surveyAcceptButtonCallback: TextDisplay? = null

    /**
     * The one- and two-argument constructors delegate to the three-argument one, so injection runs
     * whichever constructor inflation uses.
     */
    constructor(context: Context): this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr){
        // Fills the lateinit presenter before any method reads it; skipping this makes every
        // presenter access throw UninitializedPropertyAccessException.
        InjectionHolder.getUiComponent().inject(this)
    }

    /**
     * called when button is clicked
     */
    fun acceptButtonClicked() {
        presenter.submit()
    }

    /**
     * checks if survey is enabled.
     */
    protected fun isSurveyEnabled() = presenter.isSurveyEnabled()

    protected fun loadSurvey() {
        Timber.d("initSurvey, surveyEnabled: ${isSurveyEnabled()}")
        // Attachment comes before the enabled check, so it happens in both branches, even when
        // start is never called.
        presenter.attachView(this)
        if (isSurveyEnabled()) {
            presenter.start()
        } else {
            // With no listener set, unavailability goes unreported.
            onSurveyLoadedListener?.onSurveyUnavailable()
        }
    }

    override fun surveyLoaded() {
        onSurveyLoadedListener?.onSurveyLoaded()
    }

    override fun surveyCompleted(surveyAnswered: Boolean) {
        onSurveyLoadedListener?.onSurveyCompleted(surveyAnswered)
    }

    override fun surveyUnavailable() {
        onSurveyLoadedListener?.onSurveyUnavailable()
    }

    override fun onQuestionAnswered(questionId: Long, answer: QuestionAnswer) {
        Timber.d("onQuestionAnswered: question: $questionId, answer: $answer")
        presenter.answerQuestion(questionId, answer)
    }

    override fun onQuestionCleared(questionId: Long) {
        Timber.d("onQuestionCleared: $questionId")
        // A cleared question is sent as a null answer through the same answerQuestion call.
        presenter.answerQuestion(questionId, null)
    }

    /**
     * called to pass array of questions to display on UI.
     */
    abstract override fun setQuestions(questionsWithAnswers: List<Pair<SurveyQuestion, QuestionAnswer?>>)
    /**
     * called to update the state of the accept button.
     */
    abstract override fun setAcceptButtonState(acceptButtonState: AcceptButtonState)
}
