/*
 * Shows a spinning progress wheel while the survey loads, then swaps it for the inner SurveyView
 * once the survey has loaded, or hides both if no survey is available. The init block injects
 * dependencies, inflates the layout and only then styles the wheel, which needs both the injected
 * style provider and the inflated progress bar. The view registers itself as the survey's answer
 * listener. It also chooses the accept button caption from the button state.
 */
package com.zennotor.vcc.android.view.summary

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zennotor.util.extensions.findRequiredView
import com.zennotor.vcc.android.ColorIds
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.initializing.ProgressWheel
import com.zennotor.vcc.android.activities.summary.BaseSurveyView
import com.zennotor.vcc.android.view.SurveyView
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import app.config4.InteractionConfig
import app.di.init.InjectionHolder
import javax.inject.Inject
import app.survey.AcceptButtonState
import app.survey.QuestionAnswer
import app.survey.SurveyQuestion

/**
 * Represents simple survey view.
 */
class DemoSurveyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSurveyView(context, attrs, defStyleAttr) {

    private val surveyView: SurveyView by findRequiredView(ViewIds.survey_view)
    private val progressBar: ProgressWheel by findRequiredView(ViewIds.progress_bar)

    @Inject
    lateinit var textResourcesProvider: ITextResourcesProvider

    @Inject
    lateinit var styleProvider: IStyleProvider

    @Inject
    lateinit var interactionConfig: InteractionConfig

    /**
     * Injection has to run first because configureProgressBar reads styleProvider, and inflate
     * attaches the layout's children that the survey_view and progress_bar lookups resolve
     * against.
     */
    init {
        InjectionHolder.getUiComponent().inject(this)
        inflate(context, LayoutIds.demo_survey_view, this)

        configureProgressBar()

        // Answers given in the inner survey are reported back to this view.
        surveyView.questionAnsweredListener = this
    }

    /**
     * Configures the progress bar shown while the survey is loading.
     */
    private fun configureProgressBar() {
        progressBar.apply {
            val clientMainColor = styleProvider.fastCustomizationConfig.clientMainColor
            // A null or blank client colour falls back to hardClientMainColorBlank, so "" or "  "
            // never reaches Color.parseColor; a non-blank but malformed string would make
            // parseColor throw IllegalArgumentException.
            setBarColor(Color.parseColor(if (clientMainColor.isNullOrBlank()) styleProvider.fastCustomizationConfig.hardClientMainColorBlank else clientMainColor))
            setRimColor(ContextCompat.getColor(context, ColorIds.progress_wheel_rim))
            spin()
        }
    }

    fun reloadSurvey() {
        loadSurvey()
    }

    /**
     * Sets the accept button caption depending on the requested state.
     */
    override fun setAcceptButtonState(state: AcceptButtonState) {
        // Only AcceptButtonState.Enabled counts as enabled; every other state selects the send
        // caption.
        val enabled = state == AcceptButtonState.Enabled

        val key =
            if (enabled) ApplicationTextResourcesKey.MobileConversationSurveyCloseButtonCaption else ApplicationTextResourcesKey.MobileConversationSurveySendButtonCaption

        // With no callback attached, the caption is not set at all.
        surveyAcceptButtonCallback?.setText(textResourcesProvider.getText(key))
    }

    override fun setQuestions(questionsWithAnswers: List<Pair<SurveyQuestion, QuestionAnswer?>>) {
        surveyView.setQuestions(questionsWithAnswers)
    }

    override fun surveyLoaded() {
        super.surveyLoaded()

        // Once the survey has loaded, the wheel is removed from layout and the questions are shown
        // in its place.
        progressBar.visibility = View.GONE
        surveyView.visibility = View.VISIBLE
    }

    override fun surveyUnavailable() {
        super.surveyUnavailable()

        // Both views are set to GONE, so neither the wheel nor the questions take up space.
        surveyView.visibility = View.GONE
        progressBar.visibility = View.GONE
    }
}
