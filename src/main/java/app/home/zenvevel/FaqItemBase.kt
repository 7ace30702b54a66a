/*
 * Shared logic for FAQ rows. It binds a localized question and answer, highlights the searched
 * text and keeps an expanded flag on the item, so expansion survives rebinding. Row clicks toggle
 * that flag and report through the constructor callbacks, while links inside the answer are
 * forwarded with the question text as content. Subclasses supply the layout and view holder and
 * must have stringLoader set before binding.
 */
package app.home.zenvevel

import android.view.View
import app.activity.result.ColorIds
import app.adapter2.ListItem
import app.common.view.setDefaultThrottledClickListener
import app.resources5.LocalizedStrings
import com.calnono.one.domain.type.pg.PrinoMexDomainType
import es.landatec.apps.domain.domain_objects.common.Faq
import ui.listitems.AnswerItemViewHolder
import javax.inject.Inject

internal abstract class FaqItemBase<ViewHolder : AnswerItemViewHolder>(
    private val onClick: (position: Int) -> Unit,
    open: Boolean,
    protected val faq: Faq,
    private val searchedText: String,
    private val style: PrinoMexDomainType,
    private val onDeeplinkClick: (deeplink: String, content: String) -> Unit,
    private val onLinkClick: (url: String, content: String) -> Unit,
    private val onFaqOpened: (String) -> Unit
) : ListItem<ViewHolder>() {

    /**
     * Starts from open and is the only expand state; bindViewHolder reapplies it to each holder.
     */
    var expanded: Boolean = open

    @Inject
    lateinit var stringLoader: LocalizedStrings

    /**
     * onClick gets the adapter position before the toggle, and onFaqOpened fires only on opening.
     * From closed, one click calls onClick, sets expanded to true and reports the question; a
     * second click only closes the row.
     */
    private fun onItemClicked(viewHolder: ViewHolder, questionText: CharSequence, v: View) {
        onClick(viewHolder.adapterPosition)
        expanded = !expanded
        if (expanded) {
            onFaqOpened(questionText.toString())
        }
        viewHolder.setExpanded(expanded)
    }

    private fun invokeDeeplinkClick(questionText: CharSequence, url: String) {
        onDeeplinkClick(url, questionText.toString())
    }

    private fun invokeLinkClick(questionText: CharSequence, url: String) {
        onLinkClick(url, questionText.toString())
    }

    override fun bindViewHolder(viewHolder: ViewHolder) {
        val questionText = stringLoader.localizeText(faq.question)
        val answerText = stringLoader.localizeText(faq.answer)
        // The callbacks take the URL first and the content second, so the question text fills the
        // content slot.
        viewHolder.setOnDeeplinkClick2 { url ->
            invokeDeeplinkClick(questionText.toString(), url)
        }
        viewHolder.setOnLinkClick2 { url ->
            invokeLinkClick(questionText.toString(), url)
        }
        viewHolder.setAnswer(answerText)
        viewHolder.setQuestion(questionText)
        viewHolder.setBackgroundRes(ColorIds.item_background)
        // Highlighting is skipped for an empty search, so the plain localized text set above
        // stays.
        if (searchedText.isNotEmpty()) {
            viewHolder.highlightAnswer(answerText, searchedText)
            viewHolder.highlightQuestion(questionText, searchedText)
        }
        viewHolder.setExpanded(expanded)
        viewHolder.itemView.setDefaultThrottledClickListener {
            onItemClicked(viewHolder, questionText, it)
        }
    }
}
