/*
 * Renders the send-money home screen's FAQ section from a FaqsState, turning each FAQ entry into
 * an expandable accordion inside one FlameFaqs component. The builders nest: a FaqsItemsBuilder
 * carries the title and a single FaqsAccordionsBuilder group, whose accordions are mapped in order
 * from state.faqSendMoneyModel.faqs. Each answer is drawn as HyperlinkText inside its accordion.
 */
package sendmoney.home.faqs

import accessibility.tag
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.hyperlink.HyperlinkText
import app.resources5.ResourceIds2
import com.calnono.one.sendmoneyone.ui.feature.home.view.SendMoneyHomeViewModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import faqs.AccordionAccessibilityBuilder
import faqs.AccordionItemBuilder
import faqs.FaqsAccordionsBuilder
import faqs.FaqsItemsBuilder
import faqs.OfferContentBuilder
import flame.faqs.FlameFaqs
import theme.FlameTheme

/**
 * The outer container and every answer take their start, end and bottom padding from
 * theme.spacing.contentPadding(). When no theme is passed, a new FlameTheme() is used.
 */
@Composable
fun SendMoneyHomeFaqsView(
    state: SendMoneyHomeViewModel.FaqsState,
    theme: FlameTheme = FlameTheme()
) {
    // Nothing is drawn when there are no FAQs to show
    if (state.faqSendMoneyModel.faqs.isEmpty()) {
        return
    }
    FlameFaqs(
        modifier = Modifier
            .padding(
                start = theme.spacing.contentPadding(),
                end = theme.spacing.contentPadding(),
                bottom = theme.spacing.contentPadding()
            ),
        source = FaqsItemsBuilder().apply {
            // The title is resolved through StringLoader and converted to a plain String before it
            // is handed to the builder.
            setTitleFaq(StringLoader.getString(ResourceIds2.faqsTitle).toString())
            // All FAQ entries go into one accordion group, so three FAQs yield one group holding
            // three accordions.
            setItems(
                listOf(FaqsAccordionsBuilder().apply {
                    setAccordions(
                        state.faqSendMoneyModel.faqs.map { element ->
                            AccordionItemBuilder().apply {
                                // Each accordion builds its own accessibility object, loading the
                                // folded and unfolded chevron descriptions again for every entry.
                                setAccessibility(AccordionAccessibilityBuilder().apply {
                                    setChevronFoldedContentDescription(StringLoader.getString(ResourceIds2.chevronFoldedDescription).toString())
                                    setChevronUnfoldedContentDescription(StringLoader.getString(ResourceIds2.chevronUnfoldedDescription).toString())
                                }.build())
                                setData(OfferContentBuilder().apply {
                                    // The question is a resource looked up through StringLoader,
                                    // while the answer below is passed to HyperlinkText as the
                                    // element holds it.
                                    setLabel(StringLoader.getString(element.question))
                                    // The answer is supplied as custom composable content rather
                                    // than as a plain label, and is tagged with a fixed
                                    // identifier.
                                    setContent(
                                        customContent = {
                                            HyperlinkText(
                                                modifier = Modifier
                                                    .padding(
                                                        start = theme.spacing.contentPadding(),
                                                        end = theme.spacing.contentPadding(),
                                                        bottom = theme.spacing.contentPadding()
                                                    )
                                                    .tag("accordion_customDescription"),
                                                text = element.answer
                                            )
                                        }
                                    )
                                }.build())
                            }.build()
                        }
                    )
                }.build())
            )
        }.build()
    )
}
