/*
 * Binds a question-and-answer list row whose answer collapses, using the questionText, answerText,
 * itemContainer and arrowIcon views. Each call looks its view up by id through findViewOnHolder
 * instead of keeping it in a field. Expanding shows the answer and turns the arrow. The answer
 * view also receives search highlighting and the link and deeplink click handlers.
 */
package ui.listitems

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.view.animateRotation
import app.common.view.getDrawableCompat
import app.resids.ResourceIds
import com.calnono.one.presentation.view.text.MarkedTextView
import views.binding.findViewOnHolder

internal class ExpandableAnswerViewHolder(parent: ViewGroup, viewType: Int) : AnswerItemViewHolder(parent, viewType) {

    override fun setQuestion(question: CharSequence) = findViewOnHolder<MarkedTextView>(ResourceIds.questionText).setText(question)

    override fun setAnswer(answer: CharSequence) = findViewOnHolder<MarkedTextView>(ResourceIds.answerText).setText(answer)

    /**
     * Collapsing uses GONE, so the hidden answer takes no layout space. The arrow is turned in the
     * same call, which keeps the arrow and the answer in step. The question always stays visible.
     */
    override fun setExpanded(state: Boolean) {
        findViewOnHolder<MarkedTextView>(ResourceIds.answerText).visibility = if (state) View.VISIBLE else View.GONE
        animateArrow(state)
    }

    override fun setBackgroundRes(res: Int) {
        findViewOnHolder<ConstraintLayout>(ResourceIds.itemContainer).background = itemView.context.getDrawableCompat(res)
    }

    override fun highlightAnswer(text: CharSequence, searchedText: String) {
        findViewOnHolder<MarkedTextView>(ResourceIds.answerText).highlightText(text, searchedText)
    }

    override fun highlightQuestion(text: CharSequence, searchedText: String) {
        findViewOnHolder<MarkedTextView>(ResourceIds.questionText).highlightText(text, searchedText)
    }

    /**
     * Both the link handler and the deeplink handler are attached only to the answer text view,
     * not to the question.
     */
    override fun setOnLinkClick2(onLinkClick: (String) -> Unit) = findViewOnHolder<MarkedTextView>(ResourceIds.answerText)
        .setOnLinkClick(onLinkClick)

    override fun setOnDeeplinkClick2(onDeeplinkClick: (String) -> Unit) = findViewOnHolder<MarkedTextView>(ResourceIds.answerText)
        .setOnDeeplinkClick(onDeeplinkClick)

    /**
     * Animate arrow rotation
     *
     * @param state boolean - true to rotate arrow to expanded and false to not expanded state
     */
    fun animateArrow(state: Boolean) {
        // Turns the arrow to 180 degrees for the expanded state and back to 0 degrees for the
        // collapsed state.
        findViewOnHolder<ImageView>(ResourceIds.arrowIcon).animateRotation(if (state) 180f else 0f)
    }
}
