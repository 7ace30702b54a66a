/*
 * Binds an FAQ row with a question, a collapsible answer, an arrow and an optional icon, using the
 * faq-prefixed view ids plus the shared itemContainer. Views are looked up by id on each call
 * instead of being held in fields. This includes the icon property, whose getter runs the lookup
 * on every read. Expansion, highlighting and link handlers follow the same pattern as the
 * expandable answer row but act on the FAQ views.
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

internal class FaqAnswerViewHolder(parent: ViewGroup, viewType: Int) : AnswerItemViewHolder(parent, viewType) {

    val icon: ImageView
        get() = findViewOnHolder<ImageView>(ResourceIds.faqIcon)

    override fun setQuestion(question: CharSequence) = findViewOnHolder<MarkedTextView>(ResourceIds.faqQuestionText).setText(question)

    override fun setAnswer(answer: CharSequence) = findViewOnHolder<MarkedTextView>(ResourceIds.faqAnswerText).setText(answer)

    /**
     * Collapsing uses GONE, so the hidden answer frees its layout space. The arrow is turned in
     * the same call so the two never disagree.
     */
    override fun setExpanded(state: Boolean) {
        findViewOnHolder<MarkedTextView>(ResourceIds.faqAnswerText).visibility = if (state) View.VISIBLE else View.GONE
        animateArrow(state)
    }

    override fun setBackgroundRes(res: Int) {
        findViewOnHolder<ConstraintLayout>(ResourceIds.itemContainer).background = itemView.context.getDrawableCompat(res)
    }

    /**
     * A hidden icon uses GONE rather than INVISIBLE, so it takes no space in the row.
     */
    fun setIconVisible(visibility: Boolean) {
        icon.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    override fun highlightAnswer(text: CharSequence, searchedText: String) {
        findViewOnHolder<MarkedTextView>(ResourceIds.faqAnswerText).highlightText(text, searchedText)
    }

    override fun highlightQuestion(text: CharSequence, searchedText: String) {
        findViewOnHolder<MarkedTextView>(ResourceIds.faqQuestionText).highlightText(text, searchedText)
    }

    /**
     * Both click handlers are attached to the FAQ answer text only.
     */
    override fun setOnLinkClick2(onLinkClick: (String) -> Unit) = findViewOnHolder<MarkedTextView>(ResourceIds.faqAnswerText)
        .setOnLinkClick(onLinkClick)

    override fun setOnDeeplinkClick2(onDeeplinkClick: (String) -> Unit) = findViewOnHolder<MarkedTextView>(ResourceIds.faqAnswerText)
        .setOnDeeplinkClick(onDeeplinkClick)

    /**
     * Animate arrow rotation
     *
     * @param state boolean - true to rotate arrow to expanded and false to not expanded state
     */
    fun animateArrow(state: Boolean) {
        // Turns the FAQ arrow to 180 degrees when expanded and to 0 degrees when collapsed.
        findViewOnHolder<ImageView>(ResourceIds.faqArrowIcon).animateRotation(if (state) 180f else 0f)
    }
}
