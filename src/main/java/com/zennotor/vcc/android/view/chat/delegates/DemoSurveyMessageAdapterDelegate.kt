/*
 * Shows a survey inside a chat list and hands the survey flow to a presenter. The delegate claims
 * list items whose source is ChatSurvey and inflates a holder for them. On bind, it either shows a
 * thank-you text for an answered survey, or sets up the cancel and accept buttons and starts the
 * presenter with the survey id and the holder. The holder then acts as the presenter's screen: the
 * presenter pushes questions, the counter, back-button visibility and accept-button text into it.
 * User answers flow back from the question view through the holder to the same presenter instance,
 * which the delegate shares with every holder it creates.
 */
package com.zennotor.vcc.android.view.chat.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegates.AdapterDelegate
import app.survey.AcceptButtonState
import app.survey.QuestionAnswer
import app.survey.QuestionAnswerListener
import app.survey.SurveyQuestion
import app.survey.SurveyScreenView
import com.zennotor.util.extensions.bindView
import com.zennotor.util.extensions.htmlToSpanned
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.StringIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.activities.fragments.chat.SurveyChatMessage
import com.zennotor.vcc.android.components.survey.chat.ChatSurveyPresenter
import com.zennotor.vcc.android.helpers.Typefaces
import com.zennotor.vcc.android.view.chat.survey.ChatSurveyQuestionView
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider

internal class DemoSurveyMessageAdapterDelegate(
  private val textResourcesProvider: ITextResourcesProvider,
  private val styleProvider: IStyleProvider,
  private val chatSurveyPresenter: ChatSurveyPresenter
) : AdapterDelegate<List<ChatMessage>> {

  /**
   * Only the source decides this; onBindViewHolder then relies on every such item being a
   * SurveyChatMessage, and the cast there fails otherwise.
   */
  override fun isForViewType(items: List<ChatMessage>, position: Int): Boolean {
    return items[position].source == ChatMessageSource.ChatSurvey
  }

  override fun onBindViewHolder(items: List<ChatMessage>, position: Int, holder: RecyclerView.ViewHolder) {
    with(holder as SurveyViewHolder) {
      val surveyMessage = items[position] as SurveyChatMessage
      // Every state other than Answered counts as not sent, so the survey UI is shown.
      val isSent = surveyMessage.surveyState == SurveyChatMessage.SurveyState.Answered

      // Visibility is set on every bind because holders are recycled, and a holder last bound to
      // an answered message would otherwise keep the sent layout.
      setSurveySentVisible(isSent)

      if (!isSent){
        surveyHeader.text = textResourcesProvider
          .getText(ApplicationTextResourcesKey.SurveyHeaderText)
          .htmlToSpanned()

        // The click listeners are assigned again on each bind, which replaces those left from the
        // holder's previous item.
        cancelButton.setOnClickListener { chatSurveyPresenter.cancel() }
        cancelButton.contentDescription = textResourcesProvider
          .getText(ApplicationTextResourcesKey.WcagMobileSurveyCloseButtonLabel)

        acceptButton.setOnClickListener { chatSurveyPresenter.next() }
        setDynamicStyle(this)

        // The survey must be non-null while unanswered; the !! throws otherwise. The holder is
        // passed as the SurveyScreenView, so the presenter's callbacks land in this row.
        chatSurveyPresenter.start(surveyMessage.survey!!.surveyId, this)
      }else{
        // For answered surveys, only the thank-you text is set; the buttons and listeners are left
        // as they are, hidden by setSurveySentVisible.
        surveySentText.text = textResourcesProvider.getText(ApplicationTextResourcesKey.ContinuousChatSurveyThanks).htmlToSpanned()
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup): SurveyViewHolder {
    return SurveyViewHolder(
      LayoutInflater
        .from(parent.context)
        .inflate(
          LayoutIds.surveyMessage,
          parent,
          false
        ),
      textResourcesProvider,
      chatSurveyPresenter
    )
  }

  /**
   * Colours come from the fast customization config: the sent text gets both its text colour and
   * its stroke from the link font colour.
   */
  private fun setDynamicStyle(surveyViewHolder: SurveyViewHolder): IStyleProvider {
    with(styleProvider) {
      setTextViewTextColor(surveyViewHolder.surveyHeader, fastCustomizationConfig.clientChatAgentFontColor)
      setViewBackgroundColor(surveyViewHolder.acceptButton, fastCustomizationConfig.messageNotificationColor)
      setTextViewTextColor(surveyViewHolder.surveySentText, fastCustomizationConfig.clientLinkFontColor)
      setViewBackgroundStroke(surveyViewHolder.surveySentText, fastCustomizationConfig.clientLinkFontColor)
      return this
    }
  }

  internal class SurveyViewHolder(
    itemView: View,
    textResourcesProvider: ITextResourcesProvider,
    private val surveyPresenter: ChatSurveyPresenter
  ) : RecyclerView.ViewHolder(itemView), SurveyScreenView, QuestionAnswerListener {

    val chatSurveyQuestionView: ChatSurveyQuestionView by bindView(ViewIds.chatSurveyQuestionView)
    val surveyHeader: TextView by bindView(ViewIds.surveyHeader)
    val surveySentText: TextView by bindView(ViewIds.surveySentText)
    val cancelButton: ImageView by bindView(ViewIds.cancelButton)
    val acceptButton: TextView by bindView(ViewIds.acceptButton)
    val messageLayout: ConstraintLayout by bindView(ViewIds.messageLayout)

    fun setSurveySentVisible(isVisible: Boolean) {
      // For example, true shows surveySentText and hides cancelButton and messageLayout; false
      // does the reverse.
      surveySentText.visibility = if (isVisible) View.VISIBLE else View.GONE
      cancelButton.visibility = if (isVisible) View.GONE else View.VISIBLE
      messageLayout.visibility = if (isVisible) View.GONE else View.VISIBLE
    }


    /**
     * The lazy texts are read from the provider once per holder, on first use, and then reused on
     * every rebind.
     */
    private val nextText by lazy {
      textResourcesProvider.getText(ApplicationTextResourcesKey.ContinuousChatSurveyNext)
    }

    private val sendText by lazy {
      textResourcesProvider.getText(ApplicationTextResourcesKey.ContinuousChatSurveySave)
    }

    private val skipText by lazy {
      textResourcesProvider.getText(ApplicationTextResourcesKey.ContinuousChatSurveySkip)
    }

    /**
     * The font name comes from a string resource; it is resolved when init first reads it.
     */
    private val acceptButtonTypeface by lazy { Typefaces.get(itemView.context, itemView.context.getString(StringIds.acceptButtonFont)) }

    private val skipContentDescription by lazy {
      textResourcesProvider
        .getText(ApplicationTextResourcesKey.WcagMobileContinuousChatSurveySkipButtonLabel)
    }


    init {
      // The holder registers as the answer listener, so answers pass through onQuestionAnswered
      // and onQuestionCleared to the presenter.
      chatSurveyQuestionView.setAnswerListener(this)
      chatSurveyQuestionView.setBackAction { surveyPresenter.previous() }
      // This sets the raw text; onBindViewHolder overwrites it with the HTML-parsed version for
      // unanswered surveys.
      surveyHeader.text = textResourcesProvider.getText(ApplicationTextResourcesKey.SurveyHeaderText)
      acceptButton.typeface = acceptButtonTypeface
    }

    override fun hideBackButton() {
      chatSurveyQuestionView.hideBackButton()
    }

    override fun onQuestionAnswered(questionId: Long, answer: QuestionAnswer) {
      surveyPresenter.answerQuestion(questionId, answer)
    }

    override fun onQuestionCleared(questionId: Long) {
      // A cleared answer reaches the presenter as a null answer for the same question id.
      surveyPresenter.answerQuestion(questionId, null)
    }

    override fun setAcceptButtonState(state: AcceptButtonState) {
      val buttonText = when (state) {
        AcceptButtonState.Enabled -> skipText
        AcceptButtonState.Disabled -> nextText
        AcceptButtonState.Hidden -> sendText
      }

      acceptButton.text = buttonText
      // Only the Enabled state gets the skip accessibility label; every other state clears the
      // description to an empty string.
      acceptButton.contentDescription = if (state == AcceptButtonState.Enabled) skipContentDescription else ""
    }

    override fun setQuestion(question: SurveyQuestion, savedAnswer: QuestionAnswer?) {
      chatSurveyQuestionView.loadQuestion(question, savedAnswer)
    }

    override fun setQuestionCounter(currentQuestionNumber: Int, maxQuestionNumber: Int) {
      chatSurveyQuestionView.updateQuestionsCounter(currentQuestionNumber, maxQuestionNumber)
    }

    override fun showBackButton() {
      chatSurveyQuestionView.showBackButton()
    }

    override fun showSurveyCompleted() {

    }

    override fun showSurveyUnavailable() {

    }

    fun surveyLoaded() {

    }
  }
}
