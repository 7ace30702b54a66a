/*
 * Abstract list holder for a question with an expandable answer, letting adapters bind text,
 * expansion, background, search highlighting and link or deeplink handlers without knowing which
 * concrete layout and view ids are used.
 */
package ui.listitems

import android.view.ViewGroup
import ui.adapter2.BaseItemViewHolder

abstract class AnswerItemViewHolder(parent: ViewGroup, viewType: Int) : BaseItemViewHolder(parent, viewType) {
    abstract fun setQuestion(question: CharSequence)

    abstract fun setExpanded(state: Boolean)

    abstract fun setAnswer(answer: CharSequence)

    abstract fun setBackgroundRes(res: Int)

    abstract fun highlightAnswer(text: CharSequence, searchedText: String)

    abstract fun highlightQuestion(text: CharSequence, searchedText: String)

    abstract fun setOnLinkClick2(onLinkClick: (String) -> Unit)

    abstract fun setOnDeeplinkClick2(onDeeplinkClick: (String) -> Unit)
}
