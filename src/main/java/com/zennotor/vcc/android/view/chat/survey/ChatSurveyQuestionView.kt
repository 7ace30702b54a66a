/*
 * Shows one survey question in a FrameLayout: the title, a position counter, an optional back
 * button, and an answer view that ChatSurveyQuestionAdapter builds inside an inner container.
 * Construction runs in a fixed order: it injects the providers, inflates the layout, applies text
 * colors, then creates the adapter and registers this view as its answer listener. Injection must
 * come first because every later step reads the injected providers. Answer selections and clears
 * from the adapter are passed on to one external QuestionAnswerListener and are dropped while none
 * is set.
 */
package com.zennotor.vcc.android.view.chat.survey

import app.di.init.InjectionHolder
import app.survey.QuestionAnswer
import app.survey.QuestionAnswerListener
import app.survey.SurveyQuestion
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.zennotor.util.extensions.bindView
import com.zennotor.util.extensions.charSequenceToSpanned
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.view.chat.survey.questionviews.QuestionView
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider

class ChatSurveyQuestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), QuestionView.AnswerSelectedListener {

    private val questionLayout: FrameLayout by bindView(ViewIds.questionLayout)
    private val questionText: TextView by bindView(ViewIds.questionText)
    private val questionCounter: TextView by bindView(ViewIds.questionCounter)
    private val backButton: View by bindView(ViewIds.backButton)

    private var answerListener: QuestionAnswerListener? = null

    lateinit var styleProvider: IStyleProvider
    lateinit var textResourcesProvider: ITextResourcesProvider

    // Read lazily: styleProvider is only injected in init.
    private val fastCustomizationConfig by lazy { styleProvider.fastCustomizationConfig }
    private lateinit var questionsAdapter: ChatSurveyQuestionAdapter

    init {
        InjectionHolder.getUiComponent().inject(this)

        inflate(context, LayoutIds.chatSurveyQuestion, this)

        setDynamicStyle()

        questionsAdapter = ChatSurveyQuestionAdapter(questionLayout, styleProvider, textResourcesProvider)
        questionsAdapter.addAnswerListener(this)
    }

    /**
     * Both the title and the counter take the agent font color from the fast customization config.
     */
    private fun setDynamicStyle() {
        styleProvider.setTextViewTextColor(questionText, fastCustomizationConfig.clientChatAgentFontColor)
        styleProvider.setTextViewTextColor(questionCounter, fastCustomizationConfig.clientChatAgentFontColor)
    }

    fun hideBackButton() {
        backButton.visibility = View.GONE
    }

    fun loadQuestion(question: SurveyQuestion, savedAnswer: QuestionAnswer?) {
        questionText.text = question.title.charSequenceToSpanned()

        // Clearing first means switching questions never leaves an earlier answer view stacked
        // under the new one.
        questionLayout.removeAllViews()

        val questionView = questionsAdapter.getViewForQuestion(question, savedAnswer)
        // The adapter's result is cast to View, so it must return a View for the cast to succeed.
        questionLayout.addView(questionView as View)
    }

    override fun onAnswerCleared(questionId: Long) {
        answerListener?.onQuestionCleared(questionId)
    }

    override fun onAnswerSelected(questionId: Long, answer: QuestionAnswer) {
        answerListener?.onQuestionAnswered(questionId, answer)
    }

    /**
     * Only one listener is held, so a new one replaces the old, and passing null stops the
     * forwarding.
     */
    fun setAnswerListener(listener: QuestionAnswerListener?) {
        answerListener = listener;
    }

    fun setBackAction(action: () -> Unit) {
        // Each call replaces the previous click handler on the button.
        backButton.setOnClickListener { action() }
    }

    fun showBackButton() {
        backButton.visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    fun updateQuestionsCounter(currentQuestionNumber: Int, maxQuestionNumber: Int) {
        // Shows the numbers exactly as given, for example 2 and 5 become "2/5", with no range
        // check.
        questionCounter.text = "$currentQuestionNumber/$maxQuestionNumber"
    }
}
