/*
 * Builds a FAQ and tips section by turning a list of Faq entries into accordion items and a list
 * of tips into offers, and passes both groups to FlameFaqs as one data object. Each accordion
 * shows its answer through HyperlinkText, and each offer forwards its click to onTipClick with the
 * tip it was built from.
 */
package com.calnono.one.allshortcuts.ui.features.allshortcuts.compose

import allshortcuts.AllShortcutsViewActionModel
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import coil.compose.rememberAsyncImagePainter
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import es.landatec.apps.domain.domain_objects.common.Faq
import es.landatec.apps.domain.domain_objects.pull_offers.ZenveVelTip
import faqs.flameFaqsData
import flame.faqs.FlameFaqs
import app.hyperlink.HyperlinkText
import icons.Drawables
import app.ui.wrapper.FlameImage
import resources.ResourceIds
import theme.FlameTheme

@Composable
fun ShortcutsFaqs(
    theme: FlameTheme,
    faqs: List<Faq>,
    tips: List<ZenveVelTip>,
    actions: AllShortcutsViewActionModel,
    onTipClick: (ZenveVelTip) -> Unit,
) {
    FlameFaqs(
        data = flameFaqsData {
            titleFaq = StringLoader.getString(ResourceIds.faqsTitle).toString()
            // The list holds two groups: the accordion group first, then the offer group.
            items = listOf(
                accordions {
                    addAccordions(
                        faqs.map { faq ->
                            accordionItem {
                                accessibility {
                                    // These folded and unfolded descriptions are loaded again for
                                    // every faq, but each accordion gets the same two strings.
                                    chevronFoldedContentDescription = StringLoader.getString(ResourceIds.chevronFolded).toString()
                                    chevronUnfoldedContentDescription = StringLoader.getString(ResourceIds.chevronUnfolded).toString()
                                }
                                data {
                                    label = StringLoader.getString(faq.question)
                                    // The answer is given as a composable lambda, so FlameFaqs
                                    // decides where to compose it. The padding uses the theme's
                                    // regular spacing on the start, end and bottom edges, and none
                                    // on top.
                                    content = {
                                        HyperlinkText(
                                            modifier = Modifier.padding(
                                                start = theme.spacing.regular,
                                                end = theme.spacing.regular,
                                                bottom = theme.spacing.regular,
                                            ),
                                            text = faq.answer,
                                        )
                                    }
                                }
                            }
                        },
                    )
                },
                offers {
                    addOffers(
                        tips.map { tip ->
                            // Remote icon when the tip provides one, bundled placeholder otherwise
                            val offerImage = FlameImage.Custom(
                                when {
                                    // Only an empty icon string picks the placeholder. Any other
                                    // value goes through actions.tipImage, and the result is
                                    // loaded asynchronously by Coil.
                                    tip.icon.isNotEmpty() -> rememberAsyncImagePainter(actions.tipImage(tip.icon))
                                    else -> painterResource(Drawables.tipPlaceholder)
                                }
                            )
                            offer {
                                interaction {
                                    // The lambda captures this tip, so each offer reports its own
                                    // tip instead of the last one mapped.
                                    onOfferClick = { onTipClick(tip) }
                                }
                                data {
                                    // The tip description is resolved through StringLoader like
                                    // the title, and the image is the painter chosen above.
                                    label = StringLoader.getString(tip.desc).toString()
                                    image = offerImage
                                }
                            }
                        }
                    )
                },
            )
        },
        titleTestTag = "OneTagViewText_faqTitle",
    )
}
