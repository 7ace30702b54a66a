/*
 * Builds the answer view for a survey question. The view class is chosen by the question's subtype
 * and, for single-answer questions, by its orientation. Every view built here gets the shared
 * typeface, an optional saved answer and each listener registered before the build. A listener
 * added later is not attached to views that already exist.
 */
package com.zennotor.vcc.android.view.chat.survey

import app.survey.QuestionAnswer
import app.survey.SurveyQuestion
import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import com.zennotor.vcc.android.StringIds
import com.zennotor.vcc.android.helpers.Typefaces
import com.zennotor.vcc.android.rest.AnswerOrientation
import com.zennotor.vcc.android.view.chat.survey.questionviews.HorizontalSingleAnswerView
import com.zennotor.vcc.android.view.chat.survey.questionviews.MultipleAnswerView
import com.zennotor.vcc.android.view.chat.survey.questionviews.NPSAnswerView
import com.zennotor.vcc.android.view.chat.survey.questionviews.OpenAnswerView
import com.zennotor.vcc.android.view.chat.survey.questionviews.QuestionView
import com.zennotor.vcc.android.view.chat.survey.questionviews.RatingAnswerView
import com.zennotor.vcc.android.view.chat.survey.questionviews.SingleAnswerView
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import java.util.ArrayList

class ChatSurveyQuestionAdapter(
    val rootView: ViewGroup,
    val styleProvider: IStyleProvider,
    val textResourcesProvider: ITextResourcesProvider
) {

    private val context: Context = rootView.context
    /**
     * The typeface is loaded once, on the first build, from the font name in string resources, and
     * is reused for every later view.
     */
    private val typeface: Typeface by lazy { Typefaces.get(context, context.getString(StringIds.fontName)) }
    private val fastCustomizationConfig by lazy { styleProvider.fastCustomizationConfig }
    /**
     * Listeners keep their registration order and duplicates are not filtered, so adding one twice
     * passes it to each view twice.
     */
    private val answerListeners = ArrayList<QuestionView.AnswerSelectedListener>()

    fun addAnswerListener(listener: QuestionView.AnswerSelectedListener) {
        answerListeners.add(listener)
    }

    fun getViewForQuestion(question: SurveyQuestion, initialAnswer: QuestionAnswer? = null): QuestionView {

        // Used as an expression, this when must cover every question subtype, so a new subtype
        // needs its own branch here.
        val view: QuestionView = when (question) {
            is SurveyQuestion.SingleAnswerQuestion -> {
                // Only Horizontal selects the horizontal view; any other orientation falls through
                // to the vertical SingleAnswerView.
                if (question.orientation == AnswerOrientation.Horizontal) {
                    HorizontalSingleAnswerView(context, question.id, question.answers, styleProvider)
                } else {
                    SingleAnswerView(context, question.id, question.answers, fastCustomizationConfig)
                }
            }
            is SurveyQuestion.MultipleAnswerQuestion ->
                MultipleAnswerView(context, question.id, question.answers, fastCustomizationConfig)
            is SurveyQuestion.RatingQuestion ->
                RatingAnswerView(context, question.id, question.answerIds, fastCustomizationConfig)
            is SurveyQuestion.OpenQuestion ->
                OpenAnswerView(context, question.id, fastCustomizationConfig, textResourcesProvider)
            is SurveyQuestion.NPSQuestion -> {
                NPSAnswerView(context, question.id, question.answers, styleProvider)
            }
        }

        view.setTypeface(typeface)

        // The saved answer is applied before any listener is attached here, so restoring it cannot
        // reach the listeners through this method.
        if (initialAnswer != null)
            view.setAnswer(initialAnswer)

        for (listener in answerListeners)
            // Each registered listener is passed to the view in registration order.
            view.setQuestionAnsweredListener(listener)

        return view
    }
}
