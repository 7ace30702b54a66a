/*
 * Turns a list of Faq domain objects into the nested builder structure that FlameFaqs renders,
 * padded by the theme's regular spacing. One FaqsItemsBuilder holds the optional titleFaq and a
 * single FaqsAccordionsBuilder, whose accordions are one AccordionItemBuilder per faq, kept in
 * list order. Each item gets chevron accessibility texts, a label and answer resolved through
 * StringLoader and passed with linkText to toAnnotatedString, and a decorator carrying the faq's
 * icon. Each builder is filled inside apply and then built before it is handed to its parent.
 */
package com.calnono.one.globalsearch.ui.features.compose

import accessibility.tag
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import es.landatec.apps.domain.domain_objects.common.Faq
import faqs.AccordionAccessibilityBuilder
import faqs.AccordionItemBuilder
import faqs.AccordionStateHolder
import faqs.FaqsAccordionsBuilder
import faqs.FaqsItemsBuilder
import faqs.OfferContentBuilder
import flame.faqs.FlameFaqs
import app.hyperlink.HyperlinkText
import resources.R
import app.text3.toAnnotatedString
import theme.FlameTheme

@Composable
fun GlobalSearchFaqs(
    modifier: Modifier = Modifier,
    theme: FlameTheme,
    titleFaq: String? = null,
    linkText: String? = null,
    faqs: List<Faq>,
    title: String
) {
    FlameFaqs(
        modifier = modifier.padding(theme.spacing.regular),
        faqs = FaqsItemsBuilder().apply {
            setTitleFaq(titleFaq)
            // Only one accordion group is created, so an empty faqs list still yields one group
            // with no accordions.
            setItems(listOf(
                FaqsAccordionsBuilder().apply {
                    setAccordions(faqs.map { faq ->
                        AccordionItemBuilder().apply {
                            // A faq without an icon gives a null linkIcon, which is still passed
                            // to setContentState below.
                            val linkIcon = faq.icon?.let {
                                ImageLoader.painterFromUrl(
                                    it,
                                    ImageManager.ResType.URL_RELATIVE
                                )
                            }
                            // Both chevron descriptions are identical for every item but are
                            // looked up again for each faq.
                            setAccessibility(AccordionAccessibilityBuilder().apply {
                                setChevronFoldedContentDescription(StringLoader.getString(R.string.accessibility_faq_fold).toString())
                                setChevronUnfoldedContentDescription(StringLoader.getString(R.string.accessibility_faq_unfold).toString())
                            }.build())
                            setData(OfferContentBuilder().apply {
                                setLabel(StringLoader.getString(faq.question).toString().toAnnotatedString(linkText))
                                // The answer text is resolved inside this lambda, so it is looked
                                // up only when the lambda runs, whereas the label above is
                                // resolved while building.
                                setContent {
                                    HyperlinkText(
                                        modifier = Modifier
                                            .padding(
                                                bottom = theme.spacing.regular,
                                                start = theme.spacing.regular,
                                                end = theme.spacing.regular
                                            )
                                            .tag("accordionCustomContent"),
                                        text = StringLoader.getString(faq.answer).toString().toAnnotatedString(linkText),
                                    )
                                }
                            }.build())
                            // The decorator is the snapshot taken after setContentState, so the
                            // icon has to be set before snapshot() is called.
                            setDecorator(AccordionStateHolder().apply {
                                setContentState(linkIcon)
                            }.snapshot())
                        }.build()
                    })
                }.build()
            ))
        }.build(),
        title = title
    )
}
