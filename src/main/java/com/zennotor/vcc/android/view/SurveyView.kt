/*
 * Turns a list of survey questions, each paired with an optional saved answer, into a vertical
 * stack of question blocks and reports user input to questionAnsweredListener. setQuestions stores
 * the list and posts a rebuild that clears all children, adds a header, then dispatches each
 * question by type to a render method. Each render method casts the question and saved answer to
 * the subtypes it expects, builds and styles the widgets, preselects the saved answer and wires
 * listeners that call onQuestionAnswered or onQuestionCleared. Multiple-choice selections are
 * gathered in mutlipleAnswersMap, and all styling reads colors from styleProvider's
 * fastCustomizationConfig.
 */
package com.zennotor.vcc.android.view

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

import app.text2.CharacterFilters
import app.text2.SimpleTextWatcher
import app.survey.QuestionAnswer
import app.survey.QuestionAnswer.MultiQuestionAnswer
import app.survey.QuestionAnswer.OpenQuestionAnswer
import app.survey.QuestionAnswer.RatingQuestionAnswer
import app.survey.QuestionAnswer.SingleQuestionAnswer
import app.survey.QuestionAnswerListener
import app.survey.SurveyQuestion
import app.di.init.InjectionHolder

import com.zennotor.util.StringUtils
import com.zennotor.util.extensions.charSequenceToSpanned
import com.zennotor.vcc.android.DrawableIds
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.StringIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.databinding.SurveyHorizontalRadioButtonBinding
import com.zennotor.vcc.android.databinding.SurveyNpsBinding
import com.zennotor.vcc.android.helpers.DeviceInfoHelper
import com.zennotor.vcc.android.helpers.SizeHelper
import com.zennotor.vcc.android.helpers.Typefaces
import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig.GradientBackground
import com.zennotor.vcc.android.rest.AnswerOrientation
import com.zennotor.vcc.android.rest.AnswerType
import com.zennotor.vcc.android.rest.QuestionDescriptionDTO
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider

open class SurveyView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

	/**
	 * Both providers are lateinit and are read during rendering and styling, so reading either
	 * before it is assigned throws UninitializedPropertyAccessException.
	 */
	lateinit var styleProvider: IStyleProvider
	lateinit var textResourcesProvider: ITextResourcesProvider

	/**
	 * Stays null until setQuestions is called, and then renderQuestions draws nothing but the
	 * header; a null second element means no answer is preselected for that question.
	 */
	private var questionsWithAnswers: List<Pair<SurveyQuestion, QuestionAnswer?>>? = null
	/**
	 * Maps a question id to the ids of its currently checked boxes, and every listener from
	 * createMultipleChoiceListener reads and writes this shared map; only checkbox change events
	 * update it.
	 */
	protected val mutlipleAnswersMap = HashMap<Long, MutableSet<Long>>()

	/**
	 * Loaded in init from the font name in a string resource, then applied by the style methods to
	 * checkboxes, radio buttons and the EditText.
	 */
	var defaultTypeface: Typeface? = null
	var questionAnsweredListener: QuestionAnswerListener? = null

	companion object {
		/**
		 * Only builds the answer and forwards it; one selection per group is enforced by the
		 * RadioGroup that holds the buttons.
		 */
		private fun notifySingleChoiceAnswered(answerId: Long, view: SurveyView, question: SurveyQuestion, clickedView: View) {
			val answer = SingleQuestionAnswer(answerId)
			view.questionAnsweredListener?.onQuestionAnswered(question.id, answer)
		}

		/**
		 * NPS buttons sit in two ConstraintLayout rows instead of a RadioGroup, so exclusivity is
		 * done by hand: both rows are cleared of every other checked button before the answer is
		 * reported.
		 */
		private fun notifyNpsAnswered(view: SurveyView, button: AppCompatRadioButton, binding: SurveyNpsBinding, answerId: Long, question: SurveyQuestion.NPSQuestion, clickedView: View) {
			view.clearOtherRadioButtons(button, binding.firstLineLayout)
			view.clearOtherRadioButtons(button, binding.secondLineLayout)

			val answer = SingleQuestionAnswer(answerId)
			view.questionAnsweredListener?.onQuestionAnswered(question.id, answer)
		}

		private fun notifyCheckedChanged(listener: Function2<CompoundButton, Boolean, Unit>, button: CompoundButton, isChecked: Boolean) {
			listener.invoke(button, isChecked)
		}
	}

	/**
	 * Injection runs first, and the vertical, centered layout is set before any question block is
	 * added.
	 */
	init {
		InjectionHolder.getUiComponent().inject(this)
		orientation = VERTICAL
		gravity = Gravity.CENTER
		defaultTypeface = Typefaces.get(context, context.getString(StringIds.defaultTypeface))
	}

	/**
	 * Only direct children of parent are visited, so a radio button nested deeper in the row would
	 * stay checked.
	 */
	private fun clearOtherRadioButtons(button: AppCompatRadioButton, parent: ConstraintLayout) {
		parent.children.forEach {
			if (it is AppCompatRadioButton && it != button) {
				it.isChecked = false
			}
		}
	}

	/**
	 * The header text comes from the text resources provider and goes through the same question
	 * layout as real questions, so it is styled the same way; subclasses may override it.
	 */
	protected open fun renderHeader() {
		val questionDescription = QuestionDescriptionDTO()
		questionDescription.content = textResourcesProvider.getText(ApplicationTextResourcesKey.QuestionsHeader)
		val questionLayout = createQuestionLayout(questionDescription.content)
		if (DeviceInfoHelper.isOrientationPortrait(context)) {
			questionLayout.gravity = Gravity.CENTER_HORIZONTAL
		}
		addView(questionLayout)
	}

	/**
	 * The header always comes first, then questions in list order; a type not handled by the when
	 * below produces no view and is skipped silently.
	 */
	private fun renderQuestions() {
		renderHeader()
		questionsWithAnswers?.forEach { (first, second) ->
			when (first.type) {
				AnswerType.SingleChoice -> renderSingleChoice(first, second)
				AnswerType.MultipleChoice -> renderMultipleChoice(first, second)
				AnswerType.Rating -> renderRating(first, second)
				AnswerType.Open -> renderOpenText(first, second)
				AnswerType.Nps -> renderNps(first, second)
				else -> {}
			}
		}
	}

	/**
	 * Color.parseColor throws IllegalArgumentException if either configured color string cannot be
	 * parsed.
	 */
	protected open fun applyRatingBarColors(ratingBar: PelvitorRatingBar) {
		ratingBar.setFillColor(Color.parseColor(styleProvider.fastCustomizationConfig.clientMainColor))
		ratingBar.setBorderColor(Color.parseColor(styleProvider.fastCustomizationConfig.clientSecondaryColor))
	}

	/**
	 * Both casts throw ClassCastException if the question or a non-null saved answer has a
	 * different subtype; a null saved answer passes the nullable cast.
	 */
	protected open fun renderMultipleChoice(question: SurveyQuestion, savedAnswer: QuestionAnswer?) {
		question as SurveyQuestion.MultipleAnswerQuestion
		val multiQuestionAnswer = savedAnswer as MultiQuestionAnswer?
		val checkBoxParams = LinearLayout.LayoutParams(
			LayoutParams.WRAP_CONTENT,
			LayoutParams.WRAP_CONTENT
		).apply {
			gravity = Gravity.START or Gravity.CENTER_VERTICAL
		}
		val childLayoutParams = LayoutParams(
			LayoutParams.WRAP_CONTENT,
			LayoutParams.WRAP_CONTENT
		)

		val questionLayout = createQuestionLayout(question.title)

		// The tag built from title and type lets other code find this answer container in the
		// hierarchy.
		val buttonsLayout = LinearLayout(context).apply {
			tag = createAnswerTag(question)
			orientation =
				if (question.orientation == AnswerOrientation.Horizontal)
					LinearLayout.HORIZONTAL
				else
					LinearLayout.VERTICAL
		}

		// In portrait the title block, the checkbox row and its layout params are all centered
		// horizontally; in landscape they keep their default alignment.
		if (DeviceInfoHelper.isOrientationPortrait(context)) {
			childLayoutParams.gravity = Gravity.CENTER_HORIZONTAL
			questionLayout.gravity = Gravity.CENTER_HORIZONTAL
			buttonsLayout.gravity = Gravity.CENTER_HORIZONTAL
		}

		question.answers.forEach { pair ->
			val (answerId, answerTitle) = pair

			val checkBox = TypefaceCheckBox(context).apply {
				styleCheckBox(this)
				text = answerTitle.charSequenceToSpanned()
				val answerListener = createMultipleChoiceListener(question.id, answerId)
				// The listener is attached before the saved state is applied, so setting isChecked
				// for a saved answer fires it, fills mutlipleAnswersMap and reports the answer to
				// the listener again.
				setOnCheckedChangeListener { button, checked -> notifyCheckedChanged(answerListener, button, checked) }
				if (multiQuestionAnswer?.answers?.contains(answerId) == true) {
					isChecked = true
				}
			}

			buttonsLayout.apply {
				addView(checkBox, checkBoxParams)
			}
		}

		questionLayout.apply {
			addView(buttonsLayout, childLayoutParams)
		}

		addView(questionLayout)
	}

	/**
	 * The NPS layout has a fixed 11 buttons, bound to answers at indexes 0 through 10, so the
	 * question must supply at least 11 answers or indexing throws IndexOutOfBoundsException.
	 */
	protected open fun renderNps(question: SurveyQuestion, savedAnswer: QuestionAnswer?) {
		question as SurveyQuestion.NPSQuestion
		val singleQuestionAnswer = savedAnswer as SingleQuestionAnswer?
		val questionLayout = createQuestionLayout(question.title)

		val npsNumbers = SurveyNpsBinding.inflate(LayoutInflater.from(context))
		npsNumbers.apply {
			bindNpsButton(npsButton0, question.answers[0], question, singleQuestionAnswer, npsNumbers)
			bindNpsButton(npsButton1, question.answers[1], question, singleQuestionAnswer, npsNumbers)
			bindNpsButton(npsButton2, question.answers[2], question, singleQuestionAnswer, npsNumbers)
			bindNpsButton(npsButton3, question.answers[3], question, singleQuestionAnswer, npsNumbers)
			bindNpsButton(npsButton4, question.answers[4], question, singleQuestionAnswer, npsNumbers)
			bindNpsButton(npsButton5, question.answers[5], question, singleQuestionAnswer, npsNumbers)
			bindNpsButton(npsButton6, question.answers[6], question, singleQuestionAnswer, npsNumbers)
			bindNpsButton(npsButton7, question.answers[7], question, singleQuestionAnswer, npsNumbers)
			bindNpsButton(npsButton8, question.answers[8], question, singleQuestionAnswer, npsNumbers)
			bindNpsButton(npsButton9, question.answers[9], question, singleQuestionAnswer, npsNumbers)
			bindNpsButton(npsButton10, question.answers[10], question, singleQuestionAnswer, npsNumbers)
		}

		if (DeviceInfoHelper.isOrientationPortrait(context)) {
			questionLayout.gravity = Gravity.CENTER_HORIZONTAL
		}

		questionLayout.apply {
			addView(npsNumbers.root)
		}

		addView(questionLayout)
	}

	/**
	 * The cast result is not stored; savedAnswer is not read after it, so saved open text is not
	 * put back into the field.
	 */
	protected open fun renderOpenText(question: SurveyQuestion, savedAnswer: QuestionAnswer?) {
		question as SurveyQuestion.OpenQuestion
		savedAnswer as OpenQuestionAnswer?
		val questionLayout = createQuestionLayout(question.title)
		val editTextLayout =
			LayoutInflater.from(context).inflate(
				LayoutIds.openTextLayout,
				questionLayout,
				false
			) as ViewGroup

		val editText = editTextLayout.findViewById<EditText>(ViewIds.editText).apply {
			tag = createAnswerTag(question)
			styleEditText(this)

			addTextChangedListener(object : SimpleTextWatcher {
				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
					// Every edit reports the whole current text; deleting the last character sends
					// onQuestionCleared instead of an empty answer.
					if (s != null && s.isNotEmpty()) {
						questionAnsweredListener?.onQuestionAnswered(question.id, OpenQuestionAnswer(s.toString()))
					} else {
						questionAnsweredListener?.onQuestionCleared(question.id)
					}
				}
			})

			// Assigning filters replaces every filter already on the EditText, including any set
			// by the inflated layout, with this one.
			filters = arrayOf<InputFilter>(CharacterFilters.filter)
		}

		if (DeviceInfoHelper.isOrientationPortrait(context)) {
			questionLayout.gravity = Gravity.CENTER_HORIZONTAL
		}

		questionLayout.apply {
			addView(editTextLayout)
		}

		addView(questionLayout)
	}

	/**
	 * Casts the same way as the other render methods: a mismatched type throws, a null saved
	 * answer leaves the bar at its default rating.
	 */
	protected open fun renderRating(question: SurveyQuestion, savedAnswer: QuestionAnswer?) {
		question as SurveyQuestion.RatingQuestion
		val ratingQuestionAnswer = savedAnswer as RatingQuestionAnswer?

		val questionLayout = createQuestionLayout(question.title)

		val ratingLayout = LayoutInflater.from(context).inflate(
			LayoutIds.ratingLayout,
			questionLayout,
			false
		) as LinearLayout

		ratingLayout.findViewById<PelvitorRatingBar>(ViewIds.ratingBar).apply {
			applyRatingBarColors(this)
			tag = createAnswerTag(question)
			// One answer id fewer than the list gives the star count, so six answer ids produce
			// five stars.
			numberOfStars = question.answerIds.size - 1
			if (ratingQuestionAnswer != null) {
				rating = ratingQuestionAnswer.answer
			}
			// Reports the float rating itself, not an answer id.
			setOnRatingBarChangeListener { _, rating, _ ->
				questionAnsweredListener?.onQuestionAnswered(question.id, QuestionAnswer.RatingQuestionAnswer(rating))
			}
		}

		if (DeviceInfoHelper.isOrientationPortrait(context)) {
			questionLayout.gravity = Gravity.CENTER_HORIZONTAL
			ratingLayout.gravity = Gravity.CENTER_HORIZONTAL
		}

		questionLayout.apply {
			addView(ratingLayout)
		}

		addView(questionLayout)
	}

	protected open fun renderSingleChoice(question: SurveyQuestion, savedAnswer: QuestionAnswer?) {
		question as SurveyQuestion.SingleAnswerQuestion
		val singleQuestionAnswer = savedAnswer as SingleQuestionAnswer?

		val questionLayout = createQuestionLayout(question.title)

		// The scroll view lets a horizontal row of answers wider than the screen scroll sideways.
		val scrollLayout = HorizontalScrollView(context).apply {
			layoutParams = FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT
			)
		}

		val buttonsLayout = RadioGroup(context).apply {
			tag = createAnswerTag(question)
			orientation =
				if (question.orientation == AnswerOrientation.Horizontal)
					LinearLayout.HORIZONTAL
				else
					LinearLayout.VERTICAL
			gravity = Gravity.CENTER_VERTICAL
		}

		if (DeviceInfoHelper.isOrientationPortrait(context)) {
			questionLayout.gravity = Gravity.CENTER_HORIZONTAL
		}

		question.answers.forEach { pair ->
			val (answerId, answerTitle) = pair

			// Horizontal questions use the inflated button layout, which styleCheckedButton later
			// turns into a bordered pill; vertical ones use a TypefaceRadioButton with a radio
			// drawable.
			val radioButton =
				if (question.orientation == AnswerOrientation.Horizontal)
					SurveyHorizontalRadioButtonBinding.inflate(LayoutInflater.from(context)).root
				else
					TypefaceRadioButton(context)

			radioButton.apply {
				text = answerTitle.charSequenceToSpanned()
			}

			// Preselection sets isChecked directly, and the click listener below only reacts to
			// real clicks, so restoring a saved single choice does not notify the listener.
			if (singleQuestionAnswer?.answer == answerId) {
				radioButton.isChecked = true
			}

			radioButton.setOnClickListener {
				notifySingleChoiceAnswered(answerId, this, question, it)
			}

			// styleCheckedButton also gives the button RadioGroup layout params with 10-pixel side
			// margins; styleRadioButton leaves the layout params alone.
			if (question.orientation == AnswerOrientation.Horizontal)
				styleCheckedButton(radioButton)
			else
				styleRadioButton(radioButton)

			buttonsLayout.apply {
				addView(radioButton)
			}
		}

		scrollLayout.apply {
			addView(buttonsLayout)
		}

		questionLayout.apply {
			addView(scrollLayout)
		}

		addView(questionLayout)
	}

	/**
	 * Inflating with this as parent but attachToRoot false gives the block LayoutParams matching
	 * this view without adding it; every caller adds it itself.
	 */
	protected open fun createQuestionLayout(title: CharSequence): LinearLayout {
		val questionLayout =
			LayoutInflater.from(context).inflate(
				LayoutIds.questionLayout,
				this,
				false
			) as LinearLayout

		questionLayout.apply {
			SizeHelper.setViewMargin(this, 2.0, 0.0, 2.0, 0.0)
		}

		questionLayout.findViewById<TextView>(ViewIds.questionTitle).apply {
			text = title.charSequenceToSpanned()
			// Title alignment follows the device orientation: centered in portrait, left-aligned
			// otherwise.
			gravity = if (DeviceInfoHelper.isOrientationPortrait()) Gravity.CENTER_HORIZONTAL else Gravity.LEFT
			styleTextView(this)
		}

		return questionLayout
	}

	/**
	 * Each listener captures its own question and answer id. For example, checking answers 5 and 7
	 * reports {5, 7}; unchecking both empties the set, and onQuestionCleared is sent instead of an
	 * empty answer.
	 */
	protected open fun createMultipleChoiceListener(questionId: Long, answerId: Long): Function2<CompoundButton, Boolean, Unit> {
		return object : Function2<CompoundButton, Boolean, Unit> {
			override fun invoke(button: CompoundButton, isChecked: Boolean) {
				val questionAnswers = mutlipleAnswersMap.getOrPut(questionId) { mutableSetOf() }

				if (isChecked) {
					questionAnswers.add(answerId)
				} else {
					questionAnswers.remove(answerId)
				}

				if (questionAnswers.any()) {
					questionAnsweredListener?.onQuestionAnswered(questionId, MultiQuestionAnswer(questionAnswers))
				} else {
					questionAnsweredListener?.onQuestionCleared(questionId)
				}
			}
		}
	}

	/**
	 * Unwraps the Bundle written by onSaveInstanceState and passes any other state through
	 * unchanged, so the superclass always gets its own state back.
	 */
	override fun onRestoreInstanceState(state: Parcelable?) {
		super.onRestoreInstanceState(
			if (state is Bundle) {
				state.getParcelable<Parcelable>("superState")
			} else {
				state
			}
		)
	}

	/**
	 * Only the superclass state goes into the Bundle under "superState"; no answer or selection
	 * state is saved here.
	 */
	override fun onSaveInstanceState(): Parcelable {
		return Bundle().apply {
			putParcelable("superState", super.onSaveInstanceState())
		}
	}

	/**
	 * Joins the question title and type with "_", so two questions with the same title and type
	 * get the same tag.
	 */
	protected fun createAnswerTag(question: SurveyQuestion): String {
		return StringUtils.combine(question.title.toString(), question.type.toString(), "_")
	}

	/**
	 * isChecked compares answer ids, so a null saved answer leaves the button unchecked; the click
	 * handler clears the other buttons in both rows before reporting.
	 */
	protected open fun bindNpsButton(button: AppCompatRadioButton, answerInfo: Pair<Long, CharSequence?>, question: SurveyQuestion.NPSQuestion, answer: SingleQuestionAnswer?, binding: SurveyNpsBinding) {
		button.apply {
			val answerId = answerInfo.first
			val answerTitle = answerInfo.second

			text = answerTitle
			isChecked = answer?.answer == answerId
			styleButton(button)
			setOnClickListener {
				notifyNpsAnswered(this@SurveyView, this, binding, answerId, question, it)
			}
		}
	}

	/**
	 * The rebuild is posted to the view's message queue and runs later on the UI thread; if
	 * setQuestions is called twice before it runs, both posted runs render the newest list, each
	 * clearing all children first.
	 */
	fun setQuestions(questionsWithAnswers: List<Pair<SurveyQuestion, QuestionAnswer?>>) {
		this.questionsWithAnswers = questionsWithAnswers

		post {
			removeAllViews()
			renderQuestions()
		}
	}

	/**
	 * Text color comes from the client font color and the box uses the app's checkbox drawable
	 * instead of the theme default.
	 */
	protected open fun styleCheckBox(checkBox: CheckBox) {
		checkBox.apply {
			typeface = defaultTypeface
			setTextColor(
				Color.parseColor(styleProvider.fastCustomizationConfig.clientFontColor)
			)
			setButtonDrawable(DrawableIds.checkBoxDrawable)
		}
	}

	/**
	 * mutate() gives this EditText its own copy of the background drawable, so the color filter
	 * does not tint other views sharing the same drawable state.
	 */
	protected open fun styleEditText(editText: EditText) {
		editText.apply {
			SizeHelper.setTextViewTextSize(this, 3.0)
			styleProvider.setTextViewTextColor(this, styleProvider.fastCustomizationConfig.clientFontColor)
			setTypeface(defaultTypeface, Typeface.ITALIC)
			background.mutate().setColorFilter(
				Color.parseColor(styleProvider.fastCustomizationConfig.clientFontColor),
				PorterDuff.Mode.SRC_ATOP
			)
		}
	}

	/**
	 * Removing the button drawable hides the radio circle; the two gradients give the checked and
	 * unchecked backgrounds, and the color state list inverts the text color when the button is
	 * checked.
	 */
	protected open fun styleCheckedButton(button: AppCompatRadioButton) {
		val buttonLayoutParams = RadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
			.apply {
				setMargins(10, 0, 10, 0)
			}

		button.apply {
			layoutParams = buttonLayoutParams
			typeface = defaultTypeface
			buttonDrawable = null
			styleProvider.setButtonActiveInactiveGradientBackground(
				this,
				GradientBackground(
					styleProvider.fastCustomizationConfig.clientFontColor,
					styleProvider.fastCustomizationConfig.clientFontColor,
					styleProvider.fastCustomizationConfig.clientFontColor
				),
				GradientBackground(
					styleProvider.fastCustomizationConfig.clientBackgroundColor,
					styleProvider.fastCustomizationConfig.clientBackgroundColor,
					styleProvider.fastCustomizationConfig.clientFontColor
				)
			)
			setTextColor(
				styleProvider.getCheckedColorStateList(
					styleProvider.fastCustomizationConfig.clientBackgroundColor,
					styleProvider.fastCustomizationConfig.clientFontColor
				)
			)
		}
	}

	/**
	 * Used for the NPS buttons: the same active and inactive backgrounds and text colors as
	 * styleCheckedButton, but the layout params and button drawable are left as inflated.
	 */
	protected open fun styleButton(button: AppCompatRadioButton) {
		button.apply {
			typeface = defaultTypeface
			styleProvider.setButtonActiveInactiveGradientBackground(
				this,
				GradientBackground(
					styleProvider.fastCustomizationConfig.clientFontColor,
					styleProvider.fastCustomizationConfig.clientFontColor,
					styleProvider.fastCustomizationConfig.clientFontColor
				),
				GradientBackground(
					styleProvider.fastCustomizationConfig.clientBackgroundColor,
					styleProvider.fastCustomizationConfig.clientBackgroundColor,
					styleProvider.fastCustomizationConfig.clientFontColor
				)
			)
			setTextColor(
				styleProvider.getCheckedColorStateList(
					styleProvider.fastCustomizationConfig.clientBackgroundColor,
					styleProvider.fastCustomizationConfig.clientFontColor
				)
			)
		}
	}

	/**
	 * Gives question titles the same relative text size and font color as the open-text field.
	 */
	protected open fun styleTextView(textView: TextView) {
		textView.apply {
			SizeHelper.setTextViewTextSize(this, 3.0)
			styleProvider.setTextViewTextColor(this, styleProvider.fastCustomizationConfig.clientFontColor)
		}
	}

	/**
	 * Vertical single-choice buttons keep a visible radio drawable, with text in the client font
	 * color.
	 */
	protected open fun styleRadioButton(button: AppCompatRadioButton) {
		button.apply {
			typeface = defaultTypeface
			setTextColor(
				Color.parseColor(styleProvider.fastCustomizationConfig.clientFontColor)
			)
			setButtonDrawable(DrawableIds.radioButtonDrawable)
		}
	}
}
